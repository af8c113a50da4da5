/*
 * Holds the clean-up screen's storage summary and a running display of how much has been cleaned.
 * The cleaned-size text follows the repository's LiveData through an observer added in the
 * constructor and removed in onCleared.
 */
package com.obtazo.cleanup.activity.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.obtazo.cleanup.entity.SummaryInfo;
import com.obtazo.cleanup.model.GarbageDataRepository;
import com.obtazo.cleanup.storage.StorageSummaryManager;
import com.obtazo.tuneitupcommon.utils.SpaceFormatUtil;

/**
 * <p>title: com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel</p>
 */

public class CleanUpViewModel extends ViewModel {
    public final ObservableField<SummaryInfo> summaryInfo = new ObservableField<>();
    public final ObservableField<String> cleanedStorage = new ObservableField<>();
    private Observer<Long> mCleanedSizeObserver;

    public CleanUpViewModel() {
        // Shown until the repository emits a cleaned size.
        cleanedStorage.set("0.0 MB");
        // observeForever has no lifecycle owner. Updates keep arriving whether or not a view is
        // attached, until onCleared removes the observer.
        GarbageDataRepository.getInstance().getCleanedDataSize().observeForever(mCleanedSizeObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long cleanedSize) {
                cleanedStorage.set(SpaceFormatUtil.toStringFloat(cleanedSize));
            }
        });
    }

    /**
     * Pulls a snapshot synchronously, so the bound view changes only when this is called again.
     */
    public void getStorageSummary() {
        SummaryInfo info = StorageSummaryManager.getInstance().getSummaryInfo();
        summaryInfo.set(info);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removal needs the same observer instance, so the constructor keeps it in
        // mCleanedSizeObserver.
        GarbageDataRepository.getInstance().getCleanedDataSize().removeObserver(mCleanedSizeObserver);
    }
}
