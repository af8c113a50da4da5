/*
 * Billing period of a subscription product: one month, six months or one year.
 */
package com.obtazo.adv.pay;

public enum SubscriptionType {
	OneMonth,
	HalfYear,
	OneYear
}
