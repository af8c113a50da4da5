/*
 * Declares the typed views of one duplicate group row (the file grid, the count and the select
 * text) and its viewModel property, plus the inflate and bind entry points. A subclass implements
 * setViewModel and writes the views. The overloads without a component use the default one, and
 * those without a parent inflate a detached tree.
 */
package com.obtazo.distinct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.distinct.R;
import com.obtazo.distinct.widgetview.gridview.DuplicationViewModel;

/**
 * Binding for distinct_common_recycleview_item: one duplicate group with its count, its select
 * toggle and the grid of its files, bound to a DuplicationViewModel.
 */
public abstract class DistinctCommonRecycleviewItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtSelect;

  /**
   * Set only by the subclass's setViewModel; it is null before that, and getViewModel hands back
   * whatever was last set.
   */
  @Bindable
  protected DuplicationViewModel mViewModel;

  /**
   * Views are passed in already found; _localFieldCount tells the base how many observables the
   * subclass registers.
   */
  protected DistinctCommonRecycleviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView txtCount, TextView txtSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.txtCount = txtCount;
    this.txtSelect = txtSelect;
  }

  public abstract void setViewModel(@Nullable DuplicationViewModel viewModel);

  @Nullable
  public DuplicationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false root only supplies
   * layout parameters.
   */
  @NonNull
  public static DistinctCommonRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctCommonRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DistinctCommonRecycleviewItemBinding>inflateInternal(inflater, R.layout.distinct_common_recycleview_item, root, attachToRoot, component);
  }

  @NonNull
  public static DistinctCommonRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the inflated root is neither attached nor given layout parameters from
   * one.
   */
  @NonNull
  @Deprecated
  public static DistinctCommonRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DistinctCommonRecycleviewItemBinding>inflateInternal(inflater, R.layout.distinct_common_recycleview_item, null, false, component);
  }

  public static DistinctCommonRecycleviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or makes the binding for a view already inflated from this layout; the cast fails for
   * views of any other layout.
   */
  @Deprecated
  public static DistinctCommonRecycleviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DistinctCommonRecycleviewItemBinding)bind(component, view, R.layout.distinct_common_recycleview_item);
  }
}
