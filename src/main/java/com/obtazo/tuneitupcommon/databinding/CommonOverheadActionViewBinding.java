/*
 * Declares the typed holder for the overhead action view layout: a relative-layout background, an
 * attention icon and text, and a refresh icon, exposed as final fields set once by the
 * constructor. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.common_overhead_action_view, so callers get the concrete binding the library picks
 * for that layout. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package com.obtazo.tuneitupcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.tuneitupcommon.R;

public abstract class CommonOverheadActionViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final ImageView imgAttention;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final TextView txtAttention;

  protected CommonOverheadActionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backgroundLayout, ImageView imgAttention, ImageView imgRefresh,
      TextView txtAttention) {
    // _localFieldCount is the number of observable fields the binding listens to; the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
    this.imgAttention = imgAttention;
    this.imgRefresh = imgRefresh;
    this.txtAttention = txtAttention;
  }

  @NonNull
  public static CommonOverheadActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonOverheadActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonOverheadActionViewBinding>inflateInternal(inflater, R.layout.common_overhead_action_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonOverheadActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonOverheadActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated view gets no parent and no layout
    // parameters from one.
    return ViewDataBinding.<CommonOverheadActionViewBinding>inflateInternal(inflater, R.layout.common_overhead_action_view, null, false, component);
  }

  public static CommonOverheadActionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonOverheadActionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout, so view has to be the root of a
    // common_overhead_action_view inflation.
    return (CommonOverheadActionViewBinding)bind(component, view, R.layout.common_overhead_action_view);
  }
}
