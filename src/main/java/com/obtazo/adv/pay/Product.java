/*
 * Catalogue of sellable ad-removal items, each tying a store product id to its product type and
 * optional subscription length; fromProductId maps a store id back to its constant.
 */
package com.obtazo.adv.pay;

public enum Product {
	ADRemoveForever(ProductType.InApp, null, "remove_ads", true),
	ADRemoveOneMonth(ProductType.Subscription, SubscriptionType.OneMonth, "remove_advertisement_monthly", false),
	ADRemoveSixMonth(ProductType.Subscription, SubscriptionType.HalfYear, "remove_advertisement_per_half_year", false),
	ADRemoveOneYear(ProductType.Subscription, SubscriptionType.OneYear, "remove_advertisement_yearly", false);

	private ProductType mProductType;
	private SubscriptionType mSubscriptionType;
	private String mProductId;
	/**
	 * Among the current constants, only ADRemoveForever is created with this set to true.
	 */
	private boolean mActive;

	Product(ProductType type, SubscriptionType subscriptionType, String productId, boolean active) {
		mProductType = type;
		mSubscriptionType = subscriptionType;
		mProductId = productId;
		this.mActive = active;
	}

	public ProductType getProductType() {
		return mProductType;
	}

	public SubscriptionType getSubscriptionType() {
		return mSubscriptionType;
	}

	/**
	 * Derived from the subscription length rather than the product type; the two agree for these
	 * constants, since only the InApp item has a null length.
	 */
	public boolean isSubscription() {
		return mSubscriptionType != null;
	}

	public String getProductId() {
		return mProductId;
	}

	public boolean isActive() {
		return mActive;
	}

	/**
	 * Linear scan comparing ids exactly; an unknown or null id returns null, while "remove_ads"
	 * returns ADRemoveForever.
	 */
	public static Product fromProductId(String productId) {
		Product[] values = Product.values();
		for (Product value : values) {
			if (value.getProductId().equals(productId)) {
				return value;
			}
		}
		return null;
	}
}
