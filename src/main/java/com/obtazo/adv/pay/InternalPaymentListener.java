/*
 * Callbacks a billing back end uses to report purchase outcomes and the current list of owned
 * purchases to its owner.
 */
package com.obtazo.adv.pay;

import java.util.ArrayList;

interface InternalPaymentListener {
	void onPurchaseProductFinished(PaymentResult result, Product product);
	void onPurchasedInfoUpdated(ArrayList<PurchasedData> purchaseResult);
}
