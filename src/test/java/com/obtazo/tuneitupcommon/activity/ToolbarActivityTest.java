/*
 * Checks the ToolbarActivity layout through AboutActivity. The toolbar comes before the content
 * container in their shared parent, the container holds exactly one page, the subtitle is the
 * About text and the overhead view is hidden. Clicking the navigation button finishes the
 * activity.
 */
package com.obtazo.tuneitupcommon.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.obtazo.TestHost;
import com.obtazo.tuneitup2.activity.AboutActivity;
import com.obtazo.tuneitupcommon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ToolbarActivityTest {

    /** The About screen (a ToolbarActivity) shows its page under the toolbar; the back arrow closes it. */
    @Test
    public void contentUnderToolbarAndBackArrowFinishes() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TestHost.settle();

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        LinearLayout content = activity.findViewById(R.id.content);
        ViewGroup root = (ViewGroup) toolbar.getParent();
        // Child order in the shared parent is used as the order on screen, so the toolbar's index
        // must be lower than the content's.
        assertTrue(root.indexOfChild(toolbar) < root.indexOfChild(content));
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(1, content.getChildCount());
        assertEquals(activity.getString(R.string.about), String.valueOf(toolbar.getSubtitle()));
        assertEquals(View.GONE, activity.findViewById(R.id.overheadView).getVisibility());

        ImageButton back = navigationButton(toolbar);
        assertNotNull(back);
        // This is checked before the click so that finishing can only come from the button.
        assertFalse(activity.isFinishing());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    private static ImageButton navigationButton(Toolbar toolbar) {
        // Returns the first ImageButton child, taken as the back arrow, or null if the toolbar has
        // none.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                return (ImageButton) toolbar.getChildAt(i);
            }
        }
        return null;
    }
}
