/*
 * Drives the speed-up screen state. At construction it records free memory, then subscribes to the
 * process manager's speed-up stream and copies each emitted progress and package name into
 * observable fields that the layout binding watches. When progress reaches 100 it compares free
 * memory against the starting reading, picks the tip text and sets isComplete. onCleared disposes
 * the subscription and resets that flag.
 */
package com.obtazo.speedup.activity.viewmodel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.obtazo.speedup.R;
import com.obtazo.speedup.manager.ProcessManager;
import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.utils.SpaceFormatUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class SpeedUpViewModel extends ViewModel {
    private Context mContext = BaseApplication.getInstance().getApplicationContext();
    public ObservableBoolean isComplete = new ObservableBoolean();
    public ObservableField<Integer> mProgress = new ObservableField<>();
    public ObservableField<String> mPackageName = new ObservableField<>();

    public ObservableField<String> mTipText = new ObservableField<>();
    public ObservableField<String> mTopText = new ObservableField<>();
    public ObservableField<String> mBelowText = new ObservableField<>();

    private Disposable mSpeedUpSubscribe;
    private ProcessManager processManager;
    /**
     * Free memory read once, before the stream starts, and used as the baseline for the amount
     * reported as released.
     */
    private long beforeFreeMemory = 0;
    private Handler mHandler = null;

    public SpeedUpViewModel() {
        super();
        mHandler = new Handler(Looper.getMainLooper());

        processManager = ProcessManager.getInstance();
        beforeFreeMemory = processManager.getFreeMemory();
        // These starting values make the bound layout show the in-progress state until the stream
        // reports 100.
        isComplete.set(false);
        mProgress.set(0);
        mTipText.set(mContext.getString(R.string.speedupsys_Kill));
        mTopText.set(mContext.getString(R.string.common_continue));
        mBelowText.set(mContext.getString(R.string.common_go_to_overview));

        // The subscription is kept so onCleared can dispose it; otherwise emissions arriving after
        // the screen is gone would keep writing into these fields.
        mSpeedUpSubscribe = processManager.speedUpSystemObservable().subscribe(new Consumer<Map<String, Object>>() {
            @Override
            public void accept(Map<String, Object> map) throws Exception {
                // Each map must hold an Integer under "progress", because a missing key fails on
                // unboxing here; packageName may be null and is shown as is.
                int progress = (int) map.get("progress");
                String packageName = (String) map.get("packageName");
                mPackageName.set(packageName);
                mProgress.set(progress);
                // Only an exact 100 ends the run, so a stream that skips that value or stops
                // earlier never sets isComplete.
                if (progress == 100) {
                    long finishFreeMemory = processManager.getFreeMemory();
                    // For example, 400 free before and 650 now gives 250, which is formatted into
                    // the release message; a result of 0 or less falls back to the
                    // speedupsys_has_been_speed_up text.
                    long freeMemory = finishFreeMemory - beforeFreeMemory;
                    if (freeMemory > 0) {
                        mTipText.set(String.format(mContext.getString(R.string.speedupsys_release_memory),
                                SpaceFormatUtil.toStringFloat(freeMemory)));
                    } else {
                        mTipText.set(mContext.getString(R.string.speedupsys_has_been_speed_up));
                    }
                    isComplete.set(true);
                }
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mSpeedUpSubscribe != null && !mSpeedUpSubscribe.isDisposed()) {
            mSpeedUpSubscribe.dispose();
        }
        // Resetting flips any binding still observing this model back to its not-complete
        // visibilities.
        isComplete.set(false);
    }
}
