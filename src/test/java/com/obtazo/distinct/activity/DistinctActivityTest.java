package com.obtazo.distinct.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.distinct.R;
import com.obtazo.distinct.widgetview.CategoryContentView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import static com.obtazo.distinct.TestMedia.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DistinctActivityTest {

    @Before
    public void device() throws IOException {
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        TestHost.startInitializers();
        TestHost.registerMediaStore();
        TestHost.grantStorage();
        write("DCIM/Camera/a.jpg", "photo-1");
        write("Pictures/b.jpg", "photo-1");
        write("DCIM/Camera/c.jpg", "photo-2");
        write("Movies/v1.mp4", "video-1");
        write("Movies/v2.mp4", "video-1");
        write("Pictures/Screenshots/s1.png", "shot-one");
        write("DCIM/Screenshots/2024/s2.png", "shot-two!");
        write("Pictures/Screenshots/notes.txt", "text");
    }

    /** The media tile's route opens the hub; each card shows its count once preparing ends. */
    @Test
    public void cardsShowCountsWhenPreparingEnds() {
        DistinctActivity activity = open();

        assertEquals("1", count(activity, R.id.imageDuplicateView));
        assertEquals("1", count(activity, R.id.videoDuplicateView));
        assertEquals("2", count(activity, R.id.screenshotView));
    }

    static DistinctActivity open() {
        ARouter.getInstance().build("/distinct/DistinctActivity").setTimeout(0).setTag(TestHost.app()).navigation();
        Intent intent = null;
        for (int i = 0; i < 40 && intent == null; i++) {
            TestHost.settle();
            intent = shadowOf(TestHost.app()).getNextStartedActivity();
        }
        assertNotNull("route did not open", intent);
        DistinctActivity activity = Robolectric.buildActivity(DistinctActivity.class, intent).setup().get();
        for (int i = 0; i < 40 && (preparing(activity, R.id.imageDuplicateView) || preparing(activity, R.id.videoDuplicateView)); i++) {
            TestHost.settle();
        }
        return activity;
    }

    private static boolean preparing(DistinctActivity activity, int card) {
        return ((CategoryContentView) activity.findViewById(card)).isPreparing().get();
    }

    private static String count(DistinctActivity activity, int card) {
        TextView count = activity.findViewById(card).findViewById(R.id.txtCount);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals(View.GONE, activity.findViewById(card).findViewById(R.id.progressBar).getVisibility());
        return count.getText().toString();
    }
}
