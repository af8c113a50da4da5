package com.obtazo.tuneitupcommon.viewcontrols;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtazo.tuneitupcommon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** The data-bound controls, built from XML attributes as the inflater builds them. */
@RunWith(RobolectricTestRunner.class)
public class BoundControlsTest {
    private Activity activity;
    private LinearLayout screen;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        screen = new LinearLayout(activity);
        activity.setContentView(screen);
    }

    @Test
    public void customButtonShowsBoundTextsAndFollowsItsFields() {
        CustomButton button = new CustomButton(activity, Robolectric.buildAttributeSet().build());
        screen.addView(button);
        // What a screen's binding does with its view model's texts.
        CustomButton.setTopText(button, "Continue");
        CustomButton.setBelowText(button, "Go to overview");
        ShadowLooper.idleMainLooper();
        assertEquals("Continue", text(button, R.id.topText));
        assertEquals("Go to overview", text(button, R.id.belowText));

        button.mTopTextVal.set("Stop");
        button.setBelowText(R.string.common_continue);
        // Shown on the next frame, not at once.
        assertEquals("Continue", text(button, R.id.topText));
        ShadowLooper.idleMainLooper();
        assertEquals("Stop", text(button, R.id.topText));
        assertEquals("Continue", text(button, R.id.belowText));
    }

    @Test
    public void fileActionBarShowsCountAndHidesAtZero() {
        FileActionBar bar = new FileActionBar(activity, Robolectric.buildAttributeSet().build());
        screen.addView(bar);
        FileActionBar.setDeleteCount(bar, 3);
        assertEquals("3 selected", text(bar, R.id.txtDeleteCount));
        assertEquals(View.VISIBLE, bar.getVisibility());

        FileActionBar.setDeleteCount(bar, 0);
        assertEquals(View.GONE, bar.getVisibility());
        FileActionBar.setDeleteCount(bar, 1);
        assertEquals("1 selected", text(bar, R.id.txtDeleteCount));
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
