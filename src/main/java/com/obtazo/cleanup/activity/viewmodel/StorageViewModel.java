/*
 * Exposes the internal storage free percentage as LiveData for a view to observe.
 */
package com.obtazo.cleanup.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obtazo.cleanup.storage.StorageSummaryManager;

/**
 * <p>title: com.obtazo.cleanup.activity.viewmodel.StorageViewModel</p>
 */

public class StorageViewModel extends ViewModel {

    // 首次调用 getStorageFreePercent 时创建
    private MutableLiveData<Integer> mStorageFreePercent = null;

    /**
     * Each call re-reads the percentage and sets it on the same LiveData, so existing observers
     * get the new value. Because it uses setValue, it must be called on the main thread.
     */
    public LiveData<Integer> getStorageFreePercent() {
        if (mStorageFreePercent == null) {
            mStorageFreePercent = new MutableLiveData<>();
        }
        int percent = StorageSummaryManager.getInstance().getInternalCardFreeStoragePercent();
        mStorageFreePercent.setValue(percent);
        return mStorageFreePercent;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
