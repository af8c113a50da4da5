/*
 * Abstract binding for the distinct_activity_distinct layout that holds its advContainer
 * FrameLayout. It offers static inflate and bind entry points. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent and delegates to the deprecated overload.
 * That overload does the work through inflateInternal or bind with the fixed layout id.
 * DistinctActivityDistinctBindingImpl supplies the concrete behaviour.
 */
package com.obtazo.distinct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.distinct.R;

public abstract class DistinctActivityDistinctBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout advContainer;

  protected DistinctActivityDistinctBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout advContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advContainer = advContainer;
  }

  @NonNull
  public static DistinctActivityDistinctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctActivityDistinctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to that parent; the
    // binding is returned either way.
    return ViewDataBinding.<DistinctActivityDistinctBinding>inflateInternal(inflater, R.layout.distinct_activity_distinct, root, attachToRoot, component);
  }

  @NonNull
  public static DistinctActivityDistinctBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctActivityDistinctBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself.
    return ViewDataBinding.<DistinctActivityDistinctBinding>inflateInternal(inflater, R.layout.distinct_activity_distinct, null, false, component);
  }

  public static DistinctActivityDistinctBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DistinctActivityDistinctBinding bind(@NonNull View view, @Nullable Object component) {
    return (DistinctActivityDistinctBinding)bind(component, view, R.layout.distinct_activity_distinct);
  }
}
