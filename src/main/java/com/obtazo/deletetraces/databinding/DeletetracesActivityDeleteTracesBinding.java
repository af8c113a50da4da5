/*
 * Typed handle, produced by data binding, for the delete-traces screen layout. It exposes the
 * RecyclerView, the CustomButton and the ProgressBar as fields, stores the DeleteTracesViewModel
 * variable, and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout resource, which builds the concrete
 * subclass that does the binding. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.obtazo.deletetraces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.deletetraces.R;
import com.obtazo.deletetraces.activity.viewmodel.DeleteTracesViewModel;
import com.obtazo.tuneitupcommon.viewcontrols.CustomButton;

public abstract class DeletetracesActivityDeleteTracesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appList;

  @NonNull
  public final CustomButton belowBtn;

  @NonNull
  public final ProgressBar progressData;

  @Bindable
  protected DeleteTracesViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass can watch. The views arrive already
   * located by the subclass.
   */
  protected DeletetracesActivityDeleteTracesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appList, CustomButton belowBtn, ProgressBar progressData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
    this.belowBtn = belowBtn;
    this.progressData = progressData;
  }

  public abstract void setViewModel(@Nullable DeleteTracesViewModel viewModel);

  @Nullable
  public DeleteTracesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeletetracesActivityDeleteTracesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeletetracesActivityDeleteTracesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeletetracesActivityDeleteTracesBinding>inflateInternal(inflater, R.layout.deletetraces_activity_delete_traces, root, attachToRoot, component);
  }

  @NonNull
  public static DeletetracesActivityDeleteTracesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeletetracesActivityDeleteTracesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeletetracesActivityDeleteTracesBinding>inflateInternal(inflater, R.layout.deletetraces_activity_delete_traces, null, false, component);
  }

  @NonNull
  public static DeletetracesActivityDeleteTracesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeletetracesActivityDeleteTracesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DeletetracesActivityDeleteTracesBinding)bind(component, view, R.layout.deletetraces_activity_delete_traces);
  }
}
