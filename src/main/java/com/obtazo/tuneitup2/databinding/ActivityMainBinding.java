/*
 * Declares the shared API for the activity_main binding: typed view fields, the @Bindable view
 * model, and static inflate and bind factories. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_main, and the non-deprecated ones
 * pass DataBindingUtil's default component. The data binding library decides which concrete
 * subclass fills the fields and applies view-model values; ActivityMainBindingImpl and
 * ActivityMainBindingSw600dpImpl both extend this class.
 */
package com.obtazo.tuneitup2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitup2.activity.viewmodel.MainActivityViewModel;
import com.obtazo.tuneitupcommon.viewcontrols.OverheadActionView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCompanyLogo;

  @NonNull
  public final OverheadActionView overheadView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtPackage;

  /**
   * Holds the view model last passed to setViewModel; subclasses write it there, and it stays null
   * until one is set.
   */
  @Bindable
  protected MainActivityViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass can register listeners
   * for; both subclasses pass 4.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCompanyLogo, OverheadActionView overheadView, Toolbar toolbar,
      TextView txtPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCompanyLogo = imgCompanyLogo;
    this.overheadView = overheadView;
    this.toolbar = toolbar;
    this.txtPackage = txtPackage;
  }

  /**
   * Implementations store the model in mViewModel, mark it dirty and request a rebind, so the
   * views change on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable MainActivityViewModel viewModel);

  @Nullable
  public MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is never attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the given view.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
