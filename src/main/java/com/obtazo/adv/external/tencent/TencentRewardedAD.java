/*
 * Adapts RewardVideoAD to the app's RewardedAD interface. load, show and the status and eCPM
 * getters forward straight to the SDK object, and getExts returns the SDK's extra-info map. The
 * handler wraps the instance it loads and hands this wrapper to the RewardedADShower before
 * loading starts.
 */
package com.obtazo.adv.external.tencent;

import android.app.Activity;

import com.obtazo.adv.external.RewardedAD;
import com.obtazo.adv.external.RewardedADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

import java.util.Map;

class TencentRewardedAD implements RewardedAD {

    private RewardVideoAD mRewardVideoAD;

    TencentRewardedAD(RewardVideoAD rewardVideoAD) {
        mRewardVideoAD = rewardVideoAD;
    }

    @Override
    public void load() {
        mRewardVideoAD.loadAD();
    }

    @Override
    public void show() {
        mRewardVideoAD.showAD();
    }

    @Override
    public void show(Activity activity, RewardedADListener listener) {

    }

    @Override
    public boolean hasShown() {
        return mRewardVideoAD.hasShown();
    }

    @Override
    public long getExpireTimestamp() {
        return mRewardVideoAD.getExpireTimestamp();
    }

    @Override
    public int getECPM() {
        return mRewardVideoAD.getECPM();
    }

    @Override
    public String getECPMLevel() {
        return mRewardVideoAD.getECPMLevel();
    }

    @Override
    public Map<String, Object> getExts() {
        return mRewardVideoAD.getExtraInfo();
    }

}
