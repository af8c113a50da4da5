/*
 * Gives typed access to the three views of a file cell: the check box, the thumbnail and the
 * first-item label. Each inflate overload creates the view tree and its binding together, while
 * bind wraps a view tree inflated earlier. All routes reach ViewDataBinding with this layout's id,
 * and those without a component use DataBindingUtil's default. The fields are final and set once
 * from the slots the concrete class resolves.
 */
package com.obtazo.distinct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import com.obtazo.tuneitupcommon.viewcontrols.GlideImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.distinct.R;

/**
 * Binding for distinct_spannable_recycleview_item: one file cell of a duplicate group, its
 * thumbnail, the first-item flag and the check box. It declares no variables.
 */
public abstract class DistinctSpannableRecycleviewItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final GlideImageView imgFile;

  @NonNull
  public final TextView txtFirstItemFlag;

  protected DistinctSpannableRecycleviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkbox, GlideImageView imgFile, TextView txtFirstItemFlag) {
    // The concrete class passes 0 as _localFieldCount, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.imgFile = imgFile;
    this.txtFirstItemFlag = txtFirstItemFlag;
  }

  @NonNull
  public static DistinctSpannableRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctSpannableRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only lends layout params, and the returned root is
    // not yet in it.
    return ViewDataBinding.<DistinctSpannableRecycleviewItemBinding>inflateInternal(inflater, R.layout.distinct_spannable_recycleview_item, root, attachToRoot, component);
  }

  @NonNull
  public static DistinctSpannableRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctSpannableRecycleviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout_ attributes of the root element are dropped; the three-argument
    // form keeps them.
    return ViewDataBinding.<DistinctSpannableRecycleviewItemBinding>inflateInternal(inflater, R.layout.distinct_spannable_recycleview_item, null, false, component);
  }

  public static DistinctSpannableRecycleviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DistinctSpannableRecycleviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the class up by layout id, so the cast matches.
    return (DistinctSpannableRecycleviewItemBinding)bind(component, view, R.layout.distinct_spannable_recycleview_item);
  }
}
