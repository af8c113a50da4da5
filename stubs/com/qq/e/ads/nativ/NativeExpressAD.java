/* Stand-in for the Tencent ad SDK (GDT): the SDK is an ad service that is not served here. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader of native express ads: loadAD(count) hands count placeholder ad views to onADLoaded on the
 * main looper.
 */
public class NativeExpressAD {
    private final Context mContext;
    private final ADSize mADSize;
    private final NativeExpressADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * posId is ignored here, unlike the GDT SDK, which fetches ads for that placement; loadAD here
     * always delivers exactly count views and never reports onNoAD.
     */
    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        mContext = context;
        mADSize = adSize;
        mListener = listener;
    }

    /**
     * The video settings have no effect: the placeholder ads hold no video.
     */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMinVideoDuration(int minVideoDuration) {
    }

    public void setMaxVideoDuration(int maxVideoDuration) {
    }

    public void loadAD(final int count) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                List<NativeExpressADView> adList = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    adList.add(new NativeExpressADView(mContext, mADSize, mListener));
                }
                mListener.onADLoaded(adList);
            }
        });
    }

    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> adList);

        void onRenderFail(NativeExpressADView nativeExpressADView);

        void onRenderSuccess(NativeExpressADView nativeExpressADView);

        void onADExposure(NativeExpressADView nativeExpressADView);

        void onADClicked(NativeExpressADView nativeExpressADView);

        void onADClosed(NativeExpressADView nativeExpressADView);

        void onADLeftApplication(NativeExpressADView nativeExpressADView);
    }
}
