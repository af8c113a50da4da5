/*
 * Connects the dialog layout to a CustomDialog view model: four ObservableField strings feed the
 * title, message and button texts, and three click listeners forward taps to the model. Each
 * change sets a bit in mDirtyFlags: 0x1 title, 0x2 positive text, 0x4 negative text, 0x8 message,
 * 0x10 new view model, 0x20 full refresh. executeBindings takes and clears these bits, re-reads
 * only the fields whose mask matches and writes the matching views. Click listeners are attached
 * only on a full refresh, and each click looks up the view model current at that moment.
 */
package com.obtazo.tuneitupcommon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtazo.tuneitupcommon.BR;

public class CommonCustomDialogBindingImpl extends CommonCustomDialogBinding implements com.obtazo.tuneitupcommon.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because the layout has no included layouts and no extra id-only views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public CommonCustomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 root RelativeLayout, 1 title, 2 message, 3 cancel, 4
        // continue, 5 close image; the 4 passed on is the number of observed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonCustomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags served mapBindings to find the views and are cleared once found.
        this.cancelButton.setTag(null);
        this.continueButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.messageTxt.setTag(null);
        this.titleTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obtazo.tuneitupcommon.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.obtazo.tuneitupcommon.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.obtazo.tuneitupcommon.generated.callback.OnClickListener(this, 2);
        // Sets 0x20 so the first pass attaches the listeners and writes all four texts; with no
        // model they are null and the cancel button is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x20 alone is in every mask.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.obtazo.tuneitupcommon.viewcontrols.CustomDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obtazo.tuneitupcommon.viewcontrols.CustomDialog ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every text mask (0x31, 0x32, 0x34, 0x38), so a new model re-reads all
            // four fields, but it is not 0x20, so listeners are not reattached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 title, 1 positive, 2 negative,
        // 3 message; returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPositive((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMNegative((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelMTitle, int fieldId) {
        // Only whole-value changes (BR._all), as ObservableField.set reports them, are counted.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPositive(androidx.databinding.ObservableField<java.lang.String> ViewModelMPositive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMNegative(androidx.databinding.ObservableField<java.lang.String> ViewModelMNegative, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelMMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Taken and cleared under the lock so changes made while binding set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMTitleGet = null;
        java.lang.String viewModelMPositiveGet = null;
        int viewModelNegativeAndroidVisi = 0;
        java.lang.String viewModelMNegativeGet = null;
        java.lang.String viewModelMMessageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMPositive = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMNegative = null;
        com.obtazo.tuneitupcommon.viewcontrols.CustomDialog viewModel = mViewModel;
        boolean viewModelNegativeAndroidVisiTextUtils = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelMMessage = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means title (0x1), new model (0x10) or full refresh (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mTitle
                    viewModelMTitle = viewModel.mTitle;
                }
                // Switches observation to the current field, or removes it when null, so a
                // replaced model's old field stops triggering rebinds.
                updateRegistration(0, viewModelMTitle);


                if (viewModelMTitle != null) {
                    // read viewModel.mTitle.get()
                    viewModelMTitleGet = viewModelMTitle.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPositive
                    viewModelMPositive = viewModel.mPositive;
                }
                updateRegistration(1, viewModelMPositive);


                if (viewModelMPositive != null) {
                    // read viewModel.mPositive.get()
                    viewModelMPositiveGet = viewModelMPositive.get();
                }
            }
            // The negative text also decides the cancel button's visibility: TextUtils.isEmpty
            // treats null and "" as empty, giving GONE, while a label such as "Cancel" gives
            // VISIBLE.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mNegative
                    viewModelMNegative = viewModel.mNegative;
                }
                updateRegistration(2, viewModelMNegative);


                if (viewModelMNegative != null) {
                    // read viewModel.mNegative.get()
                    viewModelMNegativeGet = viewModelMNegative.get();
                }


                // read android.text.TextUtils.isEmpty(viewModel.mNegative.get())
                viewModelNegativeAndroidVisiTextUtils = android.text.TextUtils.isEmpty(viewModelMNegativeGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelNegativeAndroidVisiTextUtils) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read android.text.TextUtils.isEmpty(viewModel.mNegative.get()) ? View.GONE : View.VISIBLE
                viewModelNegativeAndroidVisi = ((viewModelNegativeAndroidVisiTextUtils) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mMessage
                    viewModelMMessage = viewModel.mMessage;
                }
                updateRegistration(3, viewModelMMessage);


                if (viewModelMMessage != null) {
                    // read viewModel.mMessage.get()
                    viewModelMMessageGet = viewModelMMessage.get();
                }
            }
        }
        // Example: setting only mPositive gives flags 0x2; 0x2 & 0x32 is non-zero while 0x31, 0x34
        // and 0x38 give zero, so only the continue button's text changes.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.continueButton, viewModelMPositiveGet);
        }
        // The listeners hold the binding, not the model, so swapping models needs no rewiring.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelButton.setOnClickListener(mCallback1);
            this.continueButton.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, viewModelMNegativeGet);
            // Text and visibility change together, so an empty negative label hides the button
            // rather than showing it blank.
            this.cancelButton.setVisibility(viewModelNegativeAndroidVisi);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTxt, viewModelMMessageGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTxt, viewModelMTitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obtazo.tuneitupcommon.viewcontrols.CustomDialog viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set, or after it is set to null, is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // 1: cancel button, 2: continue button, 3: close image
            switch (sourceId) {
                case 1:
                    viewModel.onCancelClick();
                    break;
                case 2:
                    viewModel.onContinueClick();
                    break;
                case 3:
                    viewModel.onCloseClick();
                    break;
            }
        }
    }
    // callbacks
    private final com.obtazo.tuneitupcommon.generated.callback.OnClickListener mCallback3;
    private final com.obtazo.tuneitupcommon.generated.callback.OnClickListener mCallback1;
    private final com.obtazo.tuneitupcommon.generated.callback.OnClickListener mCallback2;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
