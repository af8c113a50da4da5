/*
 * Wraps the banner view the handler creates so the app can reach and destroy it through ADView.
 * The view is set after construction, so getView() returns null until setUnifiedBannerView has
 * run.
 */
package com.obtazo.adv.external.tencent;

import android.view.View;

import com.obtazo.adv.external.ADView;
import com.qq.e.ads.banner2.UnifiedBannerView;

class TencentBannerADView implements ADView {

    private UnifiedBannerView mUnifiedBannerView;

    public TencentBannerADView() {
    }

    public void setUnifiedBannerView(UnifiedBannerView unifiedBannerView) {
        mUnifiedBannerView = unifiedBannerView;
    }

    @Override
    public void destroy() {
        if (mUnifiedBannerView != null) {
            mUnifiedBannerView.destroy();
        }
    }

    @Override
    public View getView() {
        return mUnifiedBannerView;
    }

}
