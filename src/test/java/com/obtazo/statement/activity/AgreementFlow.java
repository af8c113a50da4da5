/*
 * Plays the first start of the app for the agreement tests: the process initializers, the launcher
 * screen from the package's launch intent, then the screen it routes to. Started activities are
 * read from the application's queue one at a time. Each assertStarted takes one intent off the
 * queue, so the next call sees the one after it.
 */
package com.obtazo.statement.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.obtazo.TestHost;
import com.obtazo.adv.activity.AdvertisementActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as a user makes it, for the agreement tests. ARouter keeps the first Application it
 * was given, so each test that navigates sits in a class of its own (one JVM per class).
 */
final class AgreementFlow {
    private AgreementFlow() {
    }

    /** The launcher screen, started as the home screen starts it. */
    static Activity launcher() {
        Intent intent = TestHost.app().getPackageManager().getLaunchIntentForPackage(TestHost.app().getPackageName());
        // Guards that the package's launch intent resolves to the ad screen before building that
        // screen.
        assertEquals(AdvertisementActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(AdvertisementActivity.class, intent).setup().get();
        TestHost.settle();
        return activity;
    }

    /** Process start, launcher, then the screen it routes to, which must be the agreement gate. */
    static ProtocolActivity firstStart() {
        // The initializers run before the launcher, as at process start.
        TestHost.startInitializers();
        Activity splash = launcher();
        // On a first start the launcher finishes itself and hands over to ProtocolActivity after
        // only a settle, with no idling for a delay.
        assertTrue(splash.isFinishing());
        Intent next = assertStarted(ProtocolActivity.class);
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, next).setup().get();
        TestHost.settle();
        return protocol;
    }

    static AlertDialog agreementDialog() {
        // The cast holds only while the latest dialog is an android.app.AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static Intent assertStarted(Class<? extends Activity> screen) {
        Intent started = shadowOf(TestHost.app()).getNextStartedActivity();
        // Compares class names with a null check, so having no started activity fails this
        // assertion instead of throwing; the returned intent is therefore never null.
        assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
        return started;
    }
}
