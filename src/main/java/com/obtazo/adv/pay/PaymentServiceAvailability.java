/*
 * How far the billing service can be used; callers treat only Available as ready and only
 * NotAvailable as unusable.
 */
package com.obtazo.adv.pay;

public enum PaymentServiceAvailability {
	NotAvailable,
	AvailableButInError,
	Available,
}
