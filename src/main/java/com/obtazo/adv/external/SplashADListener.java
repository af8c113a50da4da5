/*
 * Splash ad callbacks; onADTick gives the countdown left in milliseconds.
 */
package com.obtazo.adv.external;

public interface SplashADListener {
    void onADTick(long millisUntilFinished);

    void onNoAD(int errorCode, String msg);

    void onADPresent();

    void onADClicked();

    void onADDismissed();

    void onADExposure();
}
