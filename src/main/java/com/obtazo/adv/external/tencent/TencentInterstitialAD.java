/*
 * Adapts UnifiedInterstitialAD to the app's InterstitialAD interface by forwarding load, show,
 * close and destroy one-to-one. The handler wraps the instance it loads, and the
 * InterstitialADShower holds this wrapper.
 */
package com.obtazo.adv.external.tencent;

import com.obtazo.adv.external.InterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

class TencentInterstitialAD implements InterstitialAD {

    private UnifiedInterstitialAD mUnifiedInterstitialAD;

    TencentInterstitialAD(UnifiedInterstitialAD unifiedInterstitialAD) {
        mUnifiedInterstitialAD = unifiedInterstitialAD;
    }

    @Override
    public void load() {
        mUnifiedInterstitialAD.loadAD();
    }

    @Override
    public void show() {
        mUnifiedInterstitialAD.show();
    }

    @Override
    public void close() {
        mUnifiedInterstitialAD.close();
    }

    @Override
    public void destroy() {
        mUnifiedInterstitialAD.destroy();
    }

}
