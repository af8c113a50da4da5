/*
 * Writes SpeedUpViewModel's observable fields into the speed-up screen's views. Each of the six
 * observables gets one bit in mDirtyFlags, and a change notification sets its bit. executeBindings
 * later takes and clears the flags under a lock, re-reads only the fields whose bits are set and
 * pushes them into the matching views. Replacing the view model (bit 0x40) or calling
 * invalidateAll (bit 0x80) marks every field at once, because every mask below includes 0xc0.
 */
package com.obtazo.speedup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.speedup.BR;

public class SpeedupActivitySpeedUpSysBindingImpl extends SpeedupActivitySpeedUpSysBinding  {

    /**
     * Both stay null: the layout has no included layouts and no views that carry an id without a
     * binding expression.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;

    /**
     * mapBindings scans the root for tagged views and returns them in a six-slot array indexed by
     * binding tag.
     */
    public SpeedupActivitySpeedUpSysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 holds the root layout, 1 the progress bar, 2 progressText, 3 packageText, 4 the image
     * and 5 the button. The third argument 6 is the number of observables this binding can listen
     * to, matching the local ids 0 to 5 used by updateRegistration.
     */
    private SpeedupActivitySpeedUpSysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.obtazo.tuneitupcommon.viewcontrols.CustomButton) bindings[5]
            , (com.obtazo.tuneitupcommon.viewcontrols.CircleProgressbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The tags served only to find the views, so clearing them leaves each view's tag free for
        // other uses.
        this.belowBtn.setTag(null);
        this.garbageProgressbar.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[4];
        this.imageView.setTag(null);
        this.packageText.setTag(null);
        this.progressText.setTag(null);
        // Stores this binding on the root so bind can later return it for the same view.
        setRootTag(root);
        // Forces a first full pass so the views take the model's values once one is set.
        invalidateAll();
    }

    /**
     * Setting 0x80 alone is enough for a full pass because every mask in executeBindings includes
     * that bit; it also replaces the all-ones starting value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any change has been flagged but not yet written to the views.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id except BR.viewModel, telling the caller this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.obtazo.speedup.activity.viewmodel.SpeedUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted. executeBindings then reads nothing, and the views get null text
     * and the not-complete visibilities.
     */
    public void setViewModel(@Nullable com.obtazo.speedup.activity.viewmodel.SpeedUpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 makes every field group re-read, so the old model's observables are
            // unregistered and the new ones registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules an executeBindings pass instead of writing the views here.
        super.requestRebind();
    }

    /**
     * localFieldId is the index that updateRegistration gave that observable. The return value
     * says whether the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTopText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsComplete((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMTipText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMBelowText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelMPackageName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField and ObservableBoolean report a set with BR._all, so only that id marks bit
     * 0x1; any other field id is ignored. The five handlers below follow the same pattern with
     * bits 0x2 to 0x20.
     */
    private boolean onChangeViewModelMTopText(androidx.databinding.ObservableField<java.lang.String> ViewModelMTopText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 alone drives all four visibility writes in executeBindings.
     */
    private boolean onChangeViewModelIsComplete(androidx.databinding.ObservableBoolean ViewModelIsComplete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTipText(androidx.databinding.ObservableField<java.lang.String> ViewModelMTipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBelowText(androidx.databinding.ObservableField<java.lang.String> ViewModelMBelowText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPackageName(androidx.databinding.ObservableField<java.lang.String> ViewModelMPackageName, int fieldId) {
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
        // Worked example: if only mProgress changed, the snapshot is 0x2. It passes the 0xff test
        // and matches only the 0xc2 group, so the final writes touch only the progress bar.
        long dirtyFlags = 0;
        // Taking and clearing under the lock means a change arriving during this pass sets a fresh
        // bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsCompleteVisViewGoneViewVISIBLE = 0;
        java.lang.String viewModelMTopTextGet = null;
        com.obtazo.speedup.activity.viewmodel.SpeedUpViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMProgress = null;
        java.lang.String viewModelMTipTextGet = null;
        java.lang.String viewModelMBelowTextGet = null;
        androidx.databinding.ObservableBoolean viewModelIsComplete = null;
        boolean viewModelIsCompleteGet = false;
        java.lang.String viewModelMPackageNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTopText = null;
        int viewModelIsCompleteVisViewGoneViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTipText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMBelowText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPackageName = null;

        // 0xff covers the six field bits plus the model and invalidate bits; with none of them set
        // there is nothing to read.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 re-reads top text when it changed, when the model was replaced or when
            // everything was invalidated.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTopText
                        viewModelMTopText = viewModel.mTopText;
                    }
                    // Moves the listener for local id 0 onto the current observable, dropping
                    // whatever was registered before. A null model passes null and leaves no
                    // listener.
                    updateRegistration(0, viewModelMTopText);


                    if (viewModelMTopText != null) {
                        // read viewModel.mTopText.get()
                        viewModelMTopTextGet = viewModelMTopText.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mProgress
                        viewModelMProgress = viewModel.mProgress;
                    }
                    // The value read just below is not kept; the write step passes the
                    // ObservableField itself to the progress bar.
                    updateRegistration(1, viewModelMProgress);


                    if (viewModelMProgress != null) {
                        // read viewModel.mProgress.get()
                        viewModelMProgress.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isComplete
                        viewModelIsComplete = viewModel.isComplete;
                    }
                    updateRegistration(2, viewModelIsComplete);


                    if (viewModelIsComplete != null) {
                        // read viewModel.isComplete.get()
                        viewModelIsCompleteGet = viewModelIsComplete.get();
                    }
                // Records which branch of the two visibility ternaries was taken in bits 8 to 11
                // of the local copy only; mDirtyFlags is left unchanged.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsCompleteGet) {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isComplete.get() ? View.VISIBLE : View.GONE
                    viewModelIsCompleteVisViewGoneViewVISIBLE = ((viewModelIsCompleteGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isComplete.get() ? View.GONE : View.VISIBLE
                    viewModelIsCompleteVisViewGoneViewGONE = ((viewModelIsCompleteGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTipText
                        viewModelMTipText = viewModel.mTipText;
                    }
                    updateRegistration(3, viewModelMTipText);


                    if (viewModelMTipText != null) {
                        // read viewModel.mTipText.get()
                        viewModelMTipTextGet = viewModelMTipText.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mBelowText
                        viewModelMBelowText = viewModel.mBelowText;
                    }
                    updateRegistration(4, viewModelMBelowText);


                    if (viewModelMBelowText != null) {
                        // read viewModel.mBelowText.get()
                        viewModelMBelowTextGet = viewModelMBelowText.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPackageName
                        viewModelMPackageName = viewModel.mPackageName;
                    }
                    updateRegistration(5, viewModelMPackageName);


                    if (viewModelMPackageName != null) {
                        // read viewModel.mPackageName.get()
                        viewModelMPackageNameGet = viewModelMPackageName.get();
                    }
            }
        }
        // View writes come after all reads, and each uses the same mask as its read, so a view is
        // written only when its value was just re-read.
        if ((dirtyFlags & 0xc1L) != 0) {

            // The top and below texts both go to the one CustomButton through its own static
            // setters.
            com.obtazo.tuneitupcommon.viewcontrols.CustomButton.setTopText(this.belowBtn, viewModelMTopTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            com.obtazo.tuneitupcommon.viewcontrols.CustomButton.setBelowText(this.belowBtn, viewModelMBelowTextGet);
        }
        // When isComplete is true, the button and image are shown and the progress bar and package
        // text are hidden; false does the reverse, and so does a null model.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.belowBtn.setVisibility(viewModelIsCompleteVisViewGoneViewVISIBLE);
            this.garbageProgressbar.setVisibility(viewModelIsCompleteVisViewGoneViewGONE);
            this.imageView.setVisibility(viewModelIsCompleteVisViewGoneViewVISIBLE);
            this.packageText.setVisibility(viewModelIsCompleteVisViewGoneViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.garbageProgressbar.setNoAnimationPercent(viewModelMProgress);
        }
        // packageText shows the last package name the stream emitted, while progressText below
        // shows the tip text.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.packageText, viewModelMPackageNameGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, viewModelMTipTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTopText
        flag 1 (0x2L): viewModel.mProgress
        flag 2 (0x4L): viewModel.isComplete
        flag 3 (0x8L): viewModel.mTipText
        flag 4 (0x10L): viewModel.mBelowText
        flag 5 (0x20L): viewModel.mPackageName
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isComplete.get() ? View.VISIBLE : View.GONE == false
        flag 9 (0x200L): viewModel.isComplete.get() ? View.VISIBLE : View.GONE == true
        flag 10 (0x400L): viewModel.isComplete.get() ? View.GONE : View.VISIBLE == false
        flag 11 (0x800L): viewModel.isComplete.get() ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
