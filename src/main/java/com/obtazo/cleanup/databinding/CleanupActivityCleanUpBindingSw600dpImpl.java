/*
 * Binds a clean-up summary screen's views to a view model's observable fields: sizes, free-space
 * percentage, cleaned amount and whether an SD card is present. Setting the view model or any
 * observed field ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits, re-reads only the fields whose masks match, and pushes the values into the
 * views. Six local field slots (0 to 5) hold listeners on the nested ObservableFields, and
 * updateRegistration moves them each pass so that a replaced summaryInfo is followed instead of
 * the old one.
 */
package com.obtazo.cleanup.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.obtazo.cleanup.BR;
import com.obtazo.cleanup.R;
import com.obtazo.tuneitupcommon.viewcontrols.CircleProgressbar;

public class CleanupActivityCleanUpBindingSw600dpImpl extends CleanupActivityCleanUpBinding {

    /**
     * Null because no view is found by id; every bound view is found through the tags read by
     * mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    private final CircleProgressbar mboundView1;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView7;

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.summaryInfo
        flag 1 (0x2L): viewModel.summaryInfo.freeDeviceStorage
        flag 2 (0x4L): viewModel.cleanedStorage
        flag 3 (0x8L): viewModel.summaryInfo.hasSDCard
        flag 4 (0x10L): viewModel.summaryInfo.freeSDCardStorage
        flag 5 (0x20L): viewModel.summaryInfo.freeStoragePercent
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): static texts
        flag 8 (0x100L): viewModel.summaryInfo.hasSDCard.get() is false
        flag 9 (0x200L): viewModel.summaryInfo.hasSDCard.get() is true
    flag mapping end*/

    // constructor
    public CleanupActivityCleanUpBindingSw600dpImpl(
            DataBindingComponent bindingComponent,
            View root
    ) {
        // mapBindings walks the root and fills an 8-slot array, indexes 0 to 7, which the private
        // constructor casts to the concrete view types.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CleanupActivityCleanUpBindingSw600dpImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // 6 is the number of observable local field slots, matching cases 0 to 5 in onFieldChange
        // and the updateRegistration ids.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );

        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once mapping has found the view, because the tag was only there to
        // locate it.
        mboundView0.setTag(null);

        mboundView1 = (com.obtazo.tuneitupcommon.viewcontrols.CircleProgressbar) bindings[1];
        mboundView1.setTag(null);

        mboundView3 = (android.widget.TextView) bindings[3];
        mboundView3.setTag(null);

        mboundView5 = (android.widget.TextView) bindings[5];
        mboundView5.setTag(null);

        mboundView7 = (android.widget.TextView) bindings[7];
        mboundView7.setTag(null);

        txtcleanedStorage.setTag(null);
        txtfreeDeviceStorage.setTag(null);
        txtfreeSDCardStorage.setTag(null);

        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Queues the first full bind; without it the views would stay empty until some field
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the static-texts bit is set, but 0x80 is part of every mask in executeBindings,
            // so every view is rebound.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the view-model bit or a field bit, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask in executeBindings, so a new view model, or null, rebinds
            // every view and moves every field registration.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 0 is summaryInfo, 2 is
        // cleanedStorage and 1, 3, 4 and 5 are the fields inside SummaryInfo.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSummaryInfo((ObservableField<com.obtazo.cleanup.entity.SummaryInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelSummaryInfoFreeDeviceStorage((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCleanedStorage((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSummaryInfoHasSDCard((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSummaryInfoFreeSDCardStorage((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSummaryInfoFreeStoragePercent((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSummaryInfo(ObservableField<com.obtazo.cleanup.entity.SummaryInfo> viewModelSummaryInfo, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks the bit;
        // any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryInfoFreeDeviceStorage(ObservableField<java.lang.String> viewModelSummaryInfoFreeDeviceStorage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCleanedStorage(ObservableField<java.lang.String> viewModelCleanedStorage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryInfoHasSDCard(ObservableField<java.lang.Boolean> viewModelSummaryInfoHasSDCard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryInfoFreeSDCardStorage(ObservableField<java.lang.String> viewModelSummaryInfoFreeSDCardStorage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryInfoFreeStoragePercent(ObservableField<java.lang.Integer> viewModelSummaryInfoFreeStoragePercent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock so that a change arriving while views are
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String stringTextFlag = null;
        String stringUnitCleanedSize = null;
        java.lang.String viewModelSummaryInfoFreeSDCardStorageGet = null;
        java.lang.Integer viewModelSummaryInfoFreeStoragePercentGet = null;
        int viewModelSummaryInfoHasSDCardViewVISIBLEViewINVISIBLE = 0;
        com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel viewModel = mViewModel;
        java.lang.String viewModelSummaryInfoFreeDeviceStorageGet = null;
        com.obtazo.cleanup.entity.SummaryInfo viewModelSummaryInfoGet = null;
        java.lang.String viewModelCleanedStorageGet = null;
        java.lang.Boolean viewModelSummaryInfoHasSDCardGet = null;
        androidx.databinding.ObservableField<com.obtazo.cleanup.entity.SummaryInfo> viewModel_summaryInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModel_cleanedStorage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSummaryInfo_freeDeviceStorage = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSummaryInfo_freeStoragePercent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSummaryInfo_hasSDCard = null;
        boolean viewModelSummaryInfoHasSDCardGetUnboxed = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSummaryInfo_freeSDCardStorage = null;

        // 0xfb is every bit except 0x4, so summaryInfo is read for any change apart from
        // cleanedStorage alone; its value feeds all four nested reads below.
        if ((dirtyFlags & 0xfbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.summaryInfo
                    viewModel_summaryInfo = viewModel.summaryInfo;
                }
                // Registering even when viewModel_summaryInfo is null moves slot 0 off any earlier
                // field, so an old summaryInfo no longer triggers rebinds.
                updateRegistration(0, viewModel_summaryInfo);


                if (viewModel_summaryInfo != null) {
                    // read viewModel.summaryInfo.get()
                    viewModelSummaryInfoGet = viewModel_summaryInfo.get();
                }


        }
        // 0xc4 means cleanedStorage changed, the view model changed, or a full invalidate.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.cleanedStorage
                    viewModel_cleanedStorage = viewModel.cleanedStorage;
                }
                updateRegistration(2, viewModel_cleanedStorage);


                if (viewModel_cleanedStorage != null) {
                    // read viewModel.cleanedStorage.get()
                    viewModelCleanedStorageGet = viewModel_cleanedStorage.get();
                }
        }
        // 0xc3 adds the summaryInfo bit, because a new SummaryInfo object brings a different
        // freeDeviceStorage field that must be re-read and re-registered.
        if ((dirtyFlags & 0xc3L) != 0) {



                if (viewModelSummaryInfoGet != null) {
                    // read viewModel.summaryInfo.get().freeDeviceStorage
                    viewModelSummaryInfo_freeDeviceStorage = viewModelSummaryInfoGet.freeDeviceStorage;
                }
                updateRegistration(1, viewModelSummaryInfo_freeDeviceStorage);


                if (viewModelSummaryInfo_freeDeviceStorage != null) {
                    // read viewModel.summaryInfo.get().freeDeviceStorage.get()
                    viewModelSummaryInfoFreeDeviceStorageGet = viewModelSummaryInfo_freeDeviceStorage.get();
                }
        }
        // 0xd1 covers freeSDCardStorage (0x10) plus summaryInfo, view model and invalidate.
        if ((dirtyFlags & 0xd1L) != 0) {

                if (viewModelSummaryInfoGet != null) {
                    // read viewModel.summaryInfo.get().freeSDCardStorage
                    viewModelSummaryInfo_freeSDCardStorage = viewModelSummaryInfoGet.freeSDCardStorage;
                }
                updateRegistration(4, viewModelSummaryInfo_freeSDCardStorage);


                if (viewModelSummaryInfo_freeSDCardStorage != null) {
                    // read viewModel.summaryInfo.get().freeSDCardStorage.get()
                    viewModelSummaryInfoFreeSDCardStorageGet = viewModelSummaryInfo_freeSDCardStorage.get();
                }
        }
        // 0xc9 covers hasSDCard (0x8) plus summaryInfo, view model and invalidate.
        if ((dirtyFlags & 0xc9L) != 0) {



                if (viewModelSummaryInfoGet != null) {
                    // read viewModel.summaryInfo.get().hasSDCard
                    viewModelSummaryInfo_hasSDCard = viewModelSummaryInfoGet.hasSDCard;
                }
                updateRegistration(3, viewModelSummaryInfo_hasSDCard);


                if (viewModelSummaryInfo_hasSDCard != null) {
                    // read viewModel.summaryInfo.get().hasSDCard.get()
                    viewModelSummaryInfoHasSDCardGet = viewModelSummaryInfo_hasSDCard.get();
                }


                // read safeUnbox(viewModel.summaryInfo.get().hasSDCard.get())
                viewModelSummaryInfoHasSDCardGetUnboxed = ViewDataBinding.safeUnbox(viewModelSummaryInfoHasSDCardGet);

            if((dirtyFlags & 0xc9L) != 0) {
                if(viewModelSummaryInfoHasSDCardGetUnboxed) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // viewModel.summaryInfo.get().hasSDCard.get() ?  View.VISIBLE : View.INVISIBLE
                viewModelSummaryInfoHasSDCardViewVISIBLEViewINVISIBLE = ((viewModelSummaryInfoHasSDCardGetUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0xe1 covers freeStoragePercent (0x20) plus summaryInfo, view model and invalidate; the
        // same mask gates the progress bar update below.
        if ((dirtyFlags & 0xe1L) != 0) {

                if (viewModelSummaryInfoGet != null) {
                    // read viewModel.summaryInfo.get().freeStoragePercent
                    viewModelSummaryInfo_freeStoragePercent = viewModelSummaryInfoGet.freeStoragePercent;
                }
                updateRegistration(5, viewModelSummaryInfo_freeStoragePercent);


                if (viewModelSummaryInfo_freeStoragePercent != null) {
                    // read viewModel.summaryInfo.get().freeStoragePercent.get()
                    viewModelSummaryInfoFreeStoragePercentGet = viewModelSummaryInfo_freeStoragePercent.get();
                }
        }

        // Resource strings are fixed, so they are loaded only on invalidateAll (0x80) and not on
        // data changes.
        if ((dirtyFlags & 0x80L) != 0) {
                // read @string/cleanup_free_device_storage
                stringTextFlag = mboundView3.getResources().getString(R.string.cleanup_free_device_storage);
                // read @string/cleanup_cleaned_storage
                stringUnitCleanedSize = mboundView5.getResources().getString(R.string.cleanup_cleaned_storage);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
                // the progress bar receives the observable field itself
                this.mboundView1.setPercent(viewModelSummaryInfo_freeStoragePercent);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringTextFlag);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringUnitCleanedSize);
                // This label is fixed text; its visibility follows hasSDCard under the 0xc9 block
                // below.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7.getResources().getString(R.string.cleanup_free_sd_card_storage));
        }
        if ((dirtyFlags & 0xc9L) != 0) {

                this.mboundView7.setVisibility(viewModelSummaryInfoHasSDCardViewVISIBLEViewINVISIBLE);
                // The label and the SD card value share one visibility, so both appear or hide
                // together.
                this.txtfreeSDCardStorage.setVisibility(viewModelSummaryInfoHasSDCardViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // A null value, when there is no view model or no field, is passed through to the
                // adapter as is.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtcleanedStorage, viewModelCleanedStorageGet);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtfreeDeviceStorage, viewModelSummaryInfoFreeDeviceStorageGet);
        }
        if ((dirtyFlags & 0xd1L) != 0) {

                // The SD card text is set whenever 0xd1 matches, while its visibility follows the
                // separate hasSDCard mask.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtfreeSDCardStorage, viewModelSummaryInfoFreeSDCardStorageGet);
        }
    }
}
