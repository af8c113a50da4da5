/*
 * Interstitial lifecycle callbacks; InterstitialADShower implements them to track ready and
 * clicked state.
 */
package com.obtazo.adv.external;

public interface InterstitialADListener {
    void onADLoaded();

    void onADLoadFailed(int errorCode);

    void onADOpened();

    void onADClosed();

    void onADClicked();
}
