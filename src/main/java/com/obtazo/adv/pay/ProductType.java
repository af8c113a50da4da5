/*
 * Store category of a product: a one-time item or a recurring subscription.
 */
package com.obtazo.adv.pay;

public enum ProductType {
	InApp,
	Subscription,
}
