/*
 * Wraps a RewardedAD and listens to it. onADLoad marks an ad ready, onADShow marks it spent, and
 * onReward loads the next one unless auto-loading is off. show plays the ad only when one is
 * loaded. showGoogleAds, hasShown and the expiry and eCPM getters go straight to the wrapped ad,
 * so setRewardedAD must come first.
 */
package com.obtazo.adv.external;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public class RewardedADShower implements RewardedADListener {
    private Context mContext;

    private RewardedAD mRewardedAD;
    private boolean mIsLoaded = false;
    private boolean mIsClicked = false;
    private String mToast;
    private int mSecondToClose = 0;
    private boolean mAutoLoadNext = true;

    public RewardedADShower(Context context) {
        mContext = context;
    }

    public void setRewardedAD(RewardedAD rewardedAD) {
        mRewardedAD = rewardedAD;
    }

    public boolean isClicked() {
        return mIsClicked;
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    public void show() {
        show(0, null);
    }

    /**
     * Resets mSecondToClose and mToast to 0 and null, then plays the ad only if onADLoad has fired
     * since the last show.
     */
    public void show(int secondToClose, String toast) {
        if (mIsLoaded) {
            mSecondToClose = 0;
            mToast = null;
            mRewardedAD.show();
        }
    }

    /**
     * Skips the mIsLoaded check and passes the caller's listener straight to the wrapped ad.
     */
    public void showGoogleAds(Activity activity, RewardedADListener listener) {
        mRewardedAD.show(activity, listener);
    }

    public void setAutoLoadNext(boolean autoLoadNext) {
        mAutoLoadNext = autoLoadNext;
    }

    public void close() {

    }

    /**
     * Manual load, for when auto-loading is off or no reward was earned.
     */
    public void load() {
        mRewardedAD.load();
    }

    @Override
    public void onADLoad() {
        mIsLoaded = true;
    }

    @Override
    public void onVideoCached() {

    }

    @Override
    public void onADShow() {
        mIsLoaded = false;
        mIsClicked = false;
    }

    @Override
    public void onADExpose() {

    }

    @Override
    public void onReward() {
        // The next ad is requested on reward rather than on close, so closing before the reward
        // triggers no reload from here.
        if (mAutoLoadNext) {
            mRewardedAD.load();
        }
    }

    @Override
    public void onADClick() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onADClose() {

    }

    @Override
    public void onError(int code, String message) {

    }

    public boolean hasShown() {
        return mRewardedAD.hasShown();
    }

    public long getExpireTimestamp() {
        return mRewardedAD.getExpireTimestamp();
    }

    public int getECPM() {
        return mRewardedAD.getECPM();
    }

    public String getECPMLevel() {
        return mRewardedAD.getECPMLevel();
    }

    public Map<String, Object> getExts() {
        return mRewardedAD.getExts();
    }
}
