/*
 * Process-wide singleton that owns the chosen billing back end, receives its callbacks and exposes
 * whether ad removal is owned. init must run first to pick the back end and seed the ad-removal
 * flag from NeroAdvManager; initPayment then starts the back end once with an activity. Purchase
 * outcomes fan out to registered PurchaseListeners, while owned-purchase updates and successful
 * ad-removal buys change a LiveData flag that is mirrored back to NeroAdvManager. Failures surface
 * as short toasts.
 */
package com.obtazo.adv.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obtazo.adv.NeroAdvManager;
import com.obtazo.adv.R;
import com.obtazo.tuneitupcommon.utils.ToastUtil;
import com.obtazo.pay.PaymentFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PaymentManager implements InternalPaymentListener {
	/**
	 * Request codes 8001 to 8004 all fall inside the range isPaymentRequestCode accepts, so
	 * activity results carrying them are routed to the back end.
	 */
	public final static int REQUEST_CODE_HANDLE_ERROR = 8001;
	public final static int REQUEST_CODE_LOGIN = 8002;
	public final static int REQUEST_CODE_BUY = 8003;
	public final static int REQUEST_CODE_SIGN_AGREEMENT = 8004;

	/**
	 * Bit for ad removal in the value returned by getPaymentInfo.
	 */
	private static final int MASK_AD = 1;
	private static final int REQUEST_CODE_START = 8000;
	private static final int REQUEST_CODE_END = 8100;
	private Context mContext;
	private Payment mPayment;
	private MutableLiveData<Boolean> mHasBoughtADRemove = new MutableLiveData<>();
	/**
	 * Guards initPayment so the back end's init runs at most once for this instance.
	 */
	private boolean mHasPaymentInited = false;

	/**
	 * A set, so adding the same listener twice registers it once; notification order is not
	 * defined.
	 */
	private HashSet<PurchaseListener> mPurchaseListeners = new HashSet<>();

	private PaymentManager() {
	}

	private static volatile PaymentManager sInstance;

	public static PaymentManager getInstance() {
		if (sInstance == null) {
			synchronized (PaymentManager.class) {
				if (sInstance == null) {
					sInstance = new PaymentManager();
				}
			}
		}
		return sInstance;
	}

	public void init(Context context) {
		//init once
		if (mContext != null) {
			return;
		}
		mContext = context;
		// Seeds the flag from the stored value so observers have an answer before any billing
		// query completes.
		mHasBoughtADRemove.setValue(NeroAdvManager.getInstance().hasADRemoveBought());
		Payment payment = PaymentFactory.createPayment(context);
		// The back end is kept unless the factory returns null or reports NotAvailable;
		// AvailableButInError is still kept, so isSupportPayment can be true while the back end's
		// own init skips start-up.
		if (payment != null && isPaymentSupport(payment)) {
			mPayment = payment;
			payment.setPaymentListener(this);
		}
	}

	public void initPayment(Activity activity) {
		if (isSupportPayment() && !mHasPaymentInited) {
			// The flag is set even when the back end then skips start-up, so later calls never
			// retry.
			mHasPaymentInited = true;
			mPayment.init(activity);
		}
	}

	private boolean isPaymentSupport(Payment payment) {
		PaymentServiceAvailability result = payment.isServiceAvailable(null);
		return result != PaymentServiceAvailability.NotAvailable;
	}

	public boolean isSupportPayment() {
		return mPayment != null;
	}

	public void onActivityPaymentResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Only codes strictly between 8000 and 8100 are forwarded; any other code is ignored here.
		if (mPayment != null && isPaymentRequestCode(requestCode)) {
			mPayment.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	/**
	 * Returns a bit mask: 1 when ad removal is owned, otherwise 0.
	 */
	public int getPaymentInfo() {
		int info = 0;
		if (mHasBoughtADRemove.getValue()) {
			info |= MASK_AD;
		}
		return info;
	}

	public void addPurchaseListener(PurchaseListener l) {
		mPurchaseListeners.add(l);
	}

	public void removePurchaseListener(PurchaseListener l) {
		mPurchaseListeners.remove(l);
	}

	private void notifyPurchaseResult(PaymentResult result, Product product) {
		for (PurchaseListener l : mPurchaseListeners) {
			l.onProductPurchased(result, product);
		}
	}

	public void getSkuDetailData(Activity activity, SkuDetailListener listener) {
		if (isSupportPayment()) {
			// The listener is called on success and failure alike; a non-success result shows a
			// toast first.
			mPayment.getSkuDetail(activity, new PaymentActionListener() {
				@Override
				public void onPaymentActionResult(PaymentResult method, Object result) {
					if (method != PaymentResult.Successful) {
						showErrorToast(method);
					}
					listener.onSkuDetailUpdated(method, (List) result);
				}
			});
		} else {
			// Without a back end the listener receives BillingNotSupport and a null list straight
			// away.
			showErrorToast(PaymentResult.BillingNotSupport);
			listener.onSkuDetailUpdated(PaymentResult.BillingNotSupport, null);
		}
	}

	public void showManageSubscription(Activity activity, int requestCode) {
		if (isSupportPayment()) {
			mPayment.showManageSubscription(activity, requestCode);
		} else {
			showErrorToast(PaymentResult.BillingNotSupport);
		}
	}

	public void buyProduct(Activity activity, SkuDetailData skuDetailData) {
		mPayment.purchaseProduct(activity, skuDetailData);
	}

	public LiveData<Boolean> hasBoughtADRemove() {
		return mHasBoughtADRemove;
	}

	@Override
	public void onPurchasedInfoUpdated(ArrayList<PurchasedData> purchasedData) {
		boolean hasBoughtADRemove = false;
		// A null or empty list counts as owning nothing, so this can clear a flag that was true;
		// one ad-removal product anywhere in the list is enough to set it.
		if (purchasedData != null && !purchasedData.isEmpty()) {
			for (PurchasedData o : purchasedData) {
				if (isADRemove(o.product)) {
					hasBoughtADRemove = true;
				}
			}
		}
		notifyADRemove(hasBoughtADRemove);
	}

	@Override
	public void onPurchaseProductFinished(PaymentResult result, Product product) {
		// Listeners hear every outcome; only a successful ad-removal purchase sets the flag, and a
		// failed purchase never clears it.
		notifyPurchaseResult(result, product);
		if (result == PaymentResult.Successful) {
			if (isADRemove(product)) {
				notifyADRemove(true);
			}
		}
		if (result != PaymentResult.Successful) {
			showErrorToast(result);
		}
	}

	/**
	 * NotLogin, NotSignAgreement and Unknown fall through to the generic unknown-error message.
	 */
	private void showErrorToast(PaymentResult result) {
		switch (result) {
			case ServiceNotAvailable:
			case BillingNotSupport:
				ToastUtil.getInstance().showShortToast(R.string.neroadv_payment_not_support);
				break;
			case NetError:
				ToastUtil.getInstance().showShortToast(R.string.neroadv_error_check_phone_network);
				break;
			case Canceled:
				ToastUtil.getInstance().showShortToast(R.string.neroadv_cancel_payment);
				break;
			case NeedHandlerError:
				ToastUtil.getInstance().showShortToast(R.string.neroadv_handle_payment_error);
				break;
			default:
				ToastUtil.getInstance().showShortToast(R.string.neroadv_error_unknown);
				break;
		}
	}

	private void notifyADRemove(boolean hasBoughtADRemove) {
		// Writes only on a change, so observers and the stored value are not updated for repeated
		// equal values.
		if (mHasBoughtADRemove.getValue() != hasBoughtADRemove) {
			mHasBoughtADRemove.setValue(hasBoughtADRemove);
			NeroAdvManager.getInstance().setHasADRemoveBought(hasBoughtADRemove);
		}
	}

	/**
	 * Every current Product constant is an ad-removal product, so each of them returns true.
	 */
	private boolean isADRemove(Product product) {
		switch (product) {
			case ADRemoveForever:
			case ADRemoveOneMonth:
			case ADRemoveSixMonth:
			case ADRemoveOneYear:
				return true;
		}
		return false;
	}

	/**
	 * Bounds are exclusive: 8000 and 8100 return false, while 8001 through 8099 return true.
	 */
	public static boolean isPaymentRequestCode(int requestCode) {
		return requestCode > REQUEST_CODE_START && requestCode < REQUEST_CODE_END;
	}

}
