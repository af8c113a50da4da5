/*
 * Outcome codes shared by purchases, detail queries and preparation; callers treat only Successful
 * as a completed action.
 */
package com.obtazo.adv.pay;

public enum PaymentResult {
	Successful,
	Unknown,
	NetError,
	ServiceNotAvailable,
	BillingNotSupport,
	NotLogin,
	NotSignAgreement,
	Canceled,
	NeedHandlerError,

}
