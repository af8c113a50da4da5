/*
 * Shows toasts from any thread by routing each request through a Handler created in init, so the
 * Toast is built and shown on that Handler's thread. Each show method packs text, a string
 * resource id, or a layout id and gravity into a Message bundle along with a short or long
 * duration. The Handler callback then unpacks it according to its what code. The shared instance
 * comes from getInstance, and init must run before any show method because they all use the
 * Handler it creates.
 */
package com.obtazo.tuneitupcommon.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

public class ToastUtil {

    /**
     * KEY_CONTENT holds a String for text toasts but an int for resource toasts.
     */
    private static final String KEY_DURATION = "key_duration";
    private static final String KEY_CONTENT = "key_content";
    private static final String KEY_LAYOUT = "key_layout";
    private static final String KEY_GRAVITY = "key_gravity";

    private Context mContext;
    private Handler mHandler;

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile ToastUtil sInstance;

    /**
     * Message what codes; the callback treats any value other than the first two as a custom
     * toast.
     */
    private static int WHAT_TYPE_STRING = 1;
    private static int WHAT_TYPE_RES = 2;
    private static int WHAT_TYPE_CUSTOM = 3;

    public static ToastUtil getInstance() {
        if (sInstance == null) {
            synchronized (ToastUtil.class) {
                if (sInstance == null) {
                    sInstance = new ToastUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * A Handler built without an explicit Looper binds to the calling thread's Looper, so call
     * this on a thread that has one, usually the main thread. Calling init again replaces both the
     * context and the handler.
     */
    public void init(Context context) {
        mContext = context;
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Bundle bundle = msg.getData();
                // Either Toast.LENGTH_SHORT or Toast.LENGTH_LONG, as put by the sending method.
                int length = bundle.getInt(KEY_DURATION);

                if (msg.what == WHAT_TYPE_STRING) {
                    String content = bundle.getString(KEY_CONTENT);
                    Toast.makeText(mContext, content, length).show();
                } else if (msg.what == WHAT_TYPE_RES) {
                    int resId = bundle.getInt(KEY_CONTENT);
                    Toast.makeText(mContext, mContext.getString(resId), length).show();
                } else {
                    int resId = bundle.getInt(KEY_LAYOUT);
                    int gravity = bundle.getInt(KEY_GRAVITY);

                    LayoutInflater inflate = LayoutInflater.from(mContext);
                    // Inflated with no parent, so no container supplies layout params for the root
                    // view.
                    View layout = inflate.inflate(resId, null);

                    Toast toast = new Toast(mContext);
                    toast.setView(layout);
                    // Offsets of 0, 0 place the toast exactly where gravity puts it.
                    toast.setGravity(gravity, 0, 0);
                    toast.setDuration(length);
                    toast.show();
                }
                return true;
            }
        });
    }

    public void showShortToast(String message) {
        // obtainMessage takes a pooled Message already targeted at mHandler, and sendMessage only
        // queues it, so the toast appears later on the handler's thread rather than during this
        // call.
        Message msg = mHandler.obtainMessage(WHAT_TYPE_STRING);
        Bundle bundle = new Bundle();
        int duration = Toast.LENGTH_SHORT;
        bundle.putString(KEY_CONTENT, message);
        bundle.putInt(KEY_DURATION, duration);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    public void showLongToast(String message) {
        Message msg = mHandler.obtainMessage(WHAT_TYPE_STRING);
        Bundle bundle = new Bundle();
        int duration = Toast.LENGTH_LONG;
        bundle.putString(KEY_CONTENT, message);
        bundle.putInt(KEY_DURATION, duration);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * This int overload takes a string resource id, which is resolved with getString on the
     * handler's thread.
     */
    public void showShortToast(int message) {
        Message msg = mHandler.obtainMessage(WHAT_TYPE_RES);
        Bundle bundle = new Bundle();
        int duration = Toast.LENGTH_SHORT;
        bundle.putInt(KEY_CONTENT, message);
        bundle.putInt(KEY_DURATION, duration);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    public void showLongToast(int message) {
        Message msg = mHandler.obtainMessage(WHAT_TYPE_RES);
        Bundle bundle = new Bundle();
        int duration = Toast.LENGTH_LONG;
        bundle.putInt(KEY_CONTENT, message);
        bundle.putInt(KEY_DURATION, duration);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * layout is a layout resource id, and gravity is a Gravity constant applied with zero offsets.
     */
    public void showCustomShortToast(int layout, int gravity) {
        Message msg = mHandler.obtainMessage(WHAT_TYPE_CUSTOM);
        Bundle bundle = new Bundle();
        int duration = Toast.LENGTH_SHORT;
        bundle.putInt(KEY_LAYOUT, layout);
        bundle.putInt(KEY_GRAVITY, gravity);
        bundle.putInt(KEY_DURATION, duration);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    public void showCustomLongToast(int layout, int gravity) {
        Message msg = mHandler.obtainMessage(WHAT_TYPE_CUSTOM);
        Bundle bundle = new Bundle();
        int duration = Toast.LENGTH_LONG;
        bundle.putInt(KEY_LAYOUT, layout);
        bundle.putInt(KEY_GRAVITY, gravity);
        bundle.putInt(KEY_DURATION, duration);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

}
