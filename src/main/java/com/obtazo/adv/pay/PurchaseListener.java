/*
 * Public callback for the outcome of a purchase attempt and the product involved.
 */
package com.obtazo.adv.pay;

public interface PurchaseListener {
	void onProductPurchased(PaymentResult result, Product product);
}
