/*
 * Checks the splash path for a user who has already agreed. One ad view fills the container, the
 * logo holder is invisible and no screen has been started yet; after six seconds of looper time
 * the main screen opens. launch and assertReachedMain are shared with the ad-removed test. launch
 * sets the agreement flag and runs the initializers, then returns an unstarted controller so
 * callers can change state before setup.
 */
package com.obtazo.adv.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtazo.TestHost;
import com.obtazo.adv.R;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.tuneitup2.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One launch a class: a launch is a process start, and ARouter keeps its first context. */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementActivityTest {

    @Test
    public void agreedUserSeesSplashAdThenMainScreen() {
        AdvertisementActivity activity = launch().setup().get();
        TestHost.settle();

        ViewGroup container = activity.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.splash_holder).getVisibility());
        // A null here means nothing has been started while the ad is showing.
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());

        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertReachedMain(activity);
    }

    static ActivityController<AdvertisementActivity> launch() {
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        TestHost.startInitializers();
        Intent intent = TestHost.app().getPackageManager().getLaunchIntentForPackage(TestHost.app().getPackageName());
        // Confirms that the manifest's launcher entry is this activity, so the test starts the app
        // the way the launcher would.
        assertEquals(AdvertisementActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdvertisementActivity.class, intent);
    }

    /** ARouter's interceptors run on its own thread before it starts the screen: polls, bounded. */
    static void assertReachedMain(AdvertisementActivity activity) {
        // Tries up to 40 settles of about 0.5 s each. peekNextStartedActivity leaves the intent
        // queued, so the getNextStartedActivity call that follows still returns it.
        for (int i = 0; i < 40 && shadowOf(TestHost.app()).peekNextStartedActivity() == null; i++) {
            TestHost.settle();
        }
        Intent started = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The splash must also have finished itself after starting the main screen.
        assertTrue(activity.isFinishing());
    }
}
