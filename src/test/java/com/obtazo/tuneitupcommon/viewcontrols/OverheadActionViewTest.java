/*
 * Takes the attention banner from a real AboutActivity layout and sets it three ways: by string
 * resource, by plain text and by the default info. Each time it checks the text, the icon's
 * resource id and the background colour.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtazo.tuneitup2.activity.AboutActivity;
import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.viewcontrols.OverheadActionView.AttentionType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OverheadActionViewTest {

    /** The banner of a toolbar screen shows each state with its text, icon and colour. */
    @Test
    public void showsTheThreeStates() {
        OverheadActionView banner = Robolectric.buildActivity(AboutActivity.class).setup().get()
                .findViewById(R.id.overheadView);

        banner.setAttentionText(R.string.common_overhead_state6, AttentionType.errorRed);
        assertState(banner, R.string.common_overhead_state6, R.drawable.common_warning_icon,
                R.color.common_attention_bg_red);

        // Passing the text itself with a type must look the same as passing the resource with that
        // type.
        banner.setAttentionText(banner.getContext().getString(R.string.common_overhead_state5),
                AttentionType.warningYellow);
        assertState(banner, R.string.common_overhead_state5, R.drawable.common_notification_icon,
                R.color.common_attention_bg_yellow);

        // The default info must show the green pass state.
        banner.setAttentionText(OverheadActionView.OverHeadInfo.getDefault());
        assertState(banner, R.string.common_overhead_state10, R.drawable.common_green_pass_icon,
                R.color.common_attention_bg_green);
    }

    private static void assertState(OverheadActionView banner, int text, int icon, int colour) {
        assertEquals(banner.getContext().getString(text),
                ((TextView) banner.findViewById(R.id.txtAttention)).getText().toString());
        // Matches the resource the drawable was loaded from, so the icon must come from a resource
        // id, not a drawable built in code.
        assertEquals(icon, shadowOf(((ImageView) banner.findViewById(R.id.imgAttention)).getDrawable())
                .getCreatedFromResId());
        assertEquals(banner.getContext().getColor(colour),
                ((ColorDrawable) banner.findViewById(R.id.backgroundLayout).getBackground()).getColor());
    }
}
