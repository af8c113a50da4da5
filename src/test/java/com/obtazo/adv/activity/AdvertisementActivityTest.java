package com.obtazo.adv.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtazo.TestHost;
import com.obtazo.adv.R;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.tuneitup2.activity.MainActivity;

import org.junit.Before;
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

/**
 * The launcher for a user who has agreed. Each launch is a process start, so each has its own class
 * (ARouter keeps the first application as its context).
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisementActivityTest {

    @Before
    public void agreedUser() {
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        TestHost.startInitializers();
    }

    @Test
    public void agreedUserSeesSplashAdThenMainScreen() {
        AdvertisementActivity activity = launch().get();
        TestHost.settle();

        ViewGroup container = activity.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        assertEquals("Ad", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.splash_holder).getVisibility());
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());

        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestHost.settle();
        assertReachedMain(activity);
    }

    static ActivityController<AdvertisementActivity> launch() {
        Intent intent = TestHost.app().getPackageManager().getLaunchIntentForPackage(TestHost.app().getPackageName());
        assertEquals(AdvertisementActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AdvertisementActivity.class, intent).setup();
    }

    static void assertReachedMain(AdvertisementActivity activity) {
        Intent started = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
