/*
 * Checks that when the store reports the ad-removal product as owned before the splash is set up,
 * the splash container stays empty and the launch still reaches the main screen. launch() only
 * builds the controller, so the purchase is reported before onCreate runs. Idling one second of
 * looper time lets the splash's timed steps run.
 */
package com.obtazo.adv.activity;

import android.view.ViewGroup;

import com.obtazo.TestHost;
import com.obtazo.adv.R;
import com.obtazo.adv.pay.Product;
import com.obtazo.pay.StoreBillingStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementActivityAdRemovedTest {

    @Test
    public void boughtAdRemovalSkipsTheAd() {
        ActivityController<AdvertisementActivity> launch = AdvertisementActivityTest.launch();
        StoreBillingStandIn.reportPurchase(Product.ADRemoveForever);
        AdvertisementActivity activity = launch.setup().get();
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.splash_container)).getChildCount());
        AdvertisementActivityTest.assertReachedMain(activity);
    }
}
