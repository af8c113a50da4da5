/*
 * Handles the main options menu: feedback, explore-products, remove-ads and about, and hides the
 * remove-ads item when ads are not needed. onMenuItemClick dispatches on the item id and always
 * reports the click as handled. The explore intent is built once and cached in the wrapper.
 * Removing ads shows a progress dialog, asks PaymentManager for product details, and starts a
 * purchase of the first product only when it is not yet bought.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.obtazo.adv.external.ExternalADManager;
import com.obtazo.adv.pay.PaymentManager;
import com.obtazo.adv.pay.PaymentResult;
import com.obtazo.adv.pay.SkuDetailData;
import com.obtazo.adv.pay.SkuDetailListener;
import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitup2.activity.AboutActivity;
import com.obtazo.tuneitupcommon.log.LoggerManager;
import com.obtazo.uicommon.activity.ExploreNeroProductsActivity;
import com.obtazo.uicommon.customcontroller.NeroAdvertisement.NeroAdvEntity;
import com.obtazo.uicommon.feedback.FeedbackManager;

import java.util.ArrayList;
import java.util.List;

public class SettingMenuWrapper {
	private Intent mExploreNeroProductsIntent;

	/**
	 * Returns true for every id, including ones not listed, so unmatched items are consumed as
	 * well.
	 */
	public boolean onMenuItemClick(@NonNull MenuItem item, Context context) {
		switch (item.getItemId()) {
			case R.id.menu_main_feedback: {
				ArrayList<String> toAdr = new ArrayList<>();
				toAdr.add("NTIU");
				// The exported log zip is attached when export returns a uri; on null, feedback
				// opens without an attachment.
				Uri uri = LoggerManager.exportLogToZipFile();
				if (uri == null) {
					FeedbackManager.getInstance().showFeedbackActivity(context, toAdr);
				} else {
					FeedbackManager.getInstance().showFeedbackActivity(context, toAdr, uri);
				}
				break;
			}
			case R.id.menu_main_explore: {
				context.startActivity(getExploreNeroProductsActivityIntent(context));
				break;
			}
			case R.id.menu_main_remove_ads: {
				doRemoveAdv(context);
				break;
			}
			case R.id.menu_main_info: {
				context.startActivity(new Intent(context, AboutActivity.class));
				break;
			}
		}

		return true;
	}

	public Intent getExploreNeroProductsActivityIntent(Context context) {
		// The intent is cached on first use, so later calls reuse the extras built from the first
		// context.
		if (mExploreNeroProductsIntent == null) {
			mExploreNeroProductsIntent = new Intent(context, ExploreNeroProductsActivity.class);
			mExploreNeroProductsIntent.putExtra("AppName", context.getString(R.string.app_name));
			ArrayList<Integer> currentProducts = new ArrayList<>();
			// Products are sent as enum ordinals, so reordering UserCase changes the values the
			// receiving activity gets.
			currentProducts.add(NeroAdvEntity.UserCase.Mirror_to_PC_TV.ordinal());
			mExploreNeroProductsIntent.putIntegerArrayListExtra("products", currentProducts);
		}
		return mExploreNeroProductsIntent;
	}

	public void showExploreNeroProductsOption(@NonNull Menu menu, LifecycleOwner lifecycleOwner) {

	}

	public void showRemoveAdvOption(@NonNull Menu menu, LifecycleOwner lifecycleOwner) {
		// Each call adds one more observer bound to this menu, active while lifecycleOwner is
		// started.
		ExternalADManager.getInstance().getNeedShowAD().observe(lifecycleOwner, new RemoveAdsItemObserver(this, menu));
	}

	private void doRemoveAdv(Context context) {
		// The context must be an Activity, because the payment calls below cast it.
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setMessage(context.getString(R.string.neroadv_loading));
		progressDialog.show();
		PaymentManager.getInstance().getSkuDetailData((Activity) context, new SkuDetailListener() {
			@Override
			public void onSkuDetailUpdated(PaymentResult paymentResult, List<SkuDetailData> skuDetailDataList) {
				// Dismissing first means every path out of the callback closes the dialog,
				// including the early returns.
				progressDialog.dismiss();
				// A failed query, or a null or empty list, ends silently with no message to the
				// user.
				if (paymentResult != PaymentResult.Successful || skuDetailDataList == null || skuDetailDataList.isEmpty()) {
					return;
				}
				SkuDetailData skuDetailData = skuDetailDataList.get(0);
				if (skuDetailData == null) {
					return;
				}
				// Only the first product is considered, and a product already bought starts no
				// purchase.
				if (!skuDetailData.hasBought) {
					PaymentManager.getInstance().buyProduct((Activity) context, skuDetailData);
				}
			}
		});
	}

	static class RemoveAdsItemObserver implements Observer<Boolean> {
		final Menu menu;
		final SettingMenuWrapper wrapper;

		RemoveAdsItemObserver(SettingMenuWrapper wrapper, Menu menu) {
			this.wrapper = wrapper;
			this.menu = menu;
		}

		@Override
		public void onChanged(Boolean needShowAD) {
			// Only false removes the item; a later true does not add it back, since nothing here
			// re-adds it.
			if (!needShowAD) {
				this.menu.removeItem(R.id.menu_main_remove_ads);
			}
		}
	}
}
