/*
 * Hosts a caller-built view inside a titled dialog and routes its three buttons. The caller
 * constructs the dialog with a title and content, may set the callback and the close listener,
 * then shows it. onCreate inflates the layout, inserts the content and wires the buttons. OK
 * reports whether the device is on Wi-Fi at the moment of the tap, cancel reports a plain
 * cancellation, and close goes only to the close listener, never to the callback.
 */
package com.obtazo.statement.protocol;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtazo.statement.R;

/**
 * Titled dialog around a caller's content view, with OK, cancel and close. Each of the three
 * dismisses the dialog and then tells the callback or the close listener, when set.
 */
public class ProtocolDialog extends Dialog {

    /**
     * Receives the OK and cancel outcomes; the close button bypasses it.
     */
    public interface ProtocalDialogCallback {
        /**
         * @param isWifi whether the device is on Wi-Fi when OK is pressed
         */
        void okCallback(boolean isWifi);

        void cancelCallback();
    }

    private final String mTitle;
    private final View mContentView;
    /**
     * Both listener fields may stay null; each click handler checks before calling.
     */
    private ProtocalDialogCallback mCallback;
    private ICloseDlgListener mCloseDlgListener;

    public ProtocolDialog(Context context, String title, View contentView) {
        super(context);
        mTitle = title;
        mContentView = contentView;
    }

    public void setCallback(ProtocalDialogCallback callback) {
        mCallback = callback;
    }

    public void setICloseDlgListener(ICloseDlgListener listener) {
        mCloseDlgListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.statement_protocol_dialog);

        ((TextView) findViewById(R.id.protocolTitle)).setText(mTitle);
        ((FrameLayout) findViewById(R.id.protocolContent)).addView(mContentView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Every handler dismisses before notifying, so a listener that shows another dialog or
        // finishes the activity runs with this one already gone.
        findViewById(R.id.protocolOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.okCallback(isWifi());
                }
            }
        });
        findViewById(R.id.protocolCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    mCallback.cancelCallback();
                }
            }
        });
        findViewById(R.id.protocolClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCloseDlgListener != null) {
                    mCloseDlgListener.onCloseDlg();
                }
            }
        });
    }

    /**
     * Reads the active network through ConnectivityManager; no active network gives false, and any
     * other type, such as mobile data, also gives false.
     */
    private boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
