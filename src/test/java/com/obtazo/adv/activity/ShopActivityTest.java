package com.obtazo.adv.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.TestHost;
import com.obtazo.adv.R;
import com.obtazo.adv.external.ExternalADManager;
import com.obtazo.adv.pay.PaymentManager;
import com.obtazo.adv.pay.Product;
import com.obtazo.pay.StoreBillingStandIn;
import com.obtazo.statement.SharedInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @Test
    public void shopListsProductsAndPurchaseAnswersUnpaid() {
        SharedInfoService.getInstance(TestHost.app()).setIsAgree(true);
        TestHost.startInitializers();

        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        TestHost.settle();
        // getChildAt returns only laid-out rows, so setup and settle must have laid out the list
        // before it is read.
        View group = ((RecyclerView) shop.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals(shop.getString(R.string.neroadv_remove_ad), text(group, R.id.title));
        RecyclerView products = group.findViewById(R.id.content);
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals(shop.getString(R.string.neroadv_forever), text(products.getChildAt(0), R.id.duration));
        assertEquals("$9.99", text(products.getChildAt(0), R.id.price));

        products.getChildAt(0).findViewById(R.id.buy).performClick();
        TestHost.settle();
        // Reads the latest toast as the sign that the purchase ended without payment.
        assertEquals(shop.getString(R.string.neroadv_cancel_payment), ShadowToast.getTextOfLatestToast());
        assertFalse(PaymentManager.getInstance().hasBoughtADRemove().getValue());
        assertTrue(ExternalADManager.getInstance().needShowAD());
        assertFalse(shop.isFinishing());

        // Once the store reports it owned, a reopened shop shows it bought and not for sale.
        StoreBillingStandIn.reportPurchase(Product.ADRemoveForever);
        shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        TestHost.settle();
        group = ((RecyclerView) shop.findViewById(R.id.recyclerView)).getChildAt(0);
        View buy = ((RecyclerView) group.findViewById(R.id.content)).getChildAt(0).findViewById(R.id.buy);
        // View.findViewById returns the view itself when its own id matches, so this reads the buy
        // button's own text.
        assertEquals(shop.getString(R.string.neroadv_purchased), text(buy, R.id.buy));
        assertFalse(buy.isEnabled());
    }

    private static String text(View parent, int id) {
        // The view with that id must be a TextView, or the cast throws.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
