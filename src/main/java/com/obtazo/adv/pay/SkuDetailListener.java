/*
 * Receives product listings; the list is null when billing is not supported.
 */
package com.obtazo.adv.pay;

import java.util.List;

public interface SkuDetailListener {
	void onSkuDetailUpdated(PaymentResult result, List<SkuDetailData> skus);
}
