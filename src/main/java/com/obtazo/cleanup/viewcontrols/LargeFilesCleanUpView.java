/*
 * Shows the large-files tile, whose size comes from a scan driven by the host activity's lifecycle
 * rather than by scanContent. init sets the tile's icon and texts and registers the view as a
 * lifecycle observer, so each ON_START calls scanContentSelf. That method drops any earlier
 * subscription and subscribes to StorageFileManager for a new total, which arrives through setSize
 * and then afterScan. Detaching the view disposes the live subscription, and a click opens the
 * large-files picker.
 */
package com.obtazo.cleanup.viewcontrols;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.FilePickerActivity;
import com.obtazo.cleanup.storage.StorageFileManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LargeFilesCleanUpView extends AbsCleanUpView implements LifecycleObserver {
    private Disposable mSubscribe;

    public LargeFilesCleanUpView(Context context) {
        super(context);
    }

    public LargeFilesCleanUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LargeFilesCleanUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        // The context must be a ComponentActivity, or the cast below throws ClassCastException. If
        // the activity has already started when the observer is added, Lifecycle replays ON_START
        // to it at once.
        setMutableView(R.drawable.cleanup_large_files,
                R.string.cleanup_large_files,
                R.string.cleanup_delete_latge_files);
        ((ComponentActivity) context).getLifecycle().addObserver(this);

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void scanContentSelf() {
        beforeScan();

        // The subscription is kept so onDetachedFromWindow can dispose it and stop callbacks into
        // a detached view. A scan still running from an earlier start is dropped for this one.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        // The argument is 2 * 1024 * 1024 = 2,097,152, computed as a long. Each emitted value sets
        // the size first and then calls afterScan.
        mSubscribe = StorageFileManager.getInstance().getLargeFilesSize(2 * 1024 * 1024L).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long next) throws Exception {
                setSize(next);
                afterScan();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    @Override
    protected void onViewClick(View v) {
        // Assumes the view's context is an Activity; any other context type throws
        // ClassCastException here.
        FilePickerActivity.openLargeFilesPickerActivity((Activity) getContext());
    }

    @Override
    protected void scanContent() {

    }

    @Override
    protected boolean isShowSize() {
        return true;
    }
}
