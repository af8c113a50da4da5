/*
 * Contract for an ad network back end that ExternalADManager drives: init runs once per handler,
 * then each ad type has a load and a matching destroy. The destroy receives the container or
 * shower that the load was given or returned, so both calls refer to the same ad. The splash load
 * takes its own view, skip label, position id and fetch delay instead of a position enum.
 */
package com.obtazo.adv.external;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

public interface ADHandler {
    void init(Context context);

    //app open
    void appOpenAdv(boolean enable);

    //banner
    void loadBannerAD(Activity activity, ExternalADManager.PositionBanner position, EmbeddedADListener listener, ViewGroup container);
    /**
     * ExternalADManager passes the same container it gave to loadBannerAD.
     */
    void destroyBannerAD(ViewGroup container);

    void loadNativeAD(Activity activity, ExternalADManager.PositionNative position, EmbeddedADListener listener, ViewGroup container);
    void destroyNativeAD(ViewGroup container);

    //interstitial
    InterstitialADShower loadInterstitialAD(Activity activity, ExternalADManager.PositionInterstitial position, InterstitialADListener listener);
    void destroyInterstitialAD(InterstitialADShower adShower);

    //video
    RewardedADShower loadRewardedAD(Activity activity, ExternalADManager.PositionRewarded position, RewardedADListener listener);
    void destroyRewardedAD(RewardedADShower adShower);

    //splash
    InterstitialADShower loadSplashAD(Activity activity, ViewGroup adContainer, TextView skipContainer, String posID, int fetchDelay, SplashADListener listener);

    /**
     * Reported through ExternalADManager.needCheckPermission, which answers false while no handler
     * exists.
     */
    boolean needCheckPermission();
}
