/*
 * Abstract data-binding base for the file picker layout: it holds final references to the layout's
 * views and a bindable mViewmodel of type FilePickerActivity. A concrete subclass supplies
 * setViewmodel and the binding logic. The static inflate and bind methods create an instance from
 * R.layout.cleanup_activity_file_picker, either by inflating the layout or by binding an already
 * inflated view. The shorter overloads pass DataBindingUtil's default component to the deprecated
 * overloads that take a component.
 */
package com.obtazo.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.cleanup.R;

public abstract class CleanupActivityFilePickerBinding extends ViewDataBinding {



    // variables
    @Bindable
    protected  com.obtazo.cleanup.activity.FilePickerActivity mViewmodel;
    // views
    public final  com.obtazo.tuneitupcommon.viewcontrols.FileActionBar btnDeleteFiles;
    public final  android.widget.TextView emptyView;
    public final  android.widget.LinearLayout fileSettingLayout;
    public final  android.widget.ProgressBar progressBar;
    public final  android.widget.LinearLayout progressView;
    public final  androidx.recyclerview.widget.RecyclerView recyclerView;
    public final  android.widget.SeekBar seekBar;
    public final  android.widget.LinearLayout sizeFilterLayout;
    public final  android.widget.Spinner spinner;
    public final  android.widget.Spinner spinnerScreenshot;
    public final  android.widget.TextView txtSortOrder;
    public final  android.view.View waitView;

    // constructor
    protected CleanupActivityFilePickerBinding(
            Object _bindingComponent
            , View _root
            , int _localFieldCount
            , com.obtazo.tuneitupcommon.viewcontrols.FileActionBar btnDeleteFiles
            , android.widget.TextView emptyView
            , android.widget.LinearLayout fileSettingLayout
            , android.widget.ProgressBar progressBar
            , android.widget.LinearLayout progressView
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.SeekBar seekBar
            , android.widget.LinearLayout sizeFilterLayout
            , android.widget.Spinner spinner
            , android.widget.Spinner spinnerScreenshot
            , android.widget.TextView txtSortOrder
            , android.view.View waitView
    ) {
        // The local field count from the subclass sizes the base's table of observed fields; the
        // views below are already found by the subclass before this call.
        super(_bindingComponent, _root, _localFieldCount);
        // bind view fields
        this.btnDeleteFiles = btnDeleteFiles;
        this.emptyView = emptyView;
        this.fileSettingLayout = fileSettingLayout;
        this.progressBar = progressBar;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
        this.sizeFilterLayout = sizeFilterLayout;
        this.spinner = spinner;
        this.spinnerScreenshot = spinnerScreenshot;
        this.txtSortOrder = txtSortOrder;
        this.waitView = waitView;
    }

    /**
     * Implementations store the value in mViewmodel and are expected to schedule a rebind.
     */
    public abstract void setViewmodel(com.obtazo.cleanup.activity.FilePickerActivity ViewModel);

    public com.obtazo.cleanup.activity.FilePickerActivity getViewmodel() {
        return  mViewmodel;
    }

    // inflate & bind
    public static CleanupActivityFilePickerBinding inflate(
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
    ) {
        // Delegates with the default component; if attachToRoot is true the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot
                , DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CleanupActivityFilePickerBinding inflate(
            LayoutInflater inflater
            , ViewGroup root
            , boolean attachToRoot
            , Object component
    ) {
        // inflateInternal inflates the fixed file picker layout and returns the binding created
        // for it; the cast relies on that layout producing this binding type.
        return (CleanupActivityFilePickerBinding) ViewDataBinding.<CleanupActivityFilePickerBinding>inflateInternal(inflater
                , R.layout.cleanup_activity_file_picker
                , root
                , attachToRoot
                , component);
    }

    public static CleanupActivityFilePickerBinding inflate(
            LayoutInflater inflater
    ) {
        // Inflates with no parent, so layout params from a parent are not applied.
        return inflate(inflater
                , DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CleanupActivityFilePickerBinding inflate(
            LayoutInflater inflater
            , Object component
    ) {
        // With a null root and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return (CleanupActivityFilePickerBinding) ViewDataBinding.<CleanupActivityFilePickerBinding>inflateInternal(inflater
                , R.layout.cleanup_activity_file_picker
                , null
                , false
                , component);
    }

    public static CleanupActivityFilePickerBinding bind(
            View view
    ) {
        // Use this when the view was inflated elsewhere, for example by setContentView, to get its
        // binding without inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CleanupActivityFilePickerBinding bind(
            View view
            , Object component
    ) {
        // Binds the given view against the file picker layout id; the cast assumes the view was
        // inflated from that layout.
        return (CleanupActivityFilePickerBinding) bind(component, view, R.layout.cleanup_activity_file_picker);
    }
}
