/*
 * Declares the typed view fields and viewModel property of the category card layout, plus the
 * inflate and bind entry points. A subclass supplies setViewModel and the pass that writes these
 * views. The inflate overloads without a component pass the default component on, and the ones
 * without a parent inflate detached.
 */
package com.obtazo.distinct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.distinct.R;
import com.obtazo.distinct.widgetview.CategoryContentView;

/**
 * Binding for distinct_category_content_view: the title, count, preparing text and progress bar of
 * one category card, with the card itself as viewModel.
 */
public abstract class DistinctCategoryContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPreparing;

  @NonNull
  public final TextView txtTitle;

  /**
   * Written only by the subclass's setViewModel; stays null until then, and getViewModel returns
   * it as is.
   */
  @Bindable
  protected CategoryContentView mViewModel;

  /**
   * The views come already found in the inflated tree; _localFieldCount is how many observables
   * the subclass may watch.
   */
  protected DistinctCategoryContentViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, TextView txtCount, TextView txtPreparing,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.txtCount = txtCount;
    this.txtPreparing = txtPreparing;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable CategoryContentView viewModel);

  @Nullable
  public CategoryContentView getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false only uses root for layout parameters.
   */
  @NonNull
  public static DistinctCategoryContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctCategoryContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DistinctCategoryContentViewBinding>inflateInternal(inflater, R.layout.distinct_category_content_view, root, attachToRoot, component);
  }

  @NonNull
  public static DistinctCategoryContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view gets no layout parameters from one and is not attached.
   */
  @NonNull
  @Deprecated
  public static DistinctCategoryContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DistinctCategoryContentViewBinding>inflateInternal(inflater, R.layout.distinct_category_content_view, null, false, component);
  }

  public static DistinctCategoryContentViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from this layout; the cast holds only for
   * views of distinct_category_content_view.
   */
  @Deprecated
  public static DistinctCategoryContentViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DistinctCategoryContentViewBinding)bind(component, view, R.layout.distinct_category_content_view);
  }
}
