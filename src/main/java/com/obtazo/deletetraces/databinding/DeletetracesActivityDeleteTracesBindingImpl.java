/*
 * Concrete binding for the delete-traces screen. It keeps a bitmask of dirty inputs and sets bits
 * when the view model or one of its three observables changes. On the next rebind it reads only
 * the affected values and pushes them into the views. Observables are watched through numbered
 * registrations (0 belowText, 1 visible, 2 topText), so a new view model moves all three to its
 * fields. A click on the bottom button comes back through a listener built here and calls
 * backOnClick.
 */
package com.obtazo.deletetraces.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.deletetraces.BR;
import com.obtazo.deletetraces.R;

public class DeletetracesActivityDeleteTracesBindingImpl extends DeletetracesActivityDeleteTracesBinding implements com.obtazo.deletetraces.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the RecyclerView is found by id, at slot 4. The other views carry binding tags that
        // mapBindings resolves into slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_list, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DeletetracesActivityDeleteTracesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root layout 0, ProgressBar 1, TextView 2, CustomButton 3, RecyclerView 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeletetracesActivityDeleteTracesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observables, matching the registration ids used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.obtazo.tuneitupcommon.viewcontrols.CustomButton) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Tags written for the binding lookup are cleared once the views are resolved.
        this.belowBtn.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressData.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.obtazo.deletetraces.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first rebind fills all views and sets the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation bit. Every mask in executeBindings includes it, so
                // all views are refreshed.
                mDirtyFlags = 0x10L;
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
        // viewModel is the only variable in this layout. Other ids return false, telling the
        // caller that nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.obtazo.deletetraces.activity.viewmodel.DeleteTracesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obtazo.deletetraces.activity.viewmodel.DeleteTracesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of all three field masks, so a new view model rebinds every view and
            // re-registers its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id given to updateRegistration, and object is the
        // observable that raised the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBelowText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTopText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBelowText(androidx.databinding.ObservableField<java.lang.String> ViewModelBelowText, int fieldId) {
        // Observable fields report changes as BR._all. Returning true asks the binding to schedule
        // a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopText(androidx.databinding.ObservableField<java.lang.String> ViewModelTopText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBelowTextGet = null;
        java.lang.String viewModelTopTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBelowText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTopText = null;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelVisible = null;
        boolean viewModelVisibleGet = false;
        com.obtazo.deletetraces.activity.viewmodel.DeleteTracesViewModel viewModel = mViewModel;

        // The masks are 0x19 for belowText, viewModel or full, 0x1a for visible, viewModel or
        // full, and 0x1c for topText, viewModel or full. For example, a change to visible alone
        // sets 0x2, so only the visibility branch runs.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.belowText
                    viewModelBelowText = viewModel.belowText;
                }
                // Moves registration 0 to the current field, or drops it when there is no view
                // model, so a later set on belowText marks bit 0x1.
                updateRegistration(0, viewModelBelowText);


                if (viewModelBelowText != null) {
                    // read viewModel.belowText.get()
                    viewModelBelowTextGet = viewModelBelowText.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.visible
                    viewModelVisible = viewModel.visible;
                }
                updateRegistration(1, viewModelVisible);


                if (viewModelVisible != null) {
                    // read viewModel.visible.get()
                    viewModelVisibleGet = viewModelVisible.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelVisibleGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.visible.get() ? View.VISIBLE : View.GONE
                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.topText
                    viewModelTopText = viewModel.topText;
                }
                updateRegistration(2, viewModelTopText);


                if (viewModelTopText != null) {
                    // read viewModel.topText.get()
                    viewModelTopTextGet = viewModelTopText.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.obtazo.tuneitupcommon.viewcontrols.CustomButton.setTopText(this.belowBtn, viewModelTopTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.obtazo.tuneitupcommon.viewcontrols.CustomButton.setBelowText(this.belowBtn, viewModelBelowTextGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on a full invalidation, since the listener object never changes.
            this.belowBtn.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The TextView and the ProgressBar share one visibility value.
            this.mboundView2.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
            this.progressData.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click with no view model set does nothing.
        com.obtazo.deletetraces.activity.viewmodel.DeleteTracesViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.backOnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.belowText
        flag 1 (0x2L): viewModel.visible
        flag 2 (0x4L): viewModel.topText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.visible.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.visible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
