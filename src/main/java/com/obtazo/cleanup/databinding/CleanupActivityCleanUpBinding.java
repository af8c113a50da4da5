/*
 * Declares the typed binding for the cleanup_activity_clean_up layout, exposing three storage
 * TextViews and a bindable CleanUpViewModel. Its static factories either inflate that layout or
 * attach to a view already inflated from it. Each factory without a component argument delegates
 * to its deprecated twin, passing DataBindingUtil.getDefaultComponent(). Concrete subclasses must
 * supply setViewModel.
 */
package com.obtazo.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.cleanup.R;

public abstract class CleanupActivityCleanUpBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtcleanedStorage;
    @NonNull
    public final TextView txtfreeDeviceStorage;
    @NonNull
    public final TextView txtfreeSDCardStorage;
    /**
     * Read through getViewModel; only subclasses write it, inside their setViewModel.
     */
    @Bindable
    protected com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields a subclass may register for change
     * tracking; the three TextViews arrive already located in the inflated layout.
     */
    protected CleanupActivityCleanUpBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView txtcleanedStorage, TextView txtfreeDeviceStorage, TextView txtfreeSDCardStorage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtcleanedStorage = txtcleanedStorage;
        this.txtfreeDeviceStorage = txtfreeDeviceStorage;
        this.txtfreeSDCardStorage = txtfreeSDCardStorage;
    }

    public abstract void setViewModel(@Nullable com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel viewModel);

    @Nullable
    public com.obtazo.cleanup.activity.viewmodel.CleanUpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CleanupActivityCleanUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflated layout is attached to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead and optionally manually set the
     * DataBindingComponent if needed.
     */
    @Deprecated
    @NonNull
    public static CleanupActivityCleanUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate paths end here, passing this layout's resource id so that inflateInternal
        // returns this binding type.
        return ViewDataBinding.<CleanupActivityCleanUpBinding>inflateInternal(inflater, R.layout.cleanup_activity_clean_up, root, attachToRoot, component);
    }

    @NonNull
    public static CleanupActivityCleanUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #inflate(LayoutInflater)} instead and optionally manually set the
     * DataBindingComponent if needed.
     */
    @Deprecated
    @NonNull
    public static CleanupActivityCleanUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root view is not added
        // to any ViewGroup.
        return ViewDataBinding.<CleanupActivityCleanUpBinding>inflateInternal(inflater, R.layout.cleanup_activity_clean_up, null, false, component);
    }

    public static CleanupActivityCleanUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This version is deprecated. Use {@link #bind(View)} instead and optionally manually set the
     * DataBindingComponent if needed.
     */
    @Deprecated
    public static CleanupActivityCleanUpBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for view under this layout id and casts the result to this type.
        return (CleanupActivityCleanUpBinding)bind(component, view, R.layout.cleanup_activity_clean_up);
    }
}
