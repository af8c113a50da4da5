/*
 * Typed handle, produced by data binding, for one app row layout. It exposes the app name TextView
 * and the icon ImageView, stores an AppListViewModel variable, and offers static inflate and bind
 * factories. Those factories all end in ViewDataBinding.inflateInternal or bind with this row's
 * layout resource. The adapter inflates it through DataBindingUtil with the RecyclerView as parent
 * and without attaching, and the view holder sets the view model once and reads it back on each
 * bind.
 */
package com.obtazo.deletetraces.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.deletetraces.R;
import com.obtazo.cleanup.activity.viewmodel.AppListViewModel;

public abstract class DeletetracesRecycleviewAppitemBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView icon;

  /**
   * Read back by the view holder on every bind; it is null until setViewModel is called.
   */
  @Bindable
  protected AppListViewModel mViewModel;

  /**
   * The views are passed in already resolved by the concrete subclass.
   */
  protected DeletetracesRecycleviewAppitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView appName, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.icon = icon;
  }

  /**
   * Abstract here; the instance returned by the factories supplies the body.
   */
  public abstract void setViewModel(@Nullable AppListViewModel viewModel);

  @Nullable
  public AppListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeletetracesRecycleviewAppitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeletetracesRecycleviewAppitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeletetracesRecycleviewAppitemBinding>inflateInternal(inflater, R.layout.deletetraces_recycleview_appitem, root, attachToRoot, component);
  }

  @NonNull
  public static DeletetracesRecycleviewAppitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeletetracesRecycleviewAppitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeletetracesRecycleviewAppitemBinding>inflateInternal(inflater, R.layout.deletetraces_recycleview_appitem, null, false, component);
  }

  @NonNull
  public static DeletetracesRecycleviewAppitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeletetracesRecycleviewAppitemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind is called with this row's layout resource.
    return (DeletetracesRecycleviewAppitemBinding)bind(component, view, R.layout.deletetraces_recycleview_appitem);
  }
}
