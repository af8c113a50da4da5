/*
 * Operations each billing back end exposes: availability check, start-up, fetching product
 * details, buying, opening subscription management, and routing activity results back to it.
 */
package com.obtazo.adv.pay;

import android.app.Activity;
import android.content.Intent;

public interface Payment {
	PaymentServiceAvailability isServiceAvailable(Activity activity);
	void init(Activity activity);
	void purchaseProduct(Activity activity, SkuDetailData skuDetailData);
	void getSkuDetail(Activity activity, PaymentActionListener actionListener);
	void showManageSubscription(Activity activity, int requestCode);
	void setPaymentListener(InternalPaymentListener listener);
	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
