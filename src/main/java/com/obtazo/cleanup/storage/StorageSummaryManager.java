/*
 * Builds a SummaryInfo snapshot of storage: formatted free internal space, whether an SD card is
 * present, the card's formatted free space if so, and free internal space as a whole percent.
 * getSummaryInfo does this on the calling thread. getSummaryInfoObservable repeats the same steps
 * for each subscription on the io scheduler.
 */
package com.obtazo.cleanup.storage;

import com.obtazo.cleanup.entity.SummaryInfo;
import com.obtazo.tuneitupcommon.utils.DeviceStorageUtil;
import com.obtazo.tuneitupcommon.utils.SpaceFormatUtil;
import com.obtazo.tuneitupcommon.utils.SpaceSize;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public class StorageSummaryManager {
    private static StorageSummaryManager sInstance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private StorageSummaryManager() {
    }

    public static StorageSummaryManager getInstance() {
        if (null == sInstance) {
            synchronized (StorageSummaryManager.class) {
                if (null == sInstance) {
                    sInstance = new StorageSummaryManager();
                }
            }
        }
        return sInstance;
    }

    public SummaryInfo getSummaryInfo() {
        SummaryInfo summaryInfo = new SummaryInfo();
        summaryInfo.freeDeviceStorage.set(getInternalCardFreeStorage());
        summaryInfo.hasSDCard.set(hasSDCard());
        // When no card is reported, freeSDCardStorage is left unset.
        if (summaryInfo.hasSDCard.get()) {
            summaryInfo.freeSDCardStorage.set(getSDCardFreeStorage());
        }
        summaryInfo.freeStoragePercent.set(getInternalCardFreeStoragePercent());
        return summaryInfo;
    }

    public Observable<SummaryInfo> getSummaryInfoObservable() {
        Observable<SummaryInfo> observable = Observable.create(new ObservableOnSubscribe<SummaryInfo>() {
            @Override
            public void subscribe(ObservableEmitter<SummaryInfo> emitter) throws Exception {
                SummaryInfo summaryInfo = new SummaryInfo();
                summaryInfo.freeDeviceStorage.set(getInternalCardFreeStorage());
                summaryInfo.hasSDCard.set(hasSDCard());
                if (summaryInfo.hasSDCard.get()) {
                    summaryInfo.freeSDCardStorage.set(getSDCardFreeStorage());
                }
                summaryInfo.freeStoragePercent.set(getInternalCardFreeStoragePercent());
                emitter.onNext(summaryInfo);
                emitter.onComplete();
            }
        });

        // There is no observeOn, so subscribers receive the result on the io thread unless they
        // switch threads themselves.
        return observable.subscribeOn(Schedulers.io());
    }

    private String getInternalCardFreeStorage() {
        return SpaceFormatUtil.toStringFloat(DeviceStorageUtil.getInternalSpaceSize().free);
    }

    /**
     * Returns an empty string when DeviceStorageUtil gives no card size, even if hasSDCard
     * reported a card.
     */
    private String getSDCardFreeStorage() {
        SpaceSize sdCardSpaceSize = DeviceStorageUtil.getSDCardSpaceSize();
        if (null != sdCardSpaceSize) {
            return SpaceFormatUtil.toStringFloat(sdCardSpaceSize.free);
        }
        return "";
    }

    public int getInternalCardFreeStoragePercent() {
        SpaceSize internalSpaceSize = DeviceStorageUtil.getInternalSpaceSize();
        // Divides as floats before scaling, then truncates: 3.7 GB free of 32 GB gives 11.56,
        // reported as 11. With a total of 0 the division yields NaN or infinity instead of
        // throwing, and the cast turns these into 0 or Integer.MAX_VALUE.
        return (int) ((float) internalSpaceSize.free / internalSpaceSize.total * 100);
    }

    private boolean hasSDCard() {
        return DeviceStorageUtil.hasSDCard();
    }

}
