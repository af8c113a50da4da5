package com.obtazo.cleanup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.viewcontrols.DownloadsCleanUpView;
import com.obtazo.cleanup.viewcontrols.LargeFilesCleanUpView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.RandomAccessFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanUpActivityTest {
    private File root;

    @Before
    public void setUp() throws Exception {
        TestHost.registerMediaStore();
        TestHost.grantStorage();
        root = Environment.getExternalStorageDirectory();
        // 4 GiB in 4 KiB blocks, 1 GiB of it available.
        ShadowStatFs.registerStats(root, 1048576, 262144, 262144);
    }

    @Test
    public void hubShowsFreeStorageAndCardSizes() throws Exception {
        write("Download/report.pdf", 3 << 20);
        write("Movies/clip.mp4", 5 << 20);
        write("DCIM/photo.jpg", 1 << 20);
        write("notes.txt", 100);

        Activity hub = open("/cleanup/CleanUpActivity");

        assertEquals("1.0 GB", text(hub.findViewById(R.id.txtfreeDeviceStorage)));
        // 25% free is below the 30% mark.
        assertEquals(hub.getString(R.string.common_overhead_state5), text(hub.findViewById(R.id.txtAttention)));
        // The large-files card sums what its picker lists (2 MB and up), the downloads card the Download folder.
        assertEquals("8.0 MB", cardSize(hub, LargeFilesCleanUpView.class));
        assertEquals("3.0 MB", cardSize(hub, DownloadsCleanUpView.class));
    }

    @Test
    public void cardsShowZeroWithoutLargeFilesOrDownloads() throws Exception {
        write("notes.txt", 100);

        Activity hub = Robolectric.buildActivity(CleanUpActivity.class).setup().get();

        assertEquals("0 B", cardSize(hub, LargeFilesCleanUpView.class));
        assertEquals("0 B", cardSize(hub, DownloadsCleanUpView.class));
    }

    private Activity open(String route) {
        // On a device ARouter's context is this application; here each test has a new one.
        ARouter.getInstance().build(route).setTimeout(0).setTag(TestHost.app()).navigation(TestHost.app());
        Intent intent = null;
        for (int i = 0; i < 100 && intent == null; i++) {
            TestHost.settle();
            intent = shadowOf(TestHost.app()).getNextStartedActivity();
        }
        assertNotNull("route started nothing", intent);
        return Robolectric.buildActivity(CleanUpActivity.class, intent).setup().get();
    }

    private String cardSize(Activity hub, Class<? extends View> card) {
        View view = find(hub.getWindow().getDecorView(), card);
        assertNotNull(card.getSimpleName(), view);
        TextView size = view.findViewById(R.id.txtSize);
        for (int i = 0; i < 100 && size.getVisibility() != View.VISIBLE; i++) {
            TestHost.settle();
        }
        return text(size);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void write(String path, long size) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }
}
