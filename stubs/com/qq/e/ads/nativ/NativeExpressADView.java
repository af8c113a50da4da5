/* Stand-in for the Tencent ad SDK (GDT): the SDK is an ad service that is not served here. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One native express ad: a placeholder box sized by its ADSize (AUTO_HEIGHT gives 100 dp). render
 * reports onRenderSuccess on the main looper; onADExposure follows when the view is attached to a
 * window. destroy removes the view from its parent.
 */
public class NativeExpressADView extends FrameLayout {
    private static final int AUTO_HEIGHT_DP = 100;

    private final NativeExpressAD.NativeExpressADListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mExposed = false;

    NativeExpressADView(Context context, ADSize adSize, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        mListener = listener;
        float density = context.getResources().getDisplayMetrics().density;
        int width = adSize.width == ADSize.FULL_WIDTH ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (adSize.width * density);
        int height = (int) ((adSize.height == ADSize.AUTO_HEIGHT ? AUTO_HEIGHT_DP : adSize.height) * density);
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFF1E88E5);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(width, height));
    }

    /**
     * Rendering always succeeds here and never reports onRenderFail.
     */
    public void render() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mExposed) {
            mExposed = true;
            mListener.onADExposure(this);
        }
    }
}
