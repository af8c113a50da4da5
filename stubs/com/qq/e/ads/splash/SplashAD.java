/* Stand-in for the Tencent ad SDK (GDT): the SDK is an ad service that is not served here. */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Splash ad. fetchAndShowIn puts a placeholder into the container and, on the main looper, reports
 * onADLoaded, onADPresent and onADExposure, then one onADTick a second and onADDismissed when the
 * display time is over. It stops without further callbacks once its activity is finishing.
 */
public class SplashAD {
    private static final long SHOW_MILLIS = 5000;
    private static final long TICK_MILLIS = 1000;

    private final Context mContext;
    private final SplashADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * posId and fetchDelay are ignored here; in the GDT SDK fetchDelay bounds how long the fetch
     * may take, and a failed fetch reports onNoAD, which this stub never does.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        mContext = context;
        mListener = listener;
    }

    public void fetchAndShowIn(final ViewGroup container) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isGone()) {
                    return;
                }
                mListener.onADLoaded(SystemClock.elapsedRealtime() + SHOW_MILLIS);
                TextView placeholder = new TextView(mContext);
                placeholder.setText("Ad");
                placeholder.setTextSize(48);
                placeholder.setTextColor(Color.WHITE);
                placeholder.setBackgroundColor(0xFF37474F);
                placeholder.setGravity(Gravity.CENTER);
                container.removeAllViews();
                container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                mListener.onADPresent();
                mListener.onADExposure();
                tick(SHOW_MILLIS);
            }
        });
    }

    private void tick(final long millisUntilFinished) {
        if (millisUntilFinished <= 0) {
            mListener.onADDismissed();
            return;
        }
        mListener.onADTick(millisUntilFinished);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGone()) {
                    tick(millisUntilFinished - TICK_MILLIS);
                }
            }
        }, TICK_MILLIS);
    }

    private boolean isGone() {
        return mContext instanceof Activity && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed());
    }
}
