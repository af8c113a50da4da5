/*
 * Callback for an asynchronous billing action; the type of the result object depends on the action
 * reporting it.
 */
package com.obtazo.adv.pay;

public interface PaymentActionListener {
	void onPaymentActionResult(PaymentResult method, Object result);
}
