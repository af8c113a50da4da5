/*
 * Base for billing back ends that runs the start-up sequence and relays results to a single
 * InternalPaymentListener. init checks availability, has the subclass prepare, and on success has
 * it refresh owned purchases. Those purchases reach the listener through notifyPurchasedInfo, and
 * purchase outcomes reach it through notifyPurchaseResult.
 */
package com.obtazo.adv.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

public abstract class AbsPaymentImpl implements Payment {
	private static String TAG = "AbsPaymentImpl";
	protected final Context mContext;
	protected boolean mPrepared = false;

	protected Product mProduct;
	/**
	 * Single receiver for all callbacks; while it is null, both notify methods drop their events.
	 */
	private InternalPaymentListener mPurchaseListener;

	public AbsPaymentImpl(Context context) {
		this.mContext = context;
	}

	@Override
	public void setPaymentListener(InternalPaymentListener listener) {
		mPurchaseListener = listener;
	}

	@Override
	public void init(Activity activity) {
		// Only a fully Available service starts the chain; AvailableButInError and NotAvailable
		// leave init doing nothing.
		PaymentServiceAvailability result = isServiceAvailable(null);
		if (result == PaymentServiceAvailability.Available) {
			prepare(activity, false, new PrepareListener() {
				@Override
				public void onPrepared(PaymentResult prepareResult) {
					if (prepareResult == PaymentResult.Successful) {
						//success will auto refresh purchased info
						refreshPurchasedInfo(activity, false, new PaymentActionListener() {
							@Override
							public void onPaymentActionResult(PaymentResult method, Object result) {
								// A failed refresh or a null result sends nothing, so the listener
								// keeps its earlier state; a non-null result must be an ArrayList
								// of PurchasedData or the cast fails.
								if (method == PaymentResult.Successful && result != null) {
									notifyPurchasedInfo((ArrayList<PurchasedData>) result);
								}
							}
						});
					}
				}
			});
		}
	}

	public abstract void prepare(Activity activity, boolean simulationTest, PrepareListener listener);

	public abstract void refreshPurchasedInfo(Activity activity, boolean simulationTest, PaymentActionListener listener);

	protected void notifyPurchasedInfo(ArrayList<PurchasedData> purchasedData) {
		if (mPurchaseListener != null) {
			mPurchaseListener.onPurchasedInfoUpdated(purchasedData);
		}
	}

	/**
	 * Reports whatever mProduct holds at call time, so the product being bought must be stored
	 * there before its outcome is reported.
	 */
	protected void notifyPurchaseResult(PaymentResult result) {
		Log.d(TAG, "notifyPurchaseResult:" + result);
		if (mPurchaseListener != null) {
			mPurchaseListener.onPurchaseProductFinished(result, mProduct);
		}
	}

	public interface PrepareListener {
		void onPrepared(PaymentResult result);
	}

}
