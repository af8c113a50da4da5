/*
 * Opens DistinctActivity with agreement, storage permission and the media store in place, and
 * checks that a native express ad view fills the ad container. It then reports the ad-removal
 * purchase while that screen is still open and checks that the ad is removed, the payment and ad
 * managers flip, and a toast confirms it. A screen built afterwards loads no ad.
 */
package com.obtazo.adv.external;

import android.view.ViewGroup;

import com.obtazo.TestHost;
import com.obtazo.adv.pay.PaymentManager;
import com.obtazo.adv.pay.Product;
import com.obtazo.distinct.R;
import com.obtazo.distinct.activity.DistinctActivity;
import com.obtazo.pay.StoreBillingStandIn;
import com.obtazo.statement.SharedInfoService;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NativeADTest {

    @Test
    public void nativeAdFillsMediaHubAndGoesWhenAdRemovalIsBought() {
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        TestHost.startInitializers();
        TestHost.grantStorage();
        TestHost.registerMediaStore();

        DistinctActivity activity = Robolectric.buildActivity(DistinctActivity.class).setup().get();
        TestHost.settle();
        ViewGroup container = activity.findViewById(R.id.advContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof NativeExpressADView);

        // The screen stays resumed, so it has to react to the purchase on its own; settle delivers
        // the change to the main thread.
        StoreBillingStandIn.reportPurchase(Product.ADRemoveForever);
        TestHost.settle();
        assertEquals(0, container.getChildCount());
        // hasBoughtADRemove returns an observable holder, and its current value is read directly.
        assertTrue(PaymentManager.getInstance().hasBoughtADRemove().getValue());
        assertFalse(ExternalADManager.getInstance().needShowAD());
        assertEquals(activity.getString(R.string.neroadv_ad_removed), ShadowToast.getTextOfLatestToast());

        // A screen opened afterwards loads no ad.
        DistinctActivity later = Robolectric.buildActivity(DistinctActivity.class).setup().get();
        TestHost.settle();
        assertEquals(0, ((ViewGroup) later.findViewById(R.id.advContainer)).getChildCount());
    }
}
