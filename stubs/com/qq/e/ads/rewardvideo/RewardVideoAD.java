/* Stand-in for the Tencent ad SDK (GDT): the SDK is an ad service that is not served here. */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Rewarded video ad shown as a dialog holding a placeholder. loadAD reports onADLoad and
 * onVideoCached on the main looper; showAD (once per load) opens the dialog and reports onADShow
 * and onADExpose, then onVideoComplete and onReward once the "video" has run VIDEO_MILLIS; closing
 * the dialog reports onADClose, and closing it earlier forfeits the reward.
 */
public class RewardVideoAD {
    private static final long VIDEO_MILLIS = 5000;
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final Context mContext;
    private final RewardVideoADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mLoaded = false;
    private boolean mShown = false;
    private long mExpireTimestamp = 0;
    private final Map<String, Object> mExtraInfo = new HashMap<>();

    /**
     * posId is ignored here, unlike the GDT SDK, which fetches the ad for that placement; this
     * stub never reports onError or onADClick.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void loadAD() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = true;
                mShown = false;
                mExpireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS;
                mListener.onADLoad();
                mListener.onVideoCached();
            }
        });
    }

    public void showAD() {
        if (!mLoaded || !(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        mLoaded = false;
        mShown = true;
        TextView placeholder = new TextView(mContext);
        placeholder.setText("Ad");
        placeholder.setTextSize(36);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFF2E7D32);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setMinimumHeight((int) (300 * mContext.getResources().getDisplayMetrics().density));
        Dialog dialog = new Dialog(mContext);
        dialog.setContentView(placeholder);
        final Runnable videoEnd = new Runnable() {
            @Override
            public void run() {
                mListener.onVideoComplete();
                // The reward map is always empty here.
                mListener.onReward(new HashMap<String, Object>());
            }
        };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mHandler.removeCallbacks(videoEnd);
                mListener.onADClose();
            }
        });
        dialog.show();
        mListener.onADShow();
        mListener.onADExpose();
        mHandler.postDelayed(videoEnd, VIDEO_MILLIS);
    }

    public boolean hasShown() {
        return mShown;
    }

    public long getExpireTimestamp() {
        return mExpireTimestamp;
    }

    /**
     * No bidding takes place, so there is no eCPM: -1 and a null level.
     */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return mExtraInfo;
    }
}
