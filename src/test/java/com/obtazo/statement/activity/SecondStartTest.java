/*
 * Plays a later start, with the agreement already stored. Ads start with the process, and the
 * launcher goes straight to the main screen after a delay, without any dialog.
 */
package com.obtazo.statement.activity;

import android.app.Activity;

import com.obtazo.TestHost;
import com.obtazo.adv.external.ExternalADManager;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.tuneitup2.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.obtazo.statement.activity.AgreementFlow.assertStarted;
import static com.obtazo.statement.activity.AgreementFlow.launcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecondStartTest {

    @Test
    public void secondStartSkipsTheAgreement() {
        // What the first run's agree left in the preferences.
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        // The initializers run after the flag is set, so they see a user who has agreed.
        TestHost.startInitializers();
        // Ads start with the process once the user has agreed.
        assertEquals(Boolean.TRUE, ExternalADManager.getInstance().getNeedShowAD().getValue());

        Activity splash = launcher();
        // Nothing starts at once; the launcher waits before moving on.
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());
        // Six seconds of main-looper time is enough for that wait, since MainActivity is started
        // once it has passed.
        shadowOf(splash.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestHost.settle();

        assertNull(ShadowDialog.getLatestDialog());
        assertStarted(MainActivity.class);
        // Exactly one screen is started: the main screen, and no agreement gate.
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());
    }
}
