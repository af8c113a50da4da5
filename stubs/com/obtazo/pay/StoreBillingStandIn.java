/* Stand-in for the store billing backend (the app store's in-app billing service, not served here). */
package com.obtazo.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.obtazo.adv.pay.AbsPaymentImpl;
import com.obtazo.adv.pay.PaymentActionListener;
import com.obtazo.adv.pay.PaymentResult;
import com.obtazo.adv.pay.PaymentServiceAvailability;
import com.obtazo.adv.pay.Product;
import com.obtazo.adv.pay.PurchasedData;
import com.obtazo.adv.pay.SkuDetailData;

import java.util.ArrayList;

/**
 * Billing backend without a store: it offers the active products of Product, owns nothing, and
 * answers every purchase with Canceled (unpaid). Only reportPurchase, which tests call, records a
 * purchase; the app never calls it.
 */
public class StoreBillingStandIn extends AbsPaymentImpl {
    private static final ArrayList<PurchasedData> sPurchased = new ArrayList<>();
    private static StoreBillingStandIn sLatest;

    public StoreBillingStandIn(Context context) {
        super(context);
        sLatest = this;
    }

    /**
     * For tests only: records a purchase of product and reports the purchased list, as the store
     * does after a paid purchase.
     */
    public static void reportPurchase(Product product) {
        PurchasedData data = new PurchasedData();
        data.product = product;
        data.purchaseTime = System.currentTimeMillis();
        sPurchased.add(data);
        if (sLatest != null) {
            sLatest.notifyPurchasedInfo(new ArrayList<>(sPurchased));
        }
    }

    @Override
    public PaymentServiceAvailability isServiceAvailable(Activity activity) {
        // Always Available, whatever the device, and prepare always succeeds; a store backend's
        // answers depend on its service being reachable.
        return PaymentServiceAvailability.Available;
    }

    @Override
    public void prepare(Activity activity, boolean simulationTest, PrepareListener listener) {
        mPrepared = true;
        listener.onPrepared(PaymentResult.Successful);
    }

    @Override
    public void refreshPurchasedInfo(Activity activity, boolean simulationTest, PaymentActionListener listener) {
        listener.onPaymentActionResult(PaymentResult.Successful, new ArrayList<>(sPurchased));
    }

    @Override
    public void getSkuDetail(Activity activity, PaymentActionListener actionListener) {
        ArrayList<SkuDetailData> skus = new ArrayList<>();
        for (Product product : Product.values()) {
            if (!product.isActive()) {
                continue;
            }
            SkuDetailData sku = new SkuDetailData();
            sku.product = product;
            sku.productName = product.getProductId();
            sku.price = priceOf(product);
            sku.currency = "USD";
            sku.hasBought = isPurchased(product);
            skus.add(sku);
        }
        actionListener.onPaymentActionResult(PaymentResult.Successful, skus);
    }

    @Override
    public void purchaseProduct(Activity activity, SkuDetailData skuDetailData) {
        mProduct = skuDetailData.product;
        notifyPurchaseResult(PaymentResult.Canceled);
    }

    /**
     * There is no store account whose subscriptions could be managed.
     */
    @Override
    public void showManageSubscription(Activity activity, int requestCode) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    private static boolean isPurchased(Product product) {
        for (PurchasedData data : sPurchased) {
            if (data.product == product) {
                return true;
            }
        }
        return false;
    }

    private static String priceOf(Product product) {
        // Fixed prices in USD; a store backend reports each product's price and currency from the
        // store.
        switch (product) {
            case ADRemoveOneMonth:
                return "$0.99";
            case ADRemoveSixMonth:
                return "$4.99";
            case ADRemoveOneYear:
                return "$7.99";
            case ADRemoveForever:
            default:
                return "$9.99";
        }
    }
}
