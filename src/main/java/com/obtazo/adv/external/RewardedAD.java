/*
 * Network-side rewarded ad: load, show, and expiry and eCPM details that RewardedADShower passes
 * through.
 */
package com.obtazo.adv.external;

import android.app.Activity;

import java.util.Map;

public interface RewardedAD {
    void load();

    void show();

    boolean hasShown();

    void show(Activity activity, RewardedADListener listener);

    long getExpireTimestamp();

    int getECPM();

    String getECPMLevel();

    Map<String, Object> getExts();
}
