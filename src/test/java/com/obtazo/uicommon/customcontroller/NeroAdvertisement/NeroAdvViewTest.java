/*
 * Builds NeroAdvView in code with three entities and an attribute set, as the inflater would, and
 * puts it in a plain activity. The tests check that the next and previous buttons move the dot
 * indicator with wraparound, and that fontColor colours the tile text. selectedDot finds the one
 * selected dot and fails if more than one is selected.
 */
package com.obtazo.uicommon.customcontroller.NeroAdvertisement;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.obtazo.TestHost;
import com.obtazo.commonandroid.R;
import com.obtazo.uicommon.customcontroller.DotIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NeroAdvViewTest {

    @Test
    public void nextAndPreviousMoveTheCarouselAndItsDot() {
        NeroAdvView view = show(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.isShowDotIndicator, "true").build());
        DotIndicator dots = view.findViewById(R.id.dot_indicator);
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(3, dots.getChildCount());
        // The starting position is read rather than assumed, so the steps are checked relative to
        // it.
        int start = selectedDot(dots);

        view.findViewById(R.id.btn_ad_next).performClick();
        TestHost.settle();
        // One step forward, wrapping after the third dot; from 2 it goes to 0.
        assertEquals((start + 1) % 3, selectedDot(dots));
        view.findViewById(R.id.btn_ad_prev).performClick();
        // Two steps back from start+1 land one before start, which mod 3 is start+2. Starting at
        // 0: next gives 1, prev gives 0, and prev again gives 2.
        view.findViewById(R.id.btn_ad_prev).performClick();
        TestHost.settle();
        assertEquals((start + 2) % 3, selectedDot(dots));
    }

    @Test
    public void fontColorColoursTheTileTexts() {
        NeroAdvView view = show(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.fontColor, "@color/uicommon_item_text").build());
        assertEquals(TestHost.app().getColor(R.color.uicommon_item_text),
                ((TextView) view.findViewById(R.id.tv_ad)).getCurrentTextColor());
    }

    private static NeroAdvView show(AttributeSet attrs) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NeroAdvView view = new NeroAdvView(activity, attrs, new ArrayList<>(Arrays.asList(
                new NeroAdvEntity(R.mipmap.ms_adv_biu, "one", "com.example.one"),
                new NeroAdvEntity(R.mipmap.ms_adv_nsp1, "two", "com.example.two"),
                new NeroAdvEntity(R.mipmap.ms_adv_airburn, "three", "com.example.three", true))));
        activity.setContentView(view);
        TestHost.settle();
        return view;
    }

    private static int selectedDot(DotIndicator dots) {
        int selected = -1;
        // Scans every dot. Finding a second selected one fails the assert, and -1 is returned when
        // none is selected.
        for (int i = dots.getChildCount() - 1; i >= 0; i--) {
            if (dots.getChildAt(i).isSelected()) {
                assertEquals(-1, selected);
                selected = i;
            }
        }
        return selected;
    }
}
