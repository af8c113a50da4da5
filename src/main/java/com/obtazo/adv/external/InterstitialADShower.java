/*
 * Wraps an InterstitialAD and, as its listener, tracks whether an ad is ready and whether it was
 * clicked. show works only after onADLoaded, opening uses up the loaded ad, and closing reloads
 * unless auto-loading is off or the shower was destroyed. setInterstitialAD must be called before
 * show, close, destroy or any callback that touches the ad.
 */
package com.obtazo.adv.external;

import android.content.Context;

public class InterstitialADShower implements InterstitialADListener {
    private Context mContext;

    private InterstitialAD mInterstitialAD;
    private boolean mIsLoaded = false;
    private boolean mIsClicked = false;
    private boolean mAutoLoadNext = true;
    /**
     * Once destroy sets this, late load callbacks no longer mark the ad ready and onADClosed stops
     * reloading.
     */
    private boolean mIsDestroyed = false;

    public InterstitialADShower(Context context) {
        mContext = context;
    }

    public void setInterstitialAD(InterstitialAD interstitialAD) {
        mInterstitialAD = interstitialAD;
    }

    public boolean isClicked() {
        return mIsClicked;
    }

    public boolean isLoaded() {
        return mIsLoaded;
    }

    /**
     * Does nothing until onADLoaded has fired since the last open.
     */
    public void show() {
        if (mIsLoaded) {
            mInterstitialAD.show();
        }
    }

    public void setAutoLoadNext(boolean autoNext) {
        mAutoLoadNext = autoNext;
    }

    public void close() {
        mInterstitialAD.close();
    }

    public void destroy() {
        mIsLoaded = false;
        mIsDestroyed = true;
        mInterstitialAD.destroy();
    }

    @Override
    public void onADLoaded() {
        if (!mIsDestroyed) {
            mIsLoaded = true;
        }
    }

    @Override
    public void onADLoadFailed(int errorCode) {
    }

    @Override
    public void onADOpened() {
        mIsLoaded = false;
        mIsClicked = false;
    }

    @Override
    public void onADClicked() {
        // Remembered until the next onADOpened resets it, so isClicked reports on the most recent
        // showing.
        mIsClicked = true;
        mInterstitialAD.close();
    }

    @Override
    public void onADClosed() {
        mInterstitialAD.destroy();
        if(mAutoLoadNext && !mIsDestroyed) {
            mInterstitialAD.load();
        }
    }
}
