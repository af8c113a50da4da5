/*
 * Sets up a Robolectric device for the duplicate-finder tests and drives its screens. device()
 * stores the agreement, runs the initializers, registers the media store, grants storage and adds
 * the external volume. write() puts files on that volume, and run() and awaitCards() advance the
 * main looper. openPhotos() chains these into the path a user takes from the hub to the photo
 * duplicates screen. Tests call device() first, then write their files, then open screens.
 */
package com.obtazo.distinct;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.obtazo.TestHost;
import com.obtazo.distinct.activity.DistinctActivity;
import com.obtazo.distinct.activity.DuplicateActivity;
import com.obtazo.distinct.widgetview.CategoryContentView;
import com.obtazo.statement.SharedInfoService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The device the distinct tests run on: an agreed user, storage access, files on external storage. */
public final class TestMedia {
    private TestMedia() {
    }

    public static void device() {
        // The agreement flag is set before the initializers start, the same order SecondStartTest
        // uses for a returning user.
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        TestHost.startInitializers();
        TestHost.registerMediaStore();
        TestHost.grantStorage();
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath()); // shared volume
    }

    public static File write(String path, String content) throws IOException {
        // Paths are relative to external storage, e.g. "DCIM/Camera/a.jpg", and an existing file
        // is overwritten; getBytes() uses the default charset, so "photo-1" gives seven bytes.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // Creates folders such as DCIM/Camera as needed; the result is not checked, so a failure
        // shows up as an IOException from the stream.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes());
        }
        return file;
    }

    /** Lets background work post back, frames draw and the click filter's 600 ms pass. */
    public static void run() {
        TestHost.settle();
        // 700 ms of main-looper time is more than the 600 ms filter, so a following click is not
        // dropped; settling on both sides covers work posted before and after the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        TestHost.settle();
    }

    /** Waits (bounded) until the hub's cards end preparing. */
    public static void awaitCards(DistinctActivity hub) {
        // At most 40 rounds; if a card is still preparing then, the loop ends anyway and the
        // test's later assertions fail instead of hanging.
        for (int i = 0; i < 40 && (preparing(hub, R.id.imageDuplicateView) || preparing(hub, R.id.videoDuplicateView)); i++) {
            TestHost.settle();
        }
    }

    private static boolean preparing(DistinctActivity hub, int card) {
        return ((CategoryContentView) hub.findViewById(card)).isPreparing().get();
    }

    /** Opens the hub, waits for its cards and taps the photo card, as a user does. */
    public static DuplicateActivity openPhotos() {
        DistinctActivity hub = Robolectric.buildActivity(DistinctActivity.class).setup().get();
        awaitCards(hub);
        // The card starts the next screen through the application, so its intent is taken from the
        // application's shadow and built into a real activity.
        hub.findViewById(R.id.imageDuplicateView).performClick();
        Intent started = shadowOf(TestHost.app()).getNextStartedActivity();
        DuplicateActivity screen = Robolectric.buildActivity(DuplicateActivity.class, started).setup().get();
        run();
        return screen;
    }
}
