/*
 * Rewarded ad lifecycle callbacks from load through reward, click, close and error.
 */
package com.obtazo.adv.external;

public interface RewardedADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward();

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(int code, String message);
}
