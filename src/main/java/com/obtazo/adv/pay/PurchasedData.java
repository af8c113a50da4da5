/*
 * Plain holder for one owned purchase as reported by a billing back end.
 */
package com.obtazo.adv.pay;

public class PurchasedData {
	public String purchaseToken;
	public long purchaseTime;
	public int purchaseState;
	public Product product;
}
