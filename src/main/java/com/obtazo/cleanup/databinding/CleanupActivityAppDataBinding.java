/*
 * Declares the two view fields of the app data screen's data-binding layout, a CustomButton and a
 * RecyclerView, and its AppDataViewModel variable. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with cleanup_activity_app_data, defaulting to
 * DataBindingUtil's default component. The concrete subclass the framework supplies does the
 * rebinding.
 */
package com.obtazo.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.viewmodel.AppDataViewModel;
import com.obtazo.tuneitupcommon.viewcontrols.CustomButton;

public abstract class CleanupActivityAppDataBinding extends ViewDataBinding {
  @NonNull
  public final CustomButton appDataBtn;

  @NonNull
  public final RecyclerView appList;

  /**
   * Assigned through the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected AppDataViewModel mViewModel;

  /**
   * The views arrive already found by the subclass, so this constructor only stores them.
   */
  protected CleanupActivityAppDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton appDataBtn, RecyclerView appList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDataBtn = appDataBtn;
    this.appList = appList;
  }

  public abstract void setViewModel(@Nullable AppDataViewModel viewModel);

  @Nullable
  public AppDataViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CleanupActivityAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanupActivityAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CleanupActivityAppDataBinding>inflateInternal(inflater, R.layout.cleanup_activity_app_data, root, attachToRoot, component);
  }

  @NonNull
  public static CleanupActivityAppDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanupActivityAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must place getRoot in a hierarchy.
    return ViewDataBinding.<CleanupActivityAppDataBinding>inflateInternal(inflater, R.layout.cleanup_activity_app_data, null, false, component);
  }

  @NonNull
  public static CleanupActivityAppDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanupActivityAppDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of cleanup_activity_app_data.
    return (CleanupActivityAppDataBinding)bind(component, view, R.layout.cleanup_activity_app_data);
  }
}
