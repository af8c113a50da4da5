/*
 * Binds a CleanUpViewModel to the clean-up screen, which has a circular progress bar, three
 * storage value texts, three fixed labels, and SD card views shown or hidden by a boolean. The
 * model exposes cleanedStorage directly and a summaryInfo ObservableField whose SummaryInfo object
 * holds four more observable fields. Because of that nesting, a change to summaryInfo must re-read
 * and re-register all four inner fields. Field ids 0 to 5 map change callbacks to flag bits 0x1 to
 * 0x20, setViewModel adds 0x40 and invalidateAll uses 0x80. executeBindings consumes those bits
 * and updates only the views whose mask they hit.
 */
package com.obtazo.cleanup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.cleanup.BR;
import com.obtazo.cleanup.R;

public class CleanupActivityCleanUpBindingImpl extends CleanupActivityCleanUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed; the eight slots filled by mapBindings cover every view this
        // class uses.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.obtazo.tuneitupcommon.viewcontrols.CircleProgressbar mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;

    public CleanupActivityCleanUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: 0 is the root, 1 the progress bar, 3, 5 and 7 the labels, and 2,
        // 4 and 6 the value TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CleanupActivityCleanUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable fields can be registered (local ids 0 to 5); slot 4 becomes
        // txtcleanedStorage, slot 2 txtfreeDeviceStorage and slot 6 txtfreeSDCardStorage.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obtazo.tuneitupcommon.viewcontrols.CircleProgressbar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.txtcleanedStorage.setTag(null);
        this.txtfreeDeviceStorage.setTag(null);
        this.txtfreeSDCardStorage.setTag(null);
        setRootTag(root);
        // Flags a full rebind, so the labels and every value are applied on the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask used by executeBindings (0xff, 0xfb, 0xc3, 0xc9, 0xd1,
                // 0xe1, 0xc4 and the label check), so assigning it alone reruns all bindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every value mask, so a new model re-reads all six fields and moves their
            // registrations to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case casts the changed object to the field type that executeBindings
                // registered under that local id.
                return onChangeViewModelSummaryInfo((androidx.databinding.ObservableField<com.obtazo.cleanup.entity.SummaryInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelSummaryInfoFreeDeviceStorage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCleanedStorage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSummaryInfoHasSDCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSummaryInfoFreeSDCardStorage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSummaryInfoFreeStoragePercent((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSummaryInfo(androidx.databinding.ObservableField<com.obtazo.cleanup.entity.SummaryInfo> ViewModelSummaryInfo, int fieldId) {
        // Only whole-value changes (BR._all) count; the bit set here decides which views
        // executeBindings refreshes, and returning true lets the base class schedule the pass. 0x1
        // reaches every mask except 0xc4, since all four inner fields hang off summaryInfo.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryInfoFreeDeviceStorage(androidx.databinding.ObservableField<java.lang.String> ViewModelSummaryInfoFreeDeviceStorage, int fieldId) {
        // 0x2 refreshes only the free device storage text (mask 0xc3).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCleanedStorage(androidx.databinding.ObservableField<java.lang.String> ViewModelCleanedStorage, int fieldId) {
        // 0x4 refreshes only the cleaned storage text (mask 0xc4); it is the only watched field
        // outside summaryInfo.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryInfoHasSDCard(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSummaryInfoHasSDCard, int fieldId) {
        // 0x8 refreshes only the SD card visibility (mask 0xc9).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryInfoFreeSDCardStorage(androidx.databinding.ObservableField<java.lang.String> ViewModelSummaryInfoFreeSDCardStorage, int fieldId) {
        // 0x10 refreshes only the SD card storage text (mask 0xd1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSummaryInfoFreeStoragePercent(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSummaryInfoFreeStoragePercent, int fieldId) {
        // 0x20 refreshes only the progress bar (mask 0xe1).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; flags raised while this pass runs
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSummaryInfoHasSDCardViewModelSummaryInfoHasSDCardGetViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<com.obtazo.cleanup.entity.SummaryInfo> viewModelSummaryInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSummaryInfoFreeDeviceStorage = null;
        java.lang.String viewModelCleanedStorageGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSummaryInfoHasSDCard = null;
        com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel viewModel = mViewModel;
        java.lang.String viewModelSummaryInfoFreeDeviceStorageGet = null;
        com.obtazo.cleanup.entity.SummaryInfo viewModelSummaryInfoGet = null;
        java.lang.String viewModelSummaryInfoFreeSDCardStorageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSummaryInfoFreeStoragePercent = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCleanedStorage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSummaryInfoFreeSDCardStorage = null;
        java.lang.Boolean viewModelSummaryInfoHasSDCardGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSummaryInfoHasSDCardGet = false;
        java.lang.Integer viewModelSummaryInfoFreeStoragePercentGet = null;

        if ((dirtyFlags & 0xffL) != 0) {


            // 0xfb is every bit except cleanedStorage (0x4), and each inner mask is a subset of
            // it, so the inner blocks always see a freshly read summaryInfo value. Example: if
            // only freeSDCardStorage changes, dirtyFlags is 0x10; 0xfb and 0xd1 match while 0xc3,
            // 0xc9, 0xe1 and 0xc4 do not, so only the SD card text is set.
            if ((dirtyFlags & 0xfbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.summaryInfo
                        viewModelSummaryInfo = viewModel.summaryInfo;
                    }
                    // With a null model, summaryInfo and every inner value stay null, so the texts
                    // receive null and the SD card views become INVISIBLE.
                    updateRegistration(0, viewModelSummaryInfo);


                    if (viewModelSummaryInfo != null) {
                        // read viewModel.summaryInfo.get()
                        viewModelSummaryInfoGet = viewModelSummaryInfo.get();
                    }

                // 0xc3 is freeDeviceStorage, summaryInfo, viewModel or full invalidate.
                if ((dirtyFlags & 0xc3L) != 0) {

                    if (viewModelSummaryInfoGet != null) {
                        // read viewModel.summaryInfo.get().freeDeviceStorage
                        viewModelSummaryInfoFreeDeviceStorage = viewModelSummaryInfoGet.freeDeviceStorage;
                    }
                    // Re-registered whenever summaryInfo changes, so change events come from the
                    // field of the SummaryInfo object now held.
                    updateRegistration(1, viewModelSummaryInfoFreeDeviceStorage);


                    if (viewModelSummaryInfoFreeDeviceStorage != null) {
                        // read viewModel.summaryInfo.get().freeDeviceStorage.get()
                        viewModelSummaryInfoFreeDeviceStorageGet = viewModelSummaryInfoFreeDeviceStorage.get();
                    }
                }

                    // 0xc9 is hasSDCard, summaryInfo, viewModel or full invalidate. safeUnbox
                    // turns a null Boolean into false, so a missing value hides the SD card label
                    // and text with INVISIBLE, which keeps their layout space.
                    if((dirtyFlags & 0xc9L) != 0) {

                        if (viewModelSummaryInfoGet != null) {
                            // read viewModel.summaryInfo.get().hasSDCard
                            viewModelSummaryInfoHasSDCard = viewModelSummaryInfoGet.hasSDCard;
                        }
                        updateRegistration(3, viewModelSummaryInfoHasSDCard);


                        if (viewModelSummaryInfoHasSDCard != null) {
                            // read viewModel.summaryInfo.get().hasSDCard.get()
                            viewModelSummaryInfoHasSDCardGet = viewModelSummaryInfoHasSDCard.get();
                        }

                        // read safeUnbox(viewModel.summaryInfo.get().hasSDCard.get())
                        androidxDatabindingViewDataBindingSafeUnboxViewModelSummaryInfoHasSDCardGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSummaryInfoHasSDCardGet);
                        // Records the chosen branch in the local flag copy: 0x200 when the card is
                        // present, 0x100 when it is not.
                        if((dirtyFlags & 0xc9L) != 0) {
                            if(androidxDatabindingViewDataBindingSafeUnboxViewModelSummaryInfoHasSDCardGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                            // read safeUnbox(viewModel.summaryInfo.get().hasSDCard.get()) ? View.VISIBLE : View.INVISIBLE
                            viewModelSummaryInfoHasSDCardViewModelSummaryInfoHasSDCardGetViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSummaryInfoHasSDCardGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }

                // 0xd1 is freeSDCardStorage, summaryInfo, viewModel or full invalidate.
                if ((dirtyFlags & 0xd1L) != 0) {

                    if (viewModelSummaryInfoGet != null) {
                        // read viewModel.summaryInfo.get().freeSDCardStorage
                        viewModelSummaryInfoFreeSDCardStorage = viewModelSummaryInfoGet.freeSDCardStorage;
                    }
                    updateRegistration(4, viewModelSummaryInfoFreeSDCardStorage);


                    if (viewModelSummaryInfoFreeSDCardStorage != null) {
                        // read viewModel.summaryInfo.get().freeSDCardStorage.get()
                        viewModelSummaryInfoFreeSDCardStorageGet = viewModelSummaryInfoFreeSDCardStorage.get();
                    }
                }

                // 0xe1 is freeStoragePercent, summaryInfo, viewModel or full invalidate; this
                // field is registered under id 5.
                if ((dirtyFlags & 0xe1L) != 0) {

                    if (viewModelSummaryInfoGet != null) {
                        // read viewModel.summaryInfo.get().freeStoragePercent
                        viewModelSummaryInfoFreeStoragePercent = viewModelSummaryInfoGet.freeStoragePercent;
                    }
                    updateRegistration(5, viewModelSummaryInfoFreeStoragePercent);


                    if (viewModelSummaryInfoFreeStoragePercent != null) {
                        // read viewModel.summaryInfo.get().freeStoragePercent.get()
                        viewModelSummaryInfoFreeStoragePercentGet = viewModelSummaryInfoFreeStoragePercent.get();
                    }
                }
            }
            // 0xc4 reads cleanedStorage straight from the model, outside the summaryInfo block, so
            // a cleanedStorage-only change (0x4) skips every summaryInfo read.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cleanedStorage
                        viewModelCleanedStorage = viewModel.cleanedStorage;
                    }
                    updateRegistration(2, viewModelCleanedStorage);


                    if (viewModelCleanedStorage != null) {
                        // read viewModel.cleanedStorage.get()
                        viewModelCleanedStorageGet = viewModelCleanedStorage.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe1L) != 0) {

            // The progress bar receives the ObservableField object itself, not its get() value,
            // under the same 0xe1 mask that read it, so the object passed is the current one.
            this.mboundView1.setPercent(viewModelSummaryInfoFreeStoragePercent);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The three labels come from string resources and depend on no model value, so they
            // are set only on full invalidation (0x80).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, this.mboundView3.getResources().getString(R.string.cleanup_free_device_storage));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, this.mboundView5.getResources().getString(R.string.cleanup_cleaned_storage));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, this.mboundView7.getResources().getString(R.string.cleanup_free_sd_card_storage));
        }
        if ((dirtyFlags & 0xc9L) != 0) {

            // Both SD card views share the single visibility value computed under 0xc9.
            this.mboundView7.setVisibility(viewModelSummaryInfoHasSDCardViewModelSummaryInfoHasSDCardGetViewVISIBLEViewINVISIBLE);
            this.txtfreeSDCardStorage.setVisibility(viewModelSummaryInfoHasSDCardViewModelSummaryInfoHasSDCardGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Null is passed through when the model or its cleanedStorage field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtcleanedStorage, viewModelCleanedStorageGet);
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtfreeDeviceStorage, viewModelSummaryInfoFreeDeviceStorageGet);
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtfreeSDCardStorage, viewModelSummaryInfoFreeSDCardStorageGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.summaryInfo
        flag 1 (0x2L): viewModel.summaryInfo.freeDeviceStorage
        flag 2 (0x4L): viewModel.cleanedStorage
        flag 3 (0x8L): viewModel.summaryInfo.hasSDCard
        flag 4 (0x10L): viewModel.summaryInfo.freeSDCardStorage
        flag 5 (0x20L): viewModel.summaryInfo.freeStoragePercent
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.summaryInfo.hasSDCard ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): viewModel.summaryInfo.hasSDCard ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
