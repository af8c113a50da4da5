/*
 * Keeps one app row in step with its AppListViewModel. Each source has a bit in mDirtyFlags.
 * setViewModel, and change callbacks from the observed view model and its three ObservableField
 * strings, set bits and request a rebind. executeBindings takes and clears the bits under the
 * lock, rereads only the values whose bits are set and writes them to the views. A click on the
 * row is routed through mCallback4 to the view model.
 */
package com.obtazo.cleanup.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.cleanup.BR;

/**
 * Binds one app row to AppListViewModel: icon and name from appinfo, the cache, data and total
 * size texts from the view model's fields, and a click on the root view.
 */
public class CleanupItemAppDataBindingImpl extends CleanupItemAppDataBinding implements com.obtazo.cleanup.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CleanupItemAppDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[0] is the root, [1] the icon, [2] the name, [3] cache, [4] data, [5] total.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CleanupItemAppDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots: 0 the view model, 1 mCache, 2 mStorage, 3 mTotal.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The tags serve only to find the views in mapBindings and are cleared once each view is
        // held. setRootTag then ties the root view to this binding.
        this.appName.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCache.setTag(null);
        this.txtData.setTag(null);
        this.txtTotal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.obtazo.cleanup.generated.callback.OnClickListener(this, 1);
        // Sets the 0x20 bit, so the first executeBindings fills every view and sets the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone satisfies every mask in executeBindings,
                // since each mask includes that bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setViewModel or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel (2) is accepted. BR.viewmodel (3) and appinfo give false, and setting
        // them changes nothing here.
        if (BR.viewModel == variableId) {
            // A value of a type other than AppListViewModel fails this cast with a
            // ClassCastException.
            setViewModel((com.obtazo.cleanup.activity.viewmodel.AppListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtazo.cleanup.activity.viewmodel.AppListViewModel ViewModel) {
        // Moves the slot 0 observer from the old view model to the new one, or drops it for null,
        // so changes on a replaced view model no longer dirty this row.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes every read in executeBindings reload, since it is in the masks 0x31,
            // 0x23, 0x25 and 0x29.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the view model and 1 to 3 are
        // its ObservableField values. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtazo.cleanup.activity.viewmodel.AppListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelMCache((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMStorage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMTotal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obtazo.cleanup.activity.viewmodel.AppListViewModel ViewModel, int fieldId) {
        // _all marks the whole view model dirty, while appinfo marks only the name and icon
        // through 0x10. Any other property id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.appinfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCache(androidx.databinding.ObservableField<java.lang.String> ViewModelMCache, int fieldId) {
        // An ObservableField reports its changes under _all, so only that id dirties the cache
        // text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMStorage(androidx.databinding.ObservableField<java.lang.String> ViewModelMStorage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMTotal(androidx.databinding.ObservableField<java.lang.String> ViewModelMTotal, int fieldId) {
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
            // Copying and clearing under the lock means changes that arrive while the views are
            // updated set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppinfoName = null;
        android.graphics.drawable.Drawable viewModelAppinfoIcon = null;
        com.obtazo.cleanup.activity.viewmodel.AppListViewModel viewModel = mViewModel;
        com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo viewModelAppinfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMCache = null;
        java.lang.String viewModelMCacheGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMStorage = null;
        java.lang.String viewModelMStorageGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMTotal = null;
        java.lang.String viewModelMTotalGet = null;

        // Worked example: a change of mCache alone leaves 0x2. 0x2 & 0x31 is 0, so name and icon
        // are skipped; 0x2 & 0x23 is nonzero, so mCache is reread and txtCache set. The mStorage
        // and mTotal blocks are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appinfo
                        viewModelAppinfo = viewModel.getAppinfo();
                    }


                    // A null view model or appinfo leaves name and icon null, and those nulls are
                    // then written to the views.
                    if (viewModelAppinfo != null) {
                        // read viewModel.appinfo.icon
                        viewModelAppinfoIcon = viewModelAppinfo.getIcon();
                        // read viewModel.appinfo.name
                        viewModelAppinfoName = viewModelAppinfo.getName();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mCache
                        viewModelMCache = viewModel.mCache;
                    }
                    // Reregistered on each pass, so slot 1 follows whichever ObservableField the
                    // view model holds now and is dropped when that field is null.
                    updateRegistration(1, viewModelMCache);


                    if (viewModelMCache != null) {
                        // read viewModel.mCache.get()
                        viewModelMCacheGet = viewModelMCache.get();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mStorage
                        viewModelMStorage = viewModel.mStorage;
                    }
                    updateRegistration(2, viewModelMStorage);


                    if (viewModelMStorage != null) {
                        // read viewModel.mStorage.get()
                        viewModelMStorageGet = viewModelMStorage.get();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mTotal
                        viewModelMTotal = viewModel.mTotal;
                    }
                    updateRegistration(3, viewModelMTotal);


                    if (viewModelMTotal != null) {
                        // read viewModel.mTotal.get()
                        viewModelMTotalGet = viewModelMTotal.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, viewModelAppinfoName);
            com.obtazo.cleanup.activity.viewmodel.AppListViewModel.setIcon(this.icon, viewModelAppinfoIcon);
        }
        // Only a full invalidation sets the listener; setViewModel's 0x1 does not, because the
        // listener reads mViewModel when the row is clicked.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCache, viewModelMCacheGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtData, viewModelMStorageGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTotal, viewModelMTotalGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obtazo.cleanup.activity.viewmodel.AppListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRecycleItemOnClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.mCache
        flag 2 (0x4L): viewModel.mStorage
        flag 3 (0x8L): viewModel.mTotal
        flag 4 (0x10L): viewModel.appinfo
        flag 5 (0x20L): null
    flag mapping end*/
}
