/*
 * Abstract binding for the distinct_activity_duplicate layout. It exposes the action bar, list,
 * sort spinner, sort label and wait view, and holds a DuplicateActivityViewModel as its one
 * bindable variable. Callers get an instance from the static inflate or bind methods, which use
 * the default component unless given one, and then call setViewModel. The concrete subclass reacts
 * to the model's fields. getViewModel returns whatever was last set, or null before that.
 */
package com.obtazo.distinct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.distinct.R;
import com.obtazo.distinct.activity.DuplicateActivityViewModel;
import com.obtazo.tuneitupcommon.viewcontrols.FileActionBar;

public abstract class DistinctActivityDuplicateBinding extends ViewDataBinding {
  @NonNull
  public final FileActionBar fileActionBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView txtSortType;

  @NonNull
  public final View waitView;

  /**
   * Set through setViewModel in the subclass, which also flags a rebind; assigning the field any
   * other way would skip that.
   */
  @Bindable
  protected DuplicateActivityViewModel mViewModel;

  protected DistinctActivityDuplicateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FileActionBar fileActionBar, RecyclerView recyclerView,
      Spinner spinner, TextView txtSortType, View waitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileActionBar = fileActionBar;
    this.recyclerView = recyclerView;
    this.spinner = spinner;
    this.txtSortType = txtSortType;
    this.waitView = waitView;
  }

  /**
   * Implemented by DistinctActivityDuplicateBindingImpl, which stores the model, sets its dirty
   * bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable DuplicateActivityViewModel viewModel);

  @Nullable
  public DuplicateActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DistinctActivityDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctActivityDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the fixed distinct_activity_duplicate layout id; root and attachToRoot pass through to
    // the inflater unchanged.
    return ViewDataBinding.<DistinctActivityDuplicateBinding>inflateInternal(inflater, R.layout.distinct_activity_duplicate, root, attachToRoot, component);
  }

  @NonNull
  public static DistinctActivityDuplicateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctActivityDuplicateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DistinctActivityDuplicateBinding>inflateInternal(inflater, R.layout.distinct_activity_duplicate, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout; the view's tag decides which binding class
   * DataBinderMapperImpl builds.
   */
  public static DistinctActivityDuplicateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DistinctActivityDuplicateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DistinctActivityDuplicateBinding)bind(component, view, R.layout.distinct_activity_duplicate);
  }
}
