/*
 * Connects the app's ad interfaces to the Tencent GDT SDK. Each load method builds an SDK ad
 * object whose listener forwards SDK events to the app's listener. For interstitial and rewarded
 * ads, events also go to a shower object that is returned before loading finishes. Every load
 * callback checks ExternalADManager.needShowAD() when the ad arrives. A banner, native or
 * interstitial ad that is no longer wanted is destroyed, and a rewarded one is simply not
 * reported. Banner and native ads go straight into a given container, first destroying the SDK
 * view at its child 0, and position IDs come from the private getPositionId overloads.
 */
package com.obtazo.adv.external.tencent;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtazo.adv.external.ADHandler;
import com.obtazo.adv.external.EmbeddedADListener;
import com.obtazo.adv.external.ExternalADManager;
import com.obtazo.adv.external.InterstitialADListener;
import com.obtazo.adv.external.InterstitialADShower;
import com.obtazo.adv.external.RewardedADListener;
import com.obtazo.adv.external.RewardedADShower;
import com.obtazo.adv.external.SplashADListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.List;
import java.util.Map;

/**
 * Holds no per-ad state: each load creates its own SDK object, wrapper and listener, reached
 * afterwards only through that listener's captured variables and what the method returns.
 */
public class TencentADHandler implements ADHandler {
    String TAG = "TencentADHandler";

    @Override
    public void init(Context context) {
        GDTAdSdk.init(context, "YOUR_APP_ID");
    }

    @Override
    public boolean needCheckPermission() {
        // True from Android 6.0 (API 23, M) onward, where dangerous permissions are granted at
        // runtime rather than at install.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public void appOpenAdv(boolean enable) {

    }

    @Override
    public void loadBannerAD(Activity activity, ExternalADManager.PositionBanner positionBanner, EmbeddedADListener listener, ViewGroup container) {
        // Created before the SDK view so the anonymous listener can capture it as a final local;
        // it receives the view before loadAD is called, so onADReceive always finds getView() set.
        final TencentBannerADView bannerADView = new TencentBannerADView();
        UnifiedBannerView bannerView = new UnifiedBannerView(activity, getPositionId(positionBanner), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // A missing AdError is reported as code 0, the same fallback the native and
                // interstitial loads use.
                if (listener != null) listener.onADLoadFailed(adError != null ? adError.getErrorCode() : 0);
            }

            @Override
            public void onADReceive() {
                // Checked when the ad arrives, not when it is requested, because the load is
                // asynchronous and ads may have been turned off in between; an unwanted banner is
                // destroyed instead of shown.
                if (ExternalADManager.getInstance().needShowAD()) {
                    if (container != null) {
                        // Calls destroy() on the banner currently at child 0 before
                        // removeAllViews, which only detaches views.
                        destroyBannerAD(container);
                        container.removeAllViews();
                        container.addView(bannerADView.getView());
                    }
                    // The listener hears onADLoaded after the view is attached, so when a
                    // container was given, the wrapper's view is already inside it.
                    if (listener != null) listener.onADLoaded(bannerADView);
                } else {
                    ((UnifiedBannerView) bannerADView.getView()).destroy();
                }
            }

            @Override
            public void onADExposure() {
                if (listener != null) listener.onADOpened();
            }

            @Override
            public void onADClosed() {
                if (listener != null) listener.onADClosed();
                // Closing a banner also asks the manager to show its remove-ads tip for this
                // activity.
                ExternalADManager.getInstance().showBuyADRemoveTip(activity);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClicked() {
                if (listener != null) listener.onADClicked();
            }
        });
        // The wrapper must hold the view before loadAD, because onADReceive reads it back through
        // getView().
        bannerADView.setUnifiedBannerView(bannerView);
        bannerView.loadAD();
    }

    @Override
    public void destroyBannerAD(ViewGroup adContainer) {
        // getChildAt(0) returns null for an empty container, and null fails the instanceof test,
        // so an empty container is a no-op; only the first child is examined.
        View view = adContainer.getChildAt(0);
        if (view instanceof UnifiedBannerView) {
            ((UnifiedBannerView) view).destroy();
        }
    }


    @Override
    public void loadNativeAD(final Activity activity, ExternalADManager.PositionNative positionNative, final EmbeddedADListener listener, final ViewGroup adContainer) {
        final NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), getPositionId(positionNative), new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onNoAD(AdError adError) {
                if (listener != null) listener.onADLoadFailed(adError != null ? adError.getErrorCode() : 0);
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> adList) {
                if (ExternalADManager.getInstance().needShowAD()) {
                    // loadAD(1) at the end of this method asks for one ad, so only the first list
                    // entry is used; an empty list would make get(0) throw
                    // IndexOutOfBoundsException.
                    final NativeExpressADView adView = adList.get(0);
                    // Unlike the banner path, the listener is told before the view is attached and
                    // rendered; its wrapper holds the same view that goes into the container.
                    if (listener != null) listener.onADLoaded(new TencentNativeADView(adView));
                    if (adContainer != null) {
                        destroyNativeAD(adContainer);
                        adContainer.removeAllViews();
                        ViewGroup.MarginLayoutParams params = null;
                        // The layout params pin the ad to the bottom. FrameLayout takes the
                        // gravity in its constructor and LinearLayout through its gravity field,
                        // while any other container gets addView's default params.
                        if (adContainer instanceof FrameLayout) {
                            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                        } else if (adContainer instanceof LinearLayout) {
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            linearParams.gravity = Gravity.BOTTOM;
                            params = linearParams;
                        }
                        if (params != null) {
                            adContainer.addView(adView, params);
                        } else {
                            adContainer.addView(adView);
                        }
                        // render() is called only after the view is in the container; when
                        // adContainer is null this method never calls render().
                        adView.render();
                    }
                } else {
                    // Unwanted ads are destroyed straight away and the listener is not called.
                    adList.get(0).destroy();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                if (listener != null) listener.onADOpened();
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                if (listener != null) listener.onADClicked();
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                if (listener != null) listener.onADClosed();
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }
        });
        // These video options and duration bounds are applied before loadAD(1), which is the
        // request whose single result is read as adList.get(0).
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(1)
                .setAutoPlayMuted(true)
                .build());
        nativeExpressAD.setMinVideoDuration(0);
        nativeExpressAD.setMaxVideoDuration(30);
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void destroyNativeAD(ViewGroup adContainer) {
        // Same rule as destroyBannerAD: only child 0 is checked, and a null child or any
        // non-express view is ignored.
        View view = adContainer.getChildAt(0);
        if (view instanceof NativeExpressADView) {
            ((NativeExpressADView) view).destroy();
        }
    }

    @Override
    public InterstitialADShower loadInterstitialAD(final Activity activity, ExternalADManager.PositionInterstitial positionInterstitial, final InterstitialADListener listener) {
        // The shower is returned before loading finishes. The callbacks below drive it, calling
        // the shower first and then the listener for load, open, click and close.
        final InterstitialADShower shower = new InterstitialADShower(activity);
        final UnifiedInterstitialAD iad = new UnifiedInterstitialAD(activity, getPositionId(positionInterstitial), new UnifiedInterstitialADListener() {

            @Override
            public void onADReceive() {
                // When ads are no longer wanted, the shower is destroyed and the listener never
                // hears of the load.
                if (ExternalADManager.getInstance().needShowAD()) {
                    shower.onADLoaded();
                    if (listener != null) listener.onADLoaded();
                } else {
                    shower.destroy();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError adError) {
                // A failure goes only to the listener; the shower gets no failure callback.
                if (listener != null) listener.onADLoadFailed(adError != null ? adError.getErrorCode() : 0);
            }

            @Override
            public void onADOpened() {
                shower.onADOpened();
                if (listener != null) listener.onADOpened();
            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
                shower.onADClicked();
                if (listener != null) listener.onADClicked();
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                shower.onADClosed();
                if (listener != null) listener.onADClosed();
                // As with banners, closing triggers the manager's remove-ads tip.
                ExternalADManager.getInstance().showBuyADRemoveTip(activity);
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }
        });

        iad.setVideoOption(new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .build());
        // Only a maximum video duration is set here; unlike the native path, no minimum is given.
        iad.setMaxVideoDuration(5);
        // The shower gets the wrapper before loadAD, so the ad is already attached when
        // onADReceive calls shower.onADLoaded().
        shower.setInterstitialAD(new TencentInterstitialAD(iad));
        iad.loadAD();
        return shower;
    }

    @Override
    public InterstitialADShower loadSplashAD(Activity activity, ViewGroup adContainer, TextView skipContainer, String positionId, int fetchDelay, final SplashADListener listener) {
        // An empty or null positionId falls back to the default ID. The SplashAD is not kept:
        // fetchAndShowIn loads it and shows it in adContainer in one call, with fetchDelay passed
        // through unchanged.
        new SplashAD(activity, TextUtils.isEmpty(positionId) ? "YOUR_POSITION_ID" : positionId, new com.qq.e.ads.splash.SplashADListener() {
            @Override
            public void onADDismissed() {
                // The splash callbacks call listener without a null check, so a non-null listener
                // is a precondition.
                listener.onADDismissed();
            }

            @Override
            public void onNoAD(AdError adError) {
                // A null AdError becomes code 0 with an empty message.
                listener.onNoAD(adError != null ? adError.getErrorCode() : 0, adError != null ? adError.getErrorMsg() : "");
            }

            @Override
            public void onADLoaded(long expireTimestamp) {

            }

            @Override
            public void onADPresent() {
                listener.onADPresent();
            }

            @Override
            public void onADClicked() {
                listener.onADClicked();
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                listener.onADTick(millisUntilFinished);
            }

            @Override
            public void onADExposure() {
                listener.onADExposure();
            }
        }, fetchDelay).fetchAndShowIn(adContainer);
        // No shower exists for splash ads, so this returns null and callers see splash events only
        // through listener.
        return null;
    }

    @Override
    public void destroyInterstitialAD(InterstitialADShower shower) {
        // A null shower is ignored; otherwise destroying goes through the shower, which holds the
        // TencentInterstitialAD wrapper.
        if (shower != null) {
            shower.destroy();
        }
    }


    @Override
    public RewardedADShower loadRewardedAD(Activity activity, ExternalADManager.PositionRewarded positionRewarded, final RewardedADListener listener) {
        // As with interstitials, the shower is returned at once and receives the load, show, click
        // and close callbacks before the listener does.
        final RewardedADShower shower = new RewardedADShower(activity);
        RewardVideoAD rewardVideoAD = new RewardVideoAD(activity, getPositionId(positionRewarded), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // When ads are no longer wanted, neither the shower nor the listener is told of
                // the load, and the SDK object is left as it is rather than destroyed.
                if (ExternalADManager.getInstance().needShowAD()) {
                    //广告加载成功
                    shower.onADLoad();
                    if (listener != null) listener.onADLoad();
                }
            }

            @Override
            public void onVideoCached() {
                // Cache, reward and error events go only to the listener, not to the shower.
                if (listener != null) listener.onVideoCached();
            }

            @Override
            public void onADShow() {
                //广告开始展示
                shower.onADShow();
                if (listener != null) listener.onADShow();
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward(Map<String, Object> map) {
                // The SDK's reward map is not passed on; the listener only learns that a reward
                // happened.
                if (listener != null) listener.onReward();
            }

            @Override
            public void onADClick() {
                //广告被点击
                shower.onADClick();
                if (listener != null) listener.onADClick();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onADClose() {
                //广告被关闭
                shower.onADClose();
                if (listener != null) listener.onADClose();
            }

            @Override
            public void onError(AdError adError) {
                // A null AdError is not forwarded at all, whereas the other formats report it as
                // code 0.
                if (listener != null && adError != null) listener.onError(adError.getErrorCode(), adError.getErrorMsg());
            }
        });
        // The wrapper is attached before loadAD, so the shower already holds the ad when onADLoad
        // arrives.
        shower.setRewardedAD(new TencentRewardedAD(rewardVideoAD));
        rewardVideoAD.loadAD();
        return shower;
    }

    @Override
    public void destroyRewardedAD(RewardedADShower shower) {

    }

    /**
     * Every enum value, including any not listed, reaches the default return; the banner,
     * interstitial and rewarded overloads share one ID, while native has its own. A null position
     * throws NullPointerException when the switch evaluates it.
     */
    private String getPositionId(ExternalADManager.PositionBanner positionBanner) {
        switch (positionBanner) {
            case Common:
            default:
                return "YOUR_POSITION_ID";
        }
    }

    private String getPositionId(ExternalADManager.PositionNative positionNative) {
        switch (positionNative) {
            case Common:
            default:
                return "YOUR_NATIVE_POSITION_ID";
        }
    }

    private String getPositionId(ExternalADManager.PositionInterstitial positionInterstitial) {
        switch (positionInterstitial) {
            case Common:
            case Home:
            default:
                return "YOUR_POSITION_ID";
        }
    }

    private String getPositionId(ExternalADManager.PositionRewarded positionRewarded) {
        switch (positionRewarded) {
            case Common:
            default:
                return "YOUR_POSITION_ID";
        }
    }


}
