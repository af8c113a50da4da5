package com.obtazo.cleanup.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtazo.TestHost;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.viewcontrols.GarbageDataCleanUpView;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.tuneitupcommon.viewcontrols.CustomButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Paths;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The scan counts only files under the device's primary storage path, so external storage sits
 * at /storage/emulated/0 here, as on a device (the test removes what it writes there).
 */
@RunWith(RobolectricTestRunner.class)
public class GarbageDataActivityTest {
    private static final File ROOT = new File("/storage/emulated/0");

    @Before
    public void setUp() {
        delete(ROOT);
        assertTrue(ROOT.mkdirs());
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(ROOT.getPath()));
        // A user who reaches the clean-up screens has agreed; the ad manager starts then.
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        TestHost.startInitializers();
        TestHost.registerMediaStore();
        TestHost.grantStorage();
    }

    @After
    public void tearDown() {
        delete(new File("/storage"));
    }

    @Test
    public void scanFindsLogTmpAndApkFilesAndCleanRemovesThem() throws Exception {
        File log = write("Documents/app.log", 1 << 20);
        File tmp = write("Documents/cache.tmp", 1 << 19);
        File apk = write("Download/game.apk", 2 << 20);
        File keep = write("Documents/notes.txt", 1 << 20);

        // The hub's garbage card starts the scan; tapping it opens the garbage screen.
        Activity hub = Robolectric.buildActivity(CleanUpActivity.class).setup().get();
        find(hub.getWindow().getDecorView(), GarbageDataCleanUpView.class).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        Activity garbage = Robolectric.buildActivity(GarbageDataActivity.class, intent).setup().get();
        TextView tip = garbage.findViewById(R.id.clean_content_text);
        for (int i = 0; i < 100 && tip.getText().length() == 0; i++) {
            frame();
        }

        assertEquals("1.5 MB", ((TextView) ((ViewGroup) garbage.findViewById(R.id.clean_text).getParent()).getChildAt(1)).getText().toString());
        assertEquals("2.0 MB", ((TextView) ((ViewGroup) garbage.findViewById(R.id.apk_image).getParent()).getChildAt(2)).getText().toString());
        assertEquals("Free up 3.5 MB", tip.getText().toString());

        find(garbage.getWindow().getDecorView(), CustomButton.class).performClick();
        TextView progress = garbage.findViewById(R.id.progress_text);
        // The result shows 5 s after the clean ends.
        for (int i = 0; i < 60 && !progress.getText().toString().startsWith("Cleaned up"); i++) {
            TestHost.settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }

        assertFalse(log.exists());
        assertFalse(tmp.exists());
        assertFalse(apk.exists());
        assertTrue(keep.exists());
        assertEquals("Cleaned up 3.5 MB of storage", progress.getText().toString());
        assertEquals("3.5 MB", ((TextView) hub.findViewById(R.id.txtcleanedStorage)).getText().toString());
    }

    private static void frame() {
        TestHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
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

    private static File write(String path, long size) throws Exception {
        File file = new File(ROOT, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
