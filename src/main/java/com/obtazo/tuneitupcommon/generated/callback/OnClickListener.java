/*
 * Adapts View.OnClickListener to a shared Listener: each instance remembers a source id and
 * forwards every click with it, so one Listener can tell apart the views it serves.
 */
package com.obtazo.tuneitupcommon.generated.callback;

import android.view.View;

import androidx.annotation.Nullable;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(@Nullable Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
    public interface Listener { 
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
}
