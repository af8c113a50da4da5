/*
 * Drives the junk scan and clean screen from the shared GarbageDataRepository's LiveData. initData
 * must run first, on a thread with a Looper, because the observers post delayed work through
 * mHandler. scanData observes the scan results and gathers file entries into mFileList. Once a
 * total size arrives, it switches either to a nothing-to-clean state or to an offer to clean.
 * deleteOnclick then either finishes the Activity or hands mFileList to the repository and follows
 * its progress and cleaned size. isCleanComplete tells the view when a path is done, five seconds
 * after the final result.
 */
package com.obtazo.cleanup.activity.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.entity.FileEntity;
import com.obtazo.cleanup.model.GarbageDataRepository;
import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.utils.SpaceFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>title: com.obtazo.cleanup.activity.viewmodel.GarbageDataViewModel</p>
 */

public class GarbageDataViewModel extends ViewModel {

    private Context mContext;
    /**
     * Files found by the scan; deleteOnclick passes this list to the repository for deletion.
     */
    private List<FileEntity> mFileList = new ArrayList<>();
    private MutableLiveData<Boolean> isCleanComplete = new MutableLiveData<>(false);
    /**
     * Once true, the main button closes the screen instead of starting a clean.
     */
    private boolean mIsCleaned;
    public ObservableField<String> uselessSize = new ObservableField<>();
    public ObservableField<String> apkSize = new ObservableField<>();
    /**
     * A fraction from 0 to 1: initData sets 0.01, the useless-size result 0.49 and the total-size
     * result 1.
     */
    public ObservableField<Float> progress = new ObservableField<>();
    public ObservableField<String> progressText = new ObservableField<>();
    public ObservableField<String> buttonTopText = new ObservableField<>();
    public ObservableField<String> buttonBelowText = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>();

    private Handler mHandler = null;
    // The observers this model puts on the process-wide repository, removed again in onCleared.
    private Observer<Long> mUselessSizeObserver;
    private Observer<Long> mApkSizeObserver;
    private Observer<List<FileEntity>> mFileListObserver;
    private Observer<Long> mTotalSizeObserver;
    private Observer<Integer> mCleaningProgressObserver;
    private Observer<Long> mCleanedSizeObserver;

    /**
     * Both go true when a scan or clean starts; a non-zero total size turns both false five
     * seconds later.
     */
    public ObservableBoolean showProgress = new ObservableBoolean();
    public ObservableBoolean needProgressRunning = new ObservableBoolean();

    public void initData(Context context) {
        mContext = context;
        mIsCleaned = false;
        // Bound to the calling thread's Looper, so every delayed runnable below runs on the thread
        // that called initData.
        mHandler = new Handler(Looper.myLooper());
        progress.set(0.01f);
        showProgress.set(true);
        needProgressRunning.set(false);
        buttonTopText.set("");
        buttonBelowText.set("");
    }

    public LiveData<Boolean> isCleanComplete() {
        return isCleanComplete;
    }

    /**
     * Each call replaces the observers of the previous call. mFileList is only appended to, never
     * cleared, so every file-list emission adds its entries again.
     */
    public void scanData() {
        removeScanObservers();

        progressText.set(BaseApplication.getInstance().getString(R.string.cleanup_checking_for_junk_files));
        needProgressRunning.set(true);
        // setValue, unlike postValue, must be called on the main thread, and so must the
        // observeForever calls below.
        isCleanComplete.setValue(false);

        GarbageDataRepository.getInstance().getUselessDataSize().observeForever(mUselessSizeObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long uselessDataSize) {
                uselessSize.set(SpaceFormatUtil.toStringFloat(uselessDataSize));
                progress.set(0.49f);
            }
        });

        GarbageDataRepository.getInstance().getApkDataSize().observeForever(mApkSizeObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long apkDataSize) {
                apkSize.set(SpaceFormatUtil.toStringFloat(apkDataSize));
            }
        });

        GarbageDataRepository.getInstance().getFileList().observeForever(mFileListObserver = new Observer<List<FileEntity>>() {
            @Override
            public void onChanged(List<FileEntity> fileEntityList) {
                mFileList.addAll(fileEntityList);
            }
        });

        GarbageDataRepository.getInstance().getTotalSize().observeForever(mTotalSizeObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long totalSize) {
                // A zero total means nothing to clean. mIsCleaned is set at once, so a button
                // press finishes the screen, while the message and the completion signal wait five
                // seconds.
                if (totalSize == 0L) {
                    // 没有垃圾数据
                    progress.set(1f);
                    mIsCleaned = true;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressText.set(BaseApplication.getInstance().getString(R.string.cleanup_no_garbage_date));
                            buttonTopText.set(BaseApplication.getInstance().getString(R.string.common_continue));
                            buttonBelowText.set(BaseApplication.getInstance().getString(R.string.common_go_to_overview));
                            isCleanComplete.postValue(true);
                        }
                    }, 5000);

                } else {
                    // A non-zero total changes the tip and button labels at once to offer
                    // cleaning, and hides the progress display five seconds later. isCleanComplete
                    // stays false until cleaning finishes.
                    progress.set(1f);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showProgress.set(false);
                            needProgressRunning.set(false);
                        }
                    }, 5000);
                    tipText.set(String.format(BaseApplication.getInstance().getString(R.string.cleanup_free_up), SpaceFormatUtil.toStringFloat(totalSize)));
                    buttonTopText.set(BaseApplication.getInstance().getString(R.string.cleanup_cleaned_up_storage));
                    buttonBelowText.set(BaseApplication.getInstance().getString(R.string.cleanup_quick_removal));
                }
            }
        });
    }

    public void deleteOnclick() {

        // mContext must be an Activity here. A press while a clean is under way does nothing.
        if (mIsCleaned) {
            ((Activity) mContext).finish();
        } else if (mCleaningProgressObserver == null) {
            progressText.set(BaseApplication.getInstance().getString(R.string.cleanup_Cleaning_up));
            showProgress.set(true);
            needProgressRunning.set(true);
            // During cleaning, progress takes the repository's integer percent as the 0..1 fraction
            // used while scanning. For example, 50 becomes 0.5.
            progress.set(0f);
            // Registered before deleteGarbageData, so progress emitted by the delete is observed.
            GarbageDataRepository.getInstance().getCleaningProgress().observeForever(mCleaningProgressObserver = new Observer<Integer>() {
                @Override
                public void onChanged(Integer percent) {
                    progress.set(percent / 100f);
                }
            });
            GarbageDataRepository.getInstance().deleteGarbageData(mFileList);
            // If this LiveData already holds a value, observeForever delivers it straight away, as
            // it does for any new observer.
            GarbageDataRepository.getInstance().getCleanedDataSize().observeForever(mCleanedSizeObserver = new Observer<Long>() {
                @Override
                public void onChanged(final Long cleanedSize) {
                    // The progress text and completion signal appear five seconds after the
                    // cleaned size arrives, while mIsCleaned and the button labels change at once.
                    // A size of 0 shows the no-garbage message instead of the amount.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (cleanedSize == 0) {
                                progressText.set(BaseApplication.getInstance().getString(R.string.cleanup_no_garbage_date));
                            } else {
                                progressText.set("Cleaned up " + SpaceFormatUtil.toStringFloat(cleanedSize) + " of storage");
                            }
                            isCleanComplete.postValue(true);
                        }
                    }, 5000);

                    mIsCleaned = true;
                    buttonTopText.set(BaseApplication.getInstance().getString(R.string.common_continue));
                    buttonBelowText.set(BaseApplication.getInstance().getString(R.string.common_go_to_overview));
                }
            });
            GarbageDataRepository.getInstance().cleanLiveDataSize();
        }
    }

    /**
     * Removes only the four scan observers; onCleared removes the cleaning observers.
     */
    private void removeScanObservers() {
        GarbageDataRepository.getInstance().getUselessDataSize().removeObserver(mUselessSizeObserver);
        GarbageDataRepository.getInstance().getApkDataSize().removeObserver(mApkSizeObserver);
        GarbageDataRepository.getInstance().getFileList().removeObserver(mFileListObserver);
        GarbageDataRepository.getInstance().getTotalSize().removeObserver(mTotalSizeObserver);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops the Activity reference and the repository's hold on this model once it is cleared.
        mContext = null;
        removeScanObservers();
        GarbageDataRepository.getInstance().getCleaningProgress().removeObserver(mCleaningProgressObserver);
        GarbageDataRepository.getInstance().getCleanedDataSize().removeObserver(mCleanedSizeObserver);
    }
}
