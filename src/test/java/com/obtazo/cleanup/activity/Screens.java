/*
 * Helpers shared by the clean-up screen tests: write makes sized files under external storage,
 * find and text read views, frame advances background and main-thread work, and navigate turns an
 * ARouter route into the intent it would start.
 */
package com.obtazo.cleanup.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.obtazo.TestHost;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the clean-up screen tests share: files under external storage, views by type, frames, routes. */
final class Screens {
    private Screens() {
    }

    static File write(String path, long size) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Parent folders are created as needed; setLength sizes the file without writing content,
        // and truncates or extends a file already there.
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first, testing the view itself before its children, and returns the first
        // match or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String text(View view) {
        // Throws ClassCastException for a view that is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** Lets background work post back and the next frame lay the views out. */
    static void frame() {
        TestHost.settle();
        // 100 ms of main-looper time lets delayed posts run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Navigates as the app does and returns the screen's intent. On a device ARouter's context is
     * this application; here each test has a new one, so it is passed.
     */
    static Intent navigate(Postcard postcard) {
        postcard.navigation(TestHost.app());
        Intent intent = null;
        // Polls up to 100 settles for the started intent; a missing one fails with the route's
        // path as the message.
        for (int i = 0; i < 100 && intent == null; i++) {
            TestHost.settle();
            intent = shadowOf(TestHost.app()).getNextStartedActivity();
        }
        assertNotNull(postcard.getPath(), intent);
        return intent;
    }
}
