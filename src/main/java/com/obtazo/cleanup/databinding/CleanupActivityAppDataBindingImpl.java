/*
 * Binds an AppDataViewModel to a layout that holds a CustomButton and a RecyclerView. It copies
 * the model's topText and belowText strings onto the button and forwards button clicks to the
 * model's backOnClick. Setters and field-change handlers only OR bits into mDirtyFlags under a
 * lock and then ask for a rebind. executeBindings later takes those bits, clears them, and
 * reapplies only the bindings whose mask they touch. The two observable fields are watched under
 * local ids 0 and 1, and onFieldChange maps those ids back to their handlers.
 */
package com.obtazo.cleanup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.cleanup.BR;
import com.obtazo.cleanup.R;

public class CleanupActivityAppDataBindingImpl extends CleanupActivityAppDataBinding implements com.obtazo.cleanup.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list needs an id lookup, and it fills slot 2 of the bindings array; the root
        // layout and the button take slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_list, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public CleanupActivityAppDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root RelativeLayout, 1 is the button and 2 is the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CleanupActivityAppDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register, matching local id 0
        // for belowText and local id 1 for topText.
        super(bindingComponent, root, 2
            , (com.obtazo.tuneitupcommon.viewcontrols.CustomButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.appDataBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.obtazo.cleanup.generated.callback.OnClickListener(this, 1);
        // Flags the one-time setup bit, so the first executeBindings applies every binding,
        // including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is part of every mask in executeBindings
                // (0xf, 0xd, 0xe and 0x8), so this bit alone reruns all bindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been flagged that executeBindings has not yet consumed.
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
            setViewModel((com.obtazo.cleanup.activity.viewmodel.AppDataViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is rejected with false, so callers can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtazo.cleanup.activity.viewmodel.AppDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new model refreshes both texts and
            // moves both field registrations to the new model.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the bindable viewModel property before scheduling the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBelowText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTopText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBelowText(androidx.databinding.ObservableField<java.lang.String> ViewModelBelowText, int fieldId) {
        // Reacts only to a whole-value change (BR._all) of the field; returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopText(androidx.databinding.ObservableField<java.lang.String> ViewModelTopText, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change flagged while this pass
            // runs stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelBelowText = null;
        java.lang.String viewModelTopTextGet = null;
        java.lang.String viewModelBelowTextGet = null;
        com.obtazo.cleanup.activity.viewmodel.AppDataViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelTopText = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is belowText (0x1), viewModel (0x4) and full invalidate (0x8); for example, a
            // topText-only change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.belowText
                        viewModelBelowText = viewModel.belowText;
                    }
                    // The registration follows whichever field the current model holds; with a
                    // null model the field stays null and null is passed to the button.
                    updateRegistration(0, viewModelBelowText);


                    if (viewModelBelowText != null) {
                        // read viewModel.belowText.get()
                        viewModelBelowTextGet = viewModelBelowText.get();
                    }
            }
            // 0xe is topText (0x2), viewModel (0x4) and full invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topText
                        viewModelTopText = viewModel.topText;
                    }
                    updateRegistration(1, viewModelTopText);


                    if (viewModelTopText != null) {
                        // read viewModel.topText.get()
                        viewModelTopTextGet = viewModelTopText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            com.obtazo.tuneitupcommon.viewcontrols.CustomButton.setTopText(this.appDataBtn, viewModelTopTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.obtazo.tuneitupcommon.viewcontrols.CustomButton.setBelowText(this.appDataBtn, viewModelBelowTextGet);
        }
        // The listener is attached only on full invalidation; it reads mViewModel at click time,
        // so it needs no reset when the model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.appDataBtn.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obtazo.cleanup.activity.viewmodel.AppDataViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local once, so the null check and the call use the same
        // reference; clicks with no model are ignored, and sourceId is not consulted because only
        // one callback is created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.backOnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.belowText
        flag 1 (0x2L): viewModel.topText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
