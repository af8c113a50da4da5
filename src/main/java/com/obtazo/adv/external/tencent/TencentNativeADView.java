/*
 * Exposes one native express ad view through ADView: getView returns the view itself, and destroy
 * calls the SDK's destroy with no null guard, so the constructor needs a non-null view.
 */
package com.obtazo.adv.external.tencent;

import android.view.View;

import com.obtazo.adv.external.ADView;
import com.qq.e.ads.nativ.NativeExpressADView;

class TencentNativeADView implements ADView {

    private NativeExpressADView mNativeExpressADView;

    TencentNativeADView(NativeExpressADView adView) {
        mNativeExpressADView = adView;
    }

    @Override
    public void destroy() {
        mNativeExpressADView.destroy();
    }

    @Override
    public View getView() {
        return mNativeExpressADView;
    }

}
