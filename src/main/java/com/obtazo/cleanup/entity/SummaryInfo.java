/*
 * Holds the storage summary as observable fields for data binding, starting with no SD card, "0
 * MB" of free device storage, an empty SD card value and zero percent free.
 */
package com.obtazo.cleanup.entity;

import androidx.databinding.ObservableField;

public class SummaryInfo {
    public final ObservableField<Boolean> hasSDCard = new ObservableField<>();
    public final ObservableField<String> freeDeviceStorage = new ObservableField<>();
    public final ObservableField<String> freeSDCardStorage = new ObservableField<>();
    public final ObservableField<Integer> freeStoragePercent = new ObservableField<>();

    public SummaryInfo(){
        hasSDCard.set(false);
        freeDeviceStorage.set("0 MB");
        freeSDCardStorage.set("");
        freeStoragePercent.set(0);
    }
}
