/*
 * Declares the binding for the common_custom_btton layout: the root RelativeLayout, the upper and
 * lower text views, and a CustomButton view model whose text fields the concrete subclass writes
 * into those views. The static inflate and bind methods all end in ViewDataBinding, which builds
 * the concrete binding for this layout, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package com.obtazo.tuneitupcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.viewcontrols.CustomButton;

public abstract class CommonCustomBttonBinding extends ViewDataBinding {
    @NonNull
    public final TextView belowText;

    @NonNull
    public final RelativeLayout buttonLayout;

    @NonNull
    public final TextView topText;

    /**
     * Set only through setViewModel in the subclass, which also schedules a rebind; getViewModel
     * returns null until then.
     */
    @Bindable
    protected CustomButton mViewModel;

    protected CommonCustomBttonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView belowText, RelativeLayout buttonLayout, TextView topText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.belowText = belowText;
        this.buttonLayout = buttonLayout;
        this.topText = topText;
    }

    public abstract void setViewModel(@Nullable CustomButton viewModel);

    @Nullable
    public CustomButton getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false root only supplies
     * layout params.
     */
    @NonNull
    public static CommonCustomBttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonCustomBttonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonCustomBttonBinding>inflateInternal(inflater, R.layout.common_custom_btton
                , root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and unattached, so the caller must add getRoot() to a view tree
     * itself.
     */
    @NonNull
    public static CommonCustomBttonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonCustomBttonBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.<CommonCustomBttonBinding>inflateInternal(inflater, R.layout.common_custom_btton
                , null, false, component);
    }

    /**
     * Wraps an already inflated common_custom_btton view instead of inflating a new one.
     */
    public static CommonCustomBttonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonCustomBttonBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonCustomBttonBinding)bind(component, view, R.layout.common_custom_btton);
    }
}
