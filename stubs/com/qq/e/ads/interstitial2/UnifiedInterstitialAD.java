/* Stand-in for the Tencent ad SDK (GDT): the SDK is an ad service that is not served here. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;

/**
 * Interstitial ad shown as a dialog holding a placeholder. loadAD reports onADReceive and
 * onRenderSuccess on the main looper; show (once per load) opens the dialog and reports onADOpened
 * and onADExposure; closing the dialog, by close() or by the user, reports onADClosed. destroy
 * drops the dialog and a pending load without callbacks.
 */
public class UnifiedInterstitialAD {
    private final Activity mActivity;
    private final UnifiedInterstitialADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLoaded = false;
    private Dialog mDialog;

    /**
     * posId is ignored here, unlike the GDT SDK, which fetches the ad for that placement; this
     * stub never reports onNoAD, onVideoCached or onRenderFail.
     */
    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    /**
     * The video settings have no effect: the placeholder ad holds no video.
     */
    public void setVideoOption(VideoOption videoOption) {
    }

    public void setMaxVideoDuration(int maxVideoDuration) {
    }

    public void loadAD() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                mListener.onADReceive();
                mListener.onRenderSuccess();
            }
        });
    }

    public void show() {
        if (!mLoaded || mActivity.isFinishing() || mDialog != null) {
            return;
        }
        mLoaded = false;
        TextView placeholder = new TextView(mActivity);
        placeholder.setText("Ad");
        placeholder.setTextSize(36);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFF6A1B9A);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setMinimumHeight((int) (300 * mActivity.getResources().getDisplayMetrics().density));
        mDialog = new Dialog(mActivity);
        mDialog.setContentView(placeholder);
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialog = null;
                mListener.onADClosed();
            }
        });
        mDialog.show();
        mListener.onADOpened();
        mListener.onADExposure();
    }

    public void close() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mLoaded = false;
        if (mDialog != null) {
            Dialog dialog = mDialog;
            mDialog = null;
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
    }
}
