/*
 * Binds a MainActivityViewModel to the activity_main views: four observables drive a
 * WaveProgressView and the package-name text, and a button click calls the view model. Changes are
 * batched in mDirtyFlags. setViewModel, invalidateAll and the observable listeners only set bits
 * and request a rebind, and executeBindings later takes and clears all bits at once, refreshing
 * only the views whose bits are set. updateRegistration inside executeBindings keeps a listener on
 * each observable under local ids 0 to 3, which onFieldChange maps back to bits 0x1 to 0x8.
 */
package com.obtazo.tuneitup2.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.tuneitup2.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.obtazo.tuneitup2.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the toolbar, logo and overhead view ids to slots 4, 5 and 6 of the array
        // mapBindings fills. Slots 0 to 3 hold views that mapBindings finds through their tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.imgCompanyLogo, 5);
        sViewsWithIds.put(R.id.overheadView, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.obtazo.tuneitupcommon.viewcontrols.WaveProgressView mboundView1;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * A single listener for the button that forwards every click to _internalCallbackOnClick with
     * source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityMainBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: one slot for each index 0 to 6 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding can watch, matching local field ids 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (com.obtazo.tuneitupcommon.viewcontrols.OverheadActionView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag is cleared once mapBindings has used it to find the view, which frees the view's
        // tag for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obtazo.tuneitupcommon.viewcontrols.WaveProgressView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.txtPackage.setTag(null);
        // setRootTag stores this binding on the root, so DataBindingUtil can later get the binding
        // back from the view.
        setRootTag(root);
        mCallback2 = new com.obtazo.tuneitup2.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first binding pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 falls inside every mask tested in executeBindings
                // (0x31, 0x32, 0x34, 0x38 and 0x20), so this one bit refreshes every view and
                // reattaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2, the view model, is accepted; any other id returns false and leaves
        // the binding unchanged.
        if (2 == variableId) {
            setViewModel((com.obtazo.tuneitup2.activity.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obtazo.tuneitup2.activity.viewmodel.MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every observable mask (0x31, 0x32, 0x34, 0x38). A new view model
            // therefore makes executeBindings re-read all four observables and re-register their
            // listeners, while the click listener, gated on 0x20 alone, is left as it is.
            mDirtyFlags |= 0x10L;
        }
        // Listeners watching this binding learn that property 2 changed before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable. An unknown id
        // returns false, so nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMIsRunningSpeedUp((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelMProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelMRingProgressColor((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelMPackageName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMIsRunningSpeedUp(androidx.databinding.ObservableBoolean ViewModelMIsRunningSpeedUp, int fieldId) {
        // fieldId 0 stands for a change of the whole observable, which is what set on an
        // ObservableBoolean reports. Returning true tells the base class a rebind is needed; any
        // other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMProgress(androidx.databinding.ObservableField<java.lang.Float> ViewModelMProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches only the 0x32 mask, so a new progress value re-runs
                    // setWaveProgress and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMRingProgressColor(androidx.databinding.ObservableInt ViewModelMRingProgressColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 matches only the 0x34 mask, so just the ring colour is reapplied.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPackageName(androidx.databinding.ObservableField<java.lang.String> ViewModelMPackageName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 matches only the 0x38 mask, so just the package text is rewritten.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A change flagged while this pass runs
            // then sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obtazo.tuneitup2.activity.viewmodel.MainActivityViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelMIsRunningSpeedUp = null;
        androidx.databinding.ObservableField<java.lang.Float> viewModelMProgress = null;
        java.lang.String viewModelMPackageNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPackageName = null;
        androidx.databinding.ObservableInt viewModelMRingProgressColor = null;

        // 0x3f covers all six bits; if none is set, no observable is read or registered.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mIsRunningSpeedUp
                        viewModelMIsRunningSpeedUp = viewModel.mIsRunningSpeedUp;
                    }
                    // Called even when the view model is null. Passing null drops the listener
                    // from the previous observable, so an old model stops causing rebinds.
                    updateRegistration(0, viewModelMIsRunningSpeedUp);


                    if (viewModelMIsRunningSpeedUp != null) {
                        // read viewModel.mIsRunningSpeedUp.get()
                        viewModelMIsRunningSpeedUp.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mProgress
                        viewModelMProgress = viewModel.mProgress;
                    }
                    updateRegistration(1, viewModelMProgress);


                    if (viewModelMProgress != null) {
                        // read viewModel.mProgress.get()
                        viewModelMProgress.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mRingProgressColor
                        viewModelMRingProgressColor = viewModel.mRingProgressColor;
                    }
                    updateRegistration(2, viewModelMRingProgressColor);


                    if (viewModelMRingProgressColor != null) {
                        // read viewModel.mRingProgressColor.get()
                        viewModelMRingProgressColor.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mPackageName
                        viewModelMPackageName = viewModel.mPackageName;
                    }
                    updateRegistration(3, viewModelMPackageName);


                    if (viewModelMPackageName != null) {
                        // read viewModel.mPackageName.get()
                        viewModelMPackageNameGet = viewModelMPackageName.get();
                    }
            }
        }
        // Example: after setViewModel the flags are 0x10, so 0x31, 0x34, 0x32 and 0x38 all match
        // and the wave view and text are refreshed. But 0x10 & 0x20 is 0, so the click listener is
        // not set again.
        if ((dirtyFlags & 0x31L) != 0) {

            // The view receives the observable itself, not its current value, and gets null when
            // there is no view model.
            this.mboundView1.setProgressStatus(viewModelMIsRunningSpeedUp);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setRingProgressColor(viewModelMRingProgressColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setWaveProgress(viewModelMProgress);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView3.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // When the view model or its observable is missing, null is passed to the adapter as
            // the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPackage, viewModelMPackageNameGet);
        }
    }
    /**
     * sourceId is not checked because mCallback2 is the only callback, created with id 1. A click
     * while no view model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.obtazo.tuneitup2.activity.viewmodel.MainActivityViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSpeedUpEvent();
        }
    }

    // Dirty bits consumed by executeBindings(); starts fully dirty
    private long mDirtyFlags = -1L;
}
