/*
 * Keeps the button's two text views in step with the two ObservableField strings of a CustomButton
 * view model. Changes are recorded as bits in mDirtyFlags and applied in executeBindings after
 * requestRebind: 0x1 marks a top-text change, 0x2 a below-text change, 0x4 a new view model and
 * 0x8 a full refresh. Each text view is rewritten only when one of its bits is set.
 */
package com.obtazo.tuneitupcommon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtazo.tuneitupcommon.BR;

public class CommonCustomBttonBindingImpl extends CommonCustomBttonBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the layout has no included layouts and no extra id-only views; the three
        // bound views come from mapBindings.
        sViewsWithIds = null;
    }

    public CommonCustomBttonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: 0 the root RelativeLayout, 1 the top text, 2 the below
        // text; the 2 passed on is the number of observed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonCustomBttonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // The tags only served mapBindings to find these views, so they are cleared.
        this.belowText.setTag(null);
        this.buttonLayout.setTag(null);
        this.topText.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first executeBindings writes both texts even with no view model, leaving
        // them null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x8 alone already selects both bindings.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.obtazo.tuneitupcommon.viewcontrols.CustomButton) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obtazo.tuneitupcommon.viewcontrols.CustomButton ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so both texts are re-read from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the top text field, 1 for
        // the below text field; returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTopTextVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMBelowTextVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTopTextVal(androidx.databinding.ObservableField<java.lang.String> ViewModelMTopTextVal, int fieldId) {
        // Only whole-value changes (BR._all), as ObservableField.set reports them, mark the top
        // text dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBelowTextVal(androidx.databinding.ObservableField<java.lang.String> ViewModelMBelowTextVal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTopTextValGet = null;
        java.lang.String viewModelMBelowTextValGet = null;
        com.obtazo.tuneitupcommon.viewcontrols.CustomButton viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelMBelowTextVal = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTopTextVal = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. Example: setting only the top text field leaves flags at 0x1;
            // 0x1 & 0xd is 1 and 0x1 & 0xe is 0, so only topText is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mTopTextVal
                    viewModelMTopTextVal = viewModel.mTopTextVal;
                }
                // Moves observation to the model's current field, or drops it when model or field
                // is null, so a replaced model's old field no longer triggers rebinds.
                updateRegistration(0, viewModelMTopTextVal);


                if (viewModelMTopTextVal != null) {
                    // read viewModel.mTopTextVal.get()
                    viewModelMTopTextValGet = viewModelMTopTextVal.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mBelowTextVal
                    viewModelMBelowTextVal = viewModel.mBelowTextVal;
                }
                updateRegistration(1, viewModelMBelowTextVal);


                if (viewModelMBelowTextVal != null) {
                    // read viewModel.mBelowTextVal.get()
                    viewModelMBelowTextValGet = viewModelMBelowTextVal.get();
                }
            }
        }
        // With a null model or field the value stays null and the text view is cleared.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.belowText, viewModelMBelowTextValGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, viewModelMTopTextValGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
