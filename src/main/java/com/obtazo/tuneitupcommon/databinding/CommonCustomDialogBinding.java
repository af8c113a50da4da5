/*
 * Declares the binding for the common_custom_dialog layout: cancel and continue buttons, message
 * and title text views, and a CustomDialog view model that the concrete subclass binds to them.
 * The static inflate and bind overloads go through ViewDataBinding to build the concrete binding,
 * and those without a component use DataBindingUtil's default component.
 */
package com.obtazo.tuneitupcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.viewcontrols.CustomDialog;

public abstract class CommonCustomDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final TextView messageTxt;

    @NonNull
    public final TextView titleTxt;

    /**
     * Null until setViewModel is called; the subclass reads it again on each click, so a
     * replacement model also receives later clicks.
     */
    @Bindable
    protected CustomDialog mViewModel;

    protected CommonCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button cancelButton, Button continueButton, TextView messageTxt, TextView titleTxt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.continueButton = continueButton;
        this.messageTxt = messageTxt;
        this.titleTxt = titleTxt;
    }

    /**
     * Implemented by the subclass, which also marks the texts dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CustomDialog viewModel);

    @Nullable
    public CustomDialog getViewModel() {
        return mViewModel;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout params.
     */
    @NonNull
    public static CommonCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonCustomDialogBinding>inflateInternal(inflater, R.layout.common_custom_dialog
                , root, attachToRoot, component);
    }

    /**
     * Inflates detached; the caller adds getRoot() to a parent itself.
     */
    @NonNull
    public static CommonCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonCustomDialogBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.<CommonCustomDialogBinding>inflateInternal(inflater, R.layout.common_custom_dialog
                , null, false, component);
    }

    /**
     * Wraps an existing view inflated from common_custom_dialog instead of inflating.
     */
    public static CommonCustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonCustomDialogBinding)bind(component, view, R.layout.common_custom_dialog);
    }
}
