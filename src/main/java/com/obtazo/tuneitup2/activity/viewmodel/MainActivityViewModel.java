/*
 * Holds the state of the main screen: a status banner built from memory and storage readings, and
 * the progress of a speed-up run. The public Observable fields feed the data-bound layout, while
 * the two LiveData values are observed by the activity. refreshOverHead reduces one memory and one
 * storage reading to a banner level and text and recolours the progress ring. onSpeedUpEvent runs
 * the speed-up stream and reports package names, progress and the memory freed. onSpeedUpEvent
 * writes the permission LiveData field directly, so hasUseAppStatePermission must have been called
 * before it.
 */
package com.obtazo.tuneitup2.activity.viewmodel;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtazo.cleanup.entity.SummaryInfo;
import com.obtazo.cleanup.storage.StorageSummaryManager;
import com.obtazo.speedup.manager.ProcessManager;
import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitup2.TuneItUpApplication;
import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.router.interceptor.AppUseState;
import com.obtazo.tuneitupcommon.utils.SpaceFormatUtil;
import com.obtazo.tuneitupcommon.viewcontrols.OverheadActionView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MainActivityViewModel extends ViewModel {

    /**
     * True while a speed-up run is active; stops a second overlapping run and is cleared at 100
     * percent, on error, on completion and in onCleared.
     */
    public ObservableBoolean mIsRunningSpeedUp = new ObservableBoolean();

    /**
     * Holds a resolved colour int, not a resource id; it starts green and follows the banner level
     * after each refresh.
     */
    public ObservableInt mRingProgressColor = new ObservableInt();
    /**
     * Run progress as a fraction from 0 to 1, derived from the 0 to 100 value in each speed-up
     * emission.
     */
    public ObservableField<Float> mProgress = new ObservableField<>();
    /**
     * Package being processed during a run; after the final step it holds the freed-memory message
     * instead.
     */
    public ObservableField<String> mPackageName = new ObservableField<>();

    public ObservableField<String> mTipText = new ObservableField<>();
    public ObservableField<String> mTopText = new ObservableField<>();
    public ObservableField<String> mBelowText = new ObservableField<>();

    private MutableLiveData<OverheadActionView.OverHeadInfo> mOverHeadInfo;
    private MutableLiveData<Boolean> mHasUseAppStatePermission;
    private Disposable mOverHeadSubscribe;
    private Disposable mSpeedUpSubscribe;
    private ProcessManager processManager;
    /**
     * Shared between onSpeedUpEvent, which records it, and onNext, which subtracts it from the
     * free memory at 100 percent.
     */
    private long beforeFreeMemory = 0;

    private Handler mHandler = null;
    /**
     * Application context, so the model keeps no reference to an activity that a rotation
     * destroys.
     */
    private Context mContext = BaseApplication.getInstance().getApplicationContext();

    public MainActivityViewModel() {
        mHandler = new Handler(Looper.getMainLooper());

        processManager = ProcessManager.getInstance();

        mIsRunningSpeedUp.set(false);
        mProgress.set(0f);
        mTipText.set(mContext.getString(R.string.speedupsys_Kill));
        mTopText.set(mContext.getString(R.string.common_continue));
        mBelowText.set(mContext.getString(R.string.common_go_to_overview));

        mRingProgressColor.set(mContext.getResources().getColor(R.color.common_ring_progress_green));
    }

    public void refreshOverHead() {

        // Pairs one memory reading with one storage summary. The work runs on the io scheduler and
        // the result is delivered on the main thread, where LiveData.setValue must be called. A
        // refresh still pending from an earlier resume is disposed first.
        if (mOverHeadSubscribe != null) {
            mOverHeadSubscribe.dispose();
        }
        // zip combines the n-th memory reading with the n-th storage summary, so a banner is built
        // only once both sources have produced a value.
        mOverHeadSubscribe = Observable.zip(ProcessManager.getInstance().getMemoryInfoObservable(), StorageSummaryManager.getInstance().getSummaryInfoObservable(),
                new BiFunction<ActivityManager.MemoryInfo, SummaryInfo, OverheadActionView.OverHeadInfo>() {

                    @Override
                    public OverheadActionView.OverHeadInfo apply(ActivityManager.MemoryInfo memoryInfo, SummaryInfo summaryInfo) throws Exception {

                        OverheadActionView.OverHeadInfo overHeadInfo = OverheadActionView.OverHeadInfo.getDefault();

                        float availMemSize = memoryInfo.availMem;
                        float totalMemSize = memoryInfo.totalMem;

                        // Example: 1.5 GB free of 8 GB gives 18.75, below 20, so RAM is low. If
                        // totalMem were 0 the division gives NaN or infinity, neither below 20, so
                        // RAM is not flagged.
                        float freeRAMPercent = (availMemSize / totalMemSize) * 100f;

                        //低于“20% ”，就会黄色警告
                        boolean isLowRAM = freeRAMPercent < 20;

                        //可用存储低于 30%的时候，存储显示黄色警告
                        boolean isLowStorage = summaryInfo.freeStoragePercent.get().intValue() < 30;

                        //可用存储低于 %8的时候，存储显示红色色警告
                        boolean isVeryLowStorage = summaryInfo.freeStoragePercent.get().intValue() > 8 ? false : true;

                        // Checked first, so storage at or below 8 percent is red state6 whatever
                        // the RAM reading. intValue drops any fraction, so 8.7 percent counts as 8
                        // and is very low, while 9 percent falls to the below-30 test. Next come
                        // both low (red), RAM alone (yellow), then storage alone (yellow).
                        if (isVeryLowStorage) {
                            overHeadInfo.attentionType = OverheadActionView.AttentionType.errorRed;
                            overHeadInfo.content = TuneItUpApplication.getInstance().getString(R.string.common_overhead_state6);
                        } else if (isLowRAM && isLowStorage) {
                            overHeadInfo.attentionType = OverheadActionView.AttentionType.errorRed;
                            overHeadInfo.content = TuneItUpApplication.getInstance().getString(R.string.common_overhead_state11);
                        } else if (isLowRAM) {
                            overHeadInfo.attentionType = OverheadActionView.AttentionType.warningYellow;
                            overHeadInfo.content = TuneItUpApplication.getInstance().getString(R.string.common_overhead_state2);
                        } else if (isLowStorage) {
                            overHeadInfo.attentionType = OverheadActionView.AttentionType.warningYellow;
                            overHeadInfo.content = TuneItUpApplication.getInstance().getString(R.string.common_overhead_state5);
                        } else if (isLowRAM || isLowStorage) {
                            if (!isLowStorage) {
                                overHeadInfo.attentionType = OverheadActionView.AttentionType.normalGreen;
                                overHeadInfo.content = TuneItUpApplication.getInstance().getString(R.string.common_overhead_state4);
                            } else if (!isLowRAM) {
                                overHeadInfo.attentionType = OverheadActionView.AttentionType.normalGreen;
                                overHeadInfo.content = TuneItUpApplication.getInstance().getString(R.string.common_overhead_state1);
                            }
                        }
                        // When neither RAM nor storage is low, no branch runs and the object from
                        // getDefault is returned unchanged.
                        return overHeadInfo;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<OverheadActionView.OverHeadInfo>() {
            @Override
            public void accept(OverheadActionView.OverHeadInfo overHeadInfo) throws Exception {
                ((MutableLiveData<OverheadActionView.OverHeadInfo>) getOverHeadInfo()).setValue(overHeadInfo);
                // errorRed and any level other than green or yellow get the red ring colour.
                if (overHeadInfo.attentionType == OverheadActionView.AttentionType.normalGreen) {
                    mRingProgressColor.set(mContext.getResources().getColor(R.color.common_ring_progress_green));
                } else if (overHeadInfo.attentionType == OverheadActionView.AttentionType.warningYellow) {
                    mRingProgressColor.set(mContext.getResources().getColor(R.color.common_ring_progress_yellow));
                } else {
                    mRingProgressColor.set(mContext.getResources().getColor(R.color.common_ring_progress_red));
                }
            }
        });
    }

    /**
     * Created on first call holding null. setValue must run on the main thread, which holds for
     * the activity's process and for the main-thread subscriber in refreshOverHead.
     */
    public LiveData<OverheadActionView.OverHeadInfo> getOverHeadInfo() {
        if (mOverHeadInfo == null) {
            mOverHeadInfo = new MutableLiveData<>();
            mOverHeadInfo.setValue(null);
        }
        return mOverHeadInfo;
    }

    /**
     * Starts true, so the activity's observer requests nothing until onSpeedUpEvent finds
     * usage-stats access missing.
     */
    public LiveData<Boolean> hasUseAppStatePermission() {
        if (mHasUseAppStatePermission == null) {
            mHasUseAppStatePermission = new MutableLiveData<>();
            mHasUseAppStatePermission.setValue(true);
        }
        return mHasUseAppStatePermission;
    }

    /**
     * Does nothing while a run is active. Without usage-stats access it only posts false, which
     * the activity turns into a permission request, and no run starts.
     */
    public void onSpeedUpEvent() {
        if (mIsRunningSpeedUp.get()) {
            return;
        }

        if (!AppUseState.hasPermissionToUsageStats(mContext)) {
            // Writes the field directly, so it is null unless hasUseAppStatePermission has been
            // called.
            mHasUseAppStatePermission.setValue(false);
            return;
        }

        mIsRunningSpeedUp.set(true);
        // Each run measures its released memory against the free memory as it starts.
        beforeFreeMemory = processManager.getFreeMemory();

        // No scheduler is set here, so the callbacks run on whatever thread
        // speedUpSystemObservable emits on.
        processManager.speedUpSystemObservable().subscribe(new Observer<Map<String, Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so onCleared can stop a run still in progress when the model is discarded.
                mSpeedUpSubscribe = d;
            }

            @Override
            public void onNext(Map<String, Object> map) {

                // Expects progress as an Integer from 0 to 100 and packageName as a String; for
                // example, 37 becomes 0.37.
                int progress = (int) map.get("progress");
                float progress_f = progress / 100.0f;
                String packageName = (String) map.get("packageName");

                mPackageName.set(packageName);
                mProgress.set(progress_f);

                // Only a reported progress of 100 gives exactly 1. Example: free memory of 1200
                // before and 1500 after gives 300 and the release message; equal or lower free
                // memory shows the already-sped-up message instead.
                if (progress_f == 1) {
                    long afterFreeMemory = processManager.getFreeMemory();
                    long releaseMemory = afterFreeMemory - beforeFreeMemory;
                    if (releaseMemory > 0) {
                        mPackageName.set(String.format(mContext.getString(R.string.speedupsys_release_memory), SpaceFormatUtil.toStringFloat(releaseMemory)));
                    } else {
                        mPackageName.set(mContext.getString(R.string.speedupsys_has_been_speed_up));
                    }
                    // The run counts as finished here even if the stream has not yet completed, so
                    // a new run can start once 100 percent is reached.
                    mIsRunningSpeedUp.set(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed run leaves no partial progress or package name behind.
                mProgress.set(0f);
                mPackageName.set(null);
                mIsRunningSpeedUp.set(false);
            }

            @Override
            public void onComplete() {
                // Also covers a stream that completes before reaching 100 percent.
                mIsRunningSpeedUp.set(false);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (mOverHeadSubscribe != null && !mOverHeadSubscribe.isDisposed()) {
            mOverHeadSubscribe.dispose();
            mOverHeadSubscribe = null;
        }

        // Stops a run still in progress, so its callbacks no longer update the fields.
        if (mSpeedUpSubscribe != null && !mSpeedUpSubscribe.isDisposed()) {
            mSpeedUpSubscribe.dispose();
        }

        mIsRunningSpeedUp.set(false);
    }
}
