/*
 * Card showing the size of garbage data from GarbageDataRepository, hidden on Android versions
 * above Q (API 29), and opening GarbageDataActivity on tap. The scan asks the repository to
 * refresh the media store and compute the garbage data. It then observes the total size, which
 * ends the scan display, and the cleaned size, which resets the shown size to zero.
 */
package com.obtazo.cleanup.viewcontrols;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.GarbageDataActivity;
import com.obtazo.cleanup.model.GarbageDataRepository;

public class GarbageDataCleanUpView extends AbsCleanUpView {

    public GarbageDataCleanUpView(Context context) {
        super(context);
    }

    public GarbageDataCleanUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GarbageDataCleanUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        setMutableView(R.drawable.cleanup_garbage_data, R.string.cleanup_garbage_data, R.string.cleanup_delete_unnecessary_files);
        // Visibility is set after super.init has already started the scan, so on newer versions
        // the repository work still runs while the card stays hidden.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    protected void scanContent() {
        GarbageDataRepository.getInstance().updateMediaStore();
        GarbageDataRepository.getInstance().garbageData();
        // The hosting context is used as the LifecycleOwner, so these updates stop once that owner
        // is destroyed.
        GarbageDataRepository.getInstance().getTotalSize().observe((LifecycleOwner) getContext(), new Observer<Long>() {
            @Override
            public void onChanged(Long totalSize) {
                setSize(totalSize);
                afterScan();
            }
        });
        GarbageDataRepository.getInstance().getCleanedDataSize().observe((LifecycleOwner) getContext(),new Observer<Long>() {
            @Override
            public void onChanged(Long cleanedSize) {
                // Any change to the cleaned size resets the text to zero regardless of its value,
                // and the progress bar is left untouched.
                setSize(0);

            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onViewClick(View v) {
        Intent intent = new Intent(v.getContext(), GarbageDataActivity.class);
        v.getContext().startActivity(intent);
    }
}
