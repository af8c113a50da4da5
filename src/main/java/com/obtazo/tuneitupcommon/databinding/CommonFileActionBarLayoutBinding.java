/*
 * Declares the binding for the common_file_action_bar_layout layout, holding a card view and three
 * text views; it has no view model, so it only exposes the views for callers to set text and
 * listeners on. The static inflate and bind overloads route through ViewDataBinding to build the
 * concrete binding, and those without a component use DataBindingUtil's default component.
 */
package com.obtazo.tuneitupcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.tuneitupcommon.R;

public abstract class CommonFileActionBarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardview;

    @NonNull
    public final TextView txtBackup;

    @NonNull
    public final TextView txtDelete;

    @NonNull
    public final TextView txtDeleteCount;

    /**
     * Receives the views already found by the concrete subclass; _localFieldCount is how many
     * observable fields that subclass watches.
     */
    protected CommonFileActionBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardview, TextView txtBackup, TextView txtDelete, TextView txtDeleteCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardview = cardview;
        this.txtBackup = txtBackup;
        this.txtDelete = txtDelete;
        this.txtDeleteCount = txtDeleteCount;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only to make layout
     * params.
     */
    @NonNull
    public static CommonFileActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonFileActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
            , boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommonFileActionBarLayoutBinding>inflateInternal(inflater, R.layout.common_file_action_bar_layout
                , root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and unattached; the caller places getRoot() in a view tree.
     */
    @NonNull
    public static CommonFileActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommonFileActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.<CommonFileActionBarLayoutBinding>inflateInternal(inflater, R.layout.common_file_action_bar_layout
                , null, false, component);
    }

    /**
     * Wraps a view already inflated from common_file_action_bar_layout instead of inflating a new
     * one.
     */
    public static CommonFileActionBarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommonFileActionBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonFileActionBarLayoutBinding)bind(component, view, R.layout.common_file_action_bar_layout);
    }
}
