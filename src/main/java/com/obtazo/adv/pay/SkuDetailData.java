/*
 * Serializable holder for one product's store listing, including the raw details JSON, price
 * strings and whether it is already owned.
 */
package com.obtazo.adv.pay;

import java.io.Serializable;

public class SkuDetailData implements Serializable {
	public String skuDetailsJson;

	public Product product;
	public boolean hasBought;
	public String productName;
	public String productDesc;
	public String price;
	public String originalPrice;
	public String currency;
}
