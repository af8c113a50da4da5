/*
 * Process-wide gatekeeper for ads, a lazily created singleton that forwards load and destroy
 * requests to the ADHandler from ADFactory only while ad removal has not been bought. Each
 * container and shower it loads is recorded in a set. When PaymentManager reports a purchase, it
 * turns off app-open ads and destroys everything recorded. The needShowAD flag lives in LiveData
 * so screens can observe it. init must run before the load methods, because they read that flag.
 */
package com.obtazo.adv.external;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.obtazo.adv.R;
import com.obtazo.adv.pay.PaymentManager;
import com.obtazo.tuneitupcommon.utils.ToastUtil;

import java.util.HashSet;

public class ExternalADManager {
    /**
     * volatile so the double-checked locking in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile ExternalADManager sInstance;

    private Context mContext;
    private ADHandler mADHandler;
    /**
     * Containers and showers handed out by the load methods, kept so clearAllAD can reach them;
     * each destroy method removes its own entry.
     */
    private HashSet<ViewGroup> mBannerADContainers = new HashSet<>();
    private HashSet<ViewGroup> mNativeADContainers = new HashSet<>();
    private HashSet<InterstitialADShower> mInterstitialADShowers = new HashSet<>();
    private HashSet<RewardedADShower> mRewardedADShowers = new HashSet<>();
    /**
     * True while ads may show; it has no value until init sets it from the payment state.
     */
    private MutableLiveData<Boolean> mNeedShowAD = new MutableLiveData<>();

    /**
     * The unsynchronized read skips the lock once the instance exists; the second check inside the
     * lock stops two racing threads from each constructing one.
     */
    public static ExternalADManager getInstance() {
        if (sInstance == null) {
            synchronized (ExternalADManager.class) {
                if (sInstance == null) {
                    sInstance = new ExternalADManager();
                }
            }
        }
        return sInstance;
    }

    private ExternalADManager() {
    }

    public void init(Context context){
        // Later calls return here, so the handler is created and initialised, and the purchase
        // observer registered, at most once.
        if(mADHandler != null) {

            return;
        }

        mContext = context;
        mADHandler = ADFactory.createADHandler();
        mADHandler.init(context);

        // Unboxes the current purchase value, so hasBoughtADRemove must already hold one; setValue
        // also requires the main thread, so init must run there.
        boolean needShowAD = !PaymentManager.getInstance().hasBoughtADRemove().getValue();
        mNeedShowAD.setValue(needShowAD);
        // The observer is registered only when ads start enabled; if removal was already bought,
        // the flag is never changed again.
        if(mNeedShowAD.getValue()) {
            PaymentManager.getInstance().hasBoughtADRemove().observeForever(new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean hasBoughtADRemove) {
                    // observeForever delivers the current value at once: need=true and
                    // bought=false do not match, so that first delivery is ignored. A purchase
                    // gives need=true and bought=true, which match, so ads turn off, are cleared
                    // and the toast shows once. A later bought=false would turn the flag back on
                    // without reloading anything.
                    if (mNeedShowAD.getValue() == hasBoughtADRemove) {
                        mNeedShowAD.setValue(!hasBoughtADRemove);
                        if(hasBoughtADRemove) {
                            clearAllAD();
                            ToastUtil.getInstance().showShortToast(R.string.neroadv_ad_removed);
                        }
                    }
                }
            });
        }
    }

    public boolean needShowAD() {
        return mNeedShowAD.getValue();
    }

    public LiveData<Boolean> getNeedShowAD() {
        return mNeedShowAD;
    }

    /**
     * Each set is copied before iterating, because the destroy methods remove entries from the
     * live set, which would otherwise throw ConcurrentModificationException mid-loop.
     */
    private void clearAllAD() {
        mADHandler.appOpenAdv(false);
        if (!mBannerADContainers.isEmpty()) {
            HashSet<ViewGroup> containers = new HashSet<>(mBannerADContainers);
            for (ViewGroup container : containers){
                destroyBannerAD(container);
            }
            containers.clear();
        }

        if (!mNativeADContainers.isEmpty()) {
            HashSet<ViewGroup> containers = new HashSet<>(mNativeADContainers);
            for (ViewGroup container : containers){
                destroyNativeAD(container);
            }
            containers.clear();
        }

        if (!mInterstitialADShowers.isEmpty()) {
            HashSet<InterstitialADShower> adShowers = new HashSet<>(mInterstitialADShowers);
            for (InterstitialADShower adShower : adShowers){
                destroyInterstitialAD(adShower);
            }
            adShowers.clear();
        }

        if (!mRewardedADShowers.isEmpty()) {
            HashSet<RewardedADShower> adShowers = new HashSet<>(mRewardedADShowers);
            for (RewardedADShower adShower : adShowers){
                destroyRewardedAD(adShower);
            }
            adShowers.clear();
        }
    }

    /**
     * Loads only while ads are on and no reward is active; the container is recorded so a later
     * purchase can destroy it.
     */
    public void loadBannerAD(Activity activity, PositionBanner position, EmbeddedADListener listener, ViewGroup container) {
        if (needShowAD() && !GetIsRewardValid() && needShowBanner(position) && mADHandler != null) {
            mADHandler.loadBannerAD(activity, position, listener, container);
            mBannerADContainers.add(container);
        }
    }

    public void destroyBannerAD(ViewGroup container) {
        if(mADHandler != null) {
            mADHandler.destroyBannerAD(container);
            mBannerADContainers.remove(container);
        }
    }

    public void loadNativeAD(Activity activity, PositionNative position, EmbeddedADListener listener, ViewGroup container) {
        if (needShowAD() && !GetIsRewardValid() && needShowNative(position) && mADHandler != null) {
            mADHandler.loadNativeAD(activity, position, listener, container);
            mNativeADContainers.add(container);
        }
    }

    public void destroyNativeAD(ViewGroup container) {
        if(mADHandler != null) {
            mADHandler.destroyNativeAD(container);
            mNativeADContainers.remove(container);
        }
    }

    /**
     * Returns null when any gate fails, so callers must check; a returned shower is also tracked
     * for clearAllAD.
     */
    public InterstitialADShower loadInterstitialAD(Activity activity, PositionInterstitial position, InterstitialADListener listener) {
        if (needShowAD() && !GetIsRewardValid() && needShowInterstitial(position) && mADHandler != null) {
            InterstitialADShower adShower = mADHandler.loadInterstitialAD(activity, position, listener);
            mInterstitialADShowers.add(adShower);
            return adShower;
        }

        return null;
    }

    public void destroyInterstitialAD(InterstitialADShower adShower) {
        if(adShower != null && mADHandler != null) {
            mADHandler.destroyInterstitialAD(adShower);
            mInterstitialADShowers.remove(adShower);
        }
    }

    public RewardedADShower loadRewardedAD(Activity activity, PositionRewarded position, RewardedADListener listener) {
        // Same gates as loadInterstitialAD in a different order, and likewise null when any fails.
        if (needShowRewarded(position) && mADHandler != null && needShowAD() && !GetIsRewardValid()) {
            RewardedADShower adShower = mADHandler.loadRewardedAD(activity, position, listener);
            mRewardedADShowers.add(adShower);
            return adShower;
        }

        return null;
    }

    public void destroyRewardedAD(RewardedADShower adShower) {
        if(adShower != null && mADHandler != null) {
            mADHandler.destroyRewardedAD(adShower);
            mRewardedADShowers.remove(adShower);
        }
    }

    /**
     * Unlike the other loads, it skips the GetIsRewardValid gate; the splash shower goes into the
     * interstitial set, so destroyInterstitialAD and clearAllAD tear it down.
     */
    public InterstitialADShower loadSplashAD(Activity act, ViewGroup adContainer, TextView skipContainer, String posID, int fetchDelay, SplashADListener listener) {
        if (needShowAD() && needShowSplash() && mADHandler != null) {
            InterstitialADShower adShower = mADHandler.loadSplashAD(act, adContainer, skipContainer, posID, fetchDelay, listener);
            mInterstitialADShowers.add(adShower);
            return adShower;
        }

        return null;
    }

    public boolean needCheckPermission(){
        return mADHandler != null && mADHandler.needCheckPermission();
    }

    /**
     * Each per-position hook returns true for every input, so only the ad flag, the reward check
     * and handler presence decide whether a load happens.
     */
    private boolean needShowBanner(PositionBanner position) {
        return true;
    }

    private boolean needShowNative(PositionNative position) {
        return true;
    }

    private boolean needShowSplash() {
        return true;
    }

    private boolean needShowInterstitial(PositionInterstitial position) {
        return true;
    }

    private boolean needShowRewarded(PositionRewarded position) {
        return true;
    }

    /**
     * Returns false every time, so the reward check in the load gates never blocks an ad.
     */
    public boolean GetIsRewardValid() {
        return false;
    }

    public void showBuyADRemoveTip(Activity activity) {

    }

    public void showRewardADTip(Activity activity) {

    }

    /**
     * Placement keys handed unchanged to the ADHandler.
     */
    public enum PositionBanner {
        Common,
    }

    public enum PositionNative {
        Common,
    }

    public enum PositionInterstitial {
        Common,
        Home,
    }

    public enum PositionRewarded {
        Common,
        Home,
    }
}
