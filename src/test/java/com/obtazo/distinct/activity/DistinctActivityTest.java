/*
 * Checks the hub end to end: files are written, the hub is reached through its route as the media
 * tile reaches it, and each card's count is read once its progress bar is gone. a.jpg and b.jpg
 * share content while c.jpg differs at the same size, v1 and v2 match, and only the two .png files
 * sit in screenshot folders, giving 1, 1 and 2.
 */
package com.obtazo.distinct.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.distinct.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.obtazo.distinct.TestMedia.awaitCards;
import static com.obtazo.distinct.TestMedia.device;
import static com.obtazo.distinct.TestMedia.write;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DistinctActivityTest {

    /** The media tile's route opens the hub; each card shows its count once preparing ends. */
    @Test
    public void cardsShowCountsWhenPreparingEnds() throws Exception {
        device();
        write("DCIM/Camera/a.jpg", "photo-1");
        write("Pictures/b.jpg", "photo-1");
        write("DCIM/Camera/c.jpg", "photo-2");
        write("Movies/v1.mp4", "video-1");
        write("Movies/v2.mp4", "video-1");
        write("Pictures/Screenshots/s1.png", "shot-one");
        write("DCIM/Screenshots/2024/s2.png", "shot-two!");
        write("Pictures/Screenshots/notes.txt", "text");

        ARouter.getInstance().build("/distinct/DistinctActivity").setTimeout(0).setTag(TestHost.app()).navigation();
        Intent intent = null;
        // Navigation may start the hub only after queued work runs, so the loop settles up to 40
        // times until an intent appears.
        for (int i = 0; i < 40 && intent == null; i++) {
            TestHost.settle();
            intent = shadowOf(TestHost.app()).getNextStartedActivity();
        }
        assertNotNull("route did not open", intent);
        DistinctActivity hub = Robolectric.buildActivity(DistinctActivity.class, intent).setup().get();
        awaitCards(hub);

        assertEquals("1", count(hub, R.id.imageDuplicateView));
        assertEquals("1", count(hub, R.id.videoDuplicateView));
        // The screenshot count takes both .png files, s2.png one folder deeper under
        // DCIM/Screenshots, and leaves out notes.txt.
        assertEquals("2", count(hub, R.id.screenshotView));
    }

    private static String count(DistinctActivity hub, int card) {
        View view = hub.findViewById(card);
        // A card still preparing fails here on its visible progress bar rather than yielding a
        // stale count.
        assertEquals(View.GONE, view.findViewById(R.id.progressBar).getVisibility());
        TextView count = view.findViewById(R.id.txtCount);
        assertEquals(View.VISIBLE, count.getVisibility());
        return count.getText().toString();
    }
}
