/*
 * Declares the views and factory methods of the app row binding. The constructor stores the five
 * views its subclass finds in the inflated layout. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's id, using the default component unless one is given. The view
 * model is kept in mViewModel, which the subclass's setViewModel writes.
 */
package com.obtazo.cleanup.databinding;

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

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.viewmodel.AppListViewModel;

/**
 * Binding for one cleanup_item_app_data row: the app icon, its name and its cache, data and total
 * sizes, read from the AppListViewModel the row holder sets once.
 */
public abstract class CleanupItemAppDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView txtCache;

  @NonNull
  public final TextView txtData;

  @NonNull
  public final TextView txtTotal;

  @Bindable
  protected AppListViewModel mViewModel;

  protected CleanupItemAppDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, ImageView icon, TextView txtCache, TextView txtData, TextView txtTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.icon = icon;
    this.txtCache = txtCache;
    this.txtData = txtData;
    this.txtTotal = txtTotal;
  }

  public abstract void setViewModel(@Nullable AppListViewModel viewModel);

  @Nullable
  public AppListViewModel getViewModel() {
    // Null until a view model is set, and null again after setViewModel(null).
    return mViewModel;
  }

  @NonNull
  public static CleanupItemAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanupItemAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unless attachToRoot is true, root only supplies layout parameters, the usual form for list
    // rows.
    return ViewDataBinding.<CleanupItemAppDataBinding>inflateInternal(inflater, R.layout.cleanup_item_app_data, root, attachToRoot, component);
  }

  @NonNull
  public static CleanupItemAppDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanupItemAppDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters come only from the container
    // the row is later added to.
    return ViewDataBinding.<CleanupItemAppDataBinding>inflateInternal(inflater, R.layout.cleanup_item_app_data, null, false, component);
  }

  @NonNull
  public static CleanupItemAppDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CleanupItemAppDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout and carry its tag; the mapper throws on a null or
    // mismatched tag.
    return (CleanupItemAppDataBinding)bind(component, view, R.layout.cleanup_item_app_data);
  }
}
