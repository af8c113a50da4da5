/*
 * Card showing the total bytes in download folders, recomputed each time the hosting activity
 * reaches ON_START, and opening the download file picker on tap. It registers itself as a
 * lifecycle observer and keeps the Disposable of the latest getDownloadSize subscription. It
 * disposes that subscription when the card is detached from the window.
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

public class DownloadsCleanUpView extends AbsCleanUpView implements LifecycleObserver {
    private Disposable mSubscribe = null;

    public DownloadsCleanUpView(Context context) {
        super(context);
    }

    public DownloadsCleanUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DownloadsCleanUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // The context must be a ComponentActivity. The scan started during construction calls the
        // empty scanContent, so the progress bar stays visible until the first ON_START result
        // arrives.
        super.init(context, attrs);
        setMutableView(R.drawable.cleanup_downloads, R.string.cleanup_downloads, R.string.cleanup_empty_download_folder);
        ((ComponentActivity) context).getLifecycle().addObserver(this);
    }

    /**
     * Runs on every start of the owner, including on return from the picker. The Consumer runs on
     * the main thread because getDownloadSize observes there.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void scanContentSelf() {
        beforeScan();
        // A scan still running from an earlier start is dropped for this one.
        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        mSubscribe = StorageFileManager.getInstance().getDownloadSize()
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long size) throws Exception {
                        setSize(size);
                        afterScan();
                    }
                });

    }

    @Override
    protected void scanContent() {
        // Scanning is driven by the ON_START lifecycle event instead.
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
        // Requires the view's context to be an Activity.
        FilePickerActivity.openDownloadPickerActivity((Activity) getContext());
    }
}
