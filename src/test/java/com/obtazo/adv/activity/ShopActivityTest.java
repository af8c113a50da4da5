package com.obtazo.adv.activity;

import android.widget.Button;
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

        ShopActivity shop = openShop();
        RecyclerView groups = shop.findViewById(R.id.recyclerView);
        assertEquals(1, groups.getAdapter().getItemCount());
        assertEquals(shop.getString(R.string.neroadv_remove_ad), text(groups.getChildAt(0).findViewById(R.id.title)));
        RecyclerView products = groups.getChildAt(0).findViewById(R.id.content);
        assertEquals(1, products.getAdapter().getItemCount());
        assertEquals(shop.getString(R.string.neroadv_forever), text(products.getChildAt(0).findViewById(R.id.duration)));
        assertEquals("$9.99", text(products.getChildAt(0).findViewById(R.id.price)));

        Button buy = products.getChildAt(0).findViewById(R.id.buy);
        assertEquals(shop.getString(R.string.neroadv_purchase), buy.getText().toString());
        buy.performClick();
        TestHost.settle();
        assertEquals(shop.getString(R.string.neroadv_cancel_payment), ShadowToast.getTextOfLatestToast());
        assertFalse(PaymentManager.getInstance().hasBoughtADRemove().getValue());
        assertTrue(ExternalADManager.getInstance().needShowAD());
        assertFalse(shop.isFinishing());

        // Once the store reports the product owned, the shop shows it bought and not for sale.
        StoreBillingStandIn.reportPurchase(Product.ADRemoveForever);
        RecyclerView owned = openShop().findViewById(R.id.recyclerView);
        Button bought = ((RecyclerView) owned.getChildAt(0).findViewById(R.id.content)).getChildAt(0).findViewById(R.id.buy);
        assertEquals(shop.getString(R.string.neroadv_purchased), bought.getText().toString());
        assertFalse(bought.isEnabled());
    }

    private static ShopActivity openShop() {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        TestHost.settle();
        return shop;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
