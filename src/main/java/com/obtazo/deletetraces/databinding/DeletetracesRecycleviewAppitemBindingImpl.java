/*
 * Binds one list row to an AppListViewModel: the AppInfo that the view model exposes supplies the
 * icon, the name text and the type text, and a click on the row calls the view model's click
 * handler. Pending work is kept in mDirtyFlags, a bit set guarded by synchronizing on this.
 * setViewModel, property changes and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears the bits and pushes values into the views. Text typed
 * into the two TextViews flows back through the inverse listeners into the same AppInfo, and
 * clicks arrive through the generated OnClickListener with source id 1.
 */
package com.obtazo.deletetraces.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.obtazo.deletetraces.BR;

public class DeletetracesRecycleviewAppitemBindingImpl extends DeletetracesRecycleviewAppitemBinding implements com.obtazo.deletetraces.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null, so mapBindings gets no included-layout table and no view-id table,
     * and fills the four bindings slots only from the layout's own bound views.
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
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The second TextView, bindings[3], shows appinfo.type; it is held here instead of being
     * passed to the base class as appName and icon are.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener appNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appinfo.name
            //         is appinfo.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(appName);
            // localize variables for thread safety
            // viewModel.appinfo
            com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo viewModelAppinfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.appinfo != null
            boolean viewModelAppinfoJavaLangObjectNull = false;
            // viewModel
            com.obtazo.cleanup.activity.viewmodel.AppListViewModel viewModel = mViewModel;



            // The text is copied into appinfo.name only when both viewModel and its appinfo are
            // non-null; otherwise the edit is dropped. mViewModel is read once into a local, so a
            // concurrent setViewModel cannot swap it between the null check and the use.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAppinfo = viewModel.getAppinfo();

                viewModelAppinfoJavaLangObjectNull = (viewModelAppinfo) != (null);
                if (viewModelAppinfoJavaLangObjectNull) {




                    viewModelAppinfo.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Does the same write-back as the appName listener, but for the second TextView: its text goes
     * into appinfo.type, and nothing is written when viewModel or appinfo is null.
     */
    private InverseBindingListener mboundView3androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of appinfo.type
            //         is appinfo.setType((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel.appinfo != null
            boolean viewModelAppinfoJavaLangObjectNull = false;
            // viewModel
            com.obtazo.cleanup.activity.viewmodel.AppListViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.appinfo
            com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo viewModelAppinfo = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAppinfo = viewModel.getAppinfo();

                viewModelAppinfoJavaLangObjectNull = (viewModelAppinfo) != (null);
                if (viewModelAppinfoJavaLangObjectNull) {




                    viewModelAppinfo.setType(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // Recalculate everything.
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and collects the 4 bound views into an array indexed by their binding
     * tags, and the private constructor then unpacks that array.
     */
    public DeletetracesRecycleviewAppitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeletetracesRecycleviewAppitemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only field 0, the view model, is
        // registered, in setViewModel. bindings[2] becomes appName and bindings[1] becomes icon.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each view's tag drops the marker that mapBindings used to find it; setRootTag
        // then ties root to this binding.
        this.appName.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.obtazo.deletetraces.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as all ones, but invalidateAll overwrites it with 0x4 only, so the
        // first executeBindings both reads appinfo (the 0x7 test) and installs the watchers and
        // the click listener (the 0x4 test).
        invalidateAll();
    }

    /**
     * Invalidates any flags that are currently set. This allows all BR flags to be dirtied
     * and the code performed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 or 0x2 bits are replaced by
                // 0x4; since 0x4 still satisfies the 0x7 check, all values are still refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 set at construction, means executeBindings has work
            // left; only executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled here. Any other id returns false without touching state,
        // and a value for viewModel that is not an AppListViewModel throws ClassCastException at
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.obtazo.cleanup.activity.viewmodel.AppListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obtazo.cleanup.activity.viewmodel.AppListViewModel ViewModel) {
        // Registering the new view model under local field id 0 routes its property-change events
        // to onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings re-read appinfo; notifyPropertyChanged then
            // tells this binding's own observers that viewModel changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only slot 0 exists, so any other
        // id returns false and causes no rebind. A true result asks the framework to schedule
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.obtazo.cleanup.activity.viewmodel.AppListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.obtazo.cleanup.activity.viewmodel.AppListViewModel ViewModel, int fieldId) {
        // BR._all marks the whole view model dirty with 0x1, and BR.appinfo marks 0x2; both lead
        // to the same full re-read, because executeBindings tests the combined mask 0x7. Any other
        // property id returns false, so changes to unrelated properties do not rebind this row.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.appinfo) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock means bits set by another thread after this
        // point stay pending for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAppinfoName = null;
        java.lang.String viewModelAppinfoType = null;
        android.graphics.drawable.Drawable viewModelAppinfoIcon = null;
        com.obtazo.cleanup.activity.viewmodel.AppListViewModel viewModel = mViewModel;
        com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo viewModelAppinfo = null;

        // Any dirty bit re-reads all three appinfo values. With a null view model or a null
        // appinfo they stay null, so the views get null text and a null icon.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.appinfo
                    viewModelAppinfo = viewModel.getAppinfo();
                }


                if (viewModelAppinfo != null) {
                    // read viewModel.appinfo.icon
                    viewModelAppinfoIcon = viewModelAppinfo.getIcon();
                    // read viewModel.appinfo.name
                    viewModelAppinfoName = viewModelAppinfo.getName();
                    // read viewModel.appinfo.type
                    viewModelAppinfoType = viewModelAppinfo.getType();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appName, viewModelAppinfoName);

            // The icon goes through the static setIcon adapter on AppListViewModel rather than a
            // stock adapter; a null drawable is passed on as is.
            com.obtazo.cleanup.activity.viewmodel.AppListViewModel.setIcon(this.icon, viewModelAppinfoIcon);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAppinfoType);
        }
        // Only bit 0x4, set by invalidateAll, installs the two text watchers and the row click
        // listener, so they are attached on the first pass and after later invalidateAll calls,
        // not on each data change.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.appName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, appNameandroidTextAttrChanged);
            this.mboundView0.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.obtazo.cleanup.activity.viewmodel.AppListViewModel viewModel = mViewModel;

        // callback1
        if (viewModel != null) {
            // sourceId is not checked because mCallback1, with id 1, is the only callback; the
            // click is ignored when no view model is set.
            viewModel.onRecycleItemOnClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.appinfo
        flag 2 (0x4L): null
    flag mapping end*/
}
