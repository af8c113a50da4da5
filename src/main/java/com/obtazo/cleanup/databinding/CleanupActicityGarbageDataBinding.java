/*
 * Declares the public view fields and the viewModel variable for the garbage data screen's
 * data-binding layout, and leaves the rebinding work to a concrete subclass. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with the same layout resource,
 * using DataBindingUtil's default component when none is given. The framework then supplies the
 * concrete class for that layout. Callers assign a GarbageDataViewModel through setViewModel and
 * read it back with getViewModel.
 */
package com.obtazo.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.viewmodel.GarbageDataViewModel;
import com.obtazo.tuneitupcommon.viewcontrols.WaveProgressView;

public abstract class CleanupActicityGarbageDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout advContainer;

  @NonNull
  public final ImageView apkImage;

  @NonNull
  public final TextView cleanContentText;

  @NonNull
  public final TextView cleanText;

  @NonNull
  public final WaveProgressView garbageProgressbar;

  @NonNull
  public final RelativeLayout layoutAll;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView tempImage;

  @NonNull
  public final LinearLayout tempLayout;

  @NonNull
  public final TextView tempText;

  @Bindable
  protected GarbageDataViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the views arrive
   * already found, so this constructor only stores them.
   */
  protected CleanupActicityGarbageDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout advContainer, ImageView apkImage,
      TextView cleanContentText, TextView cleanText, WaveProgressView garbageProgressbar,
      RelativeLayout layoutAll, TextView progressText, ImageView tempImage, LinearLayout tempLayout,
      TextView tempText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advContainer = advContainer;
    this.apkImage = apkImage;
    this.cleanContentText = cleanContentText;
    this.cleanText = cleanText;
    this.garbageProgressbar = garbageProgressbar;
    this.layoutAll = layoutAll;
    this.progressText = progressText;
    this.tempImage = tempImage;
    this.tempLayout = tempLayout;
    this.tempText = tempText;
  }

  /**
   * The concrete subclass implements this by storing the model, marking it dirty and requesting a
   * rebind.
   */
  public abstract void setViewModel(@Nullable GarbageDataViewModel viewModel);

  @Nullable
  public GarbageDataViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static CleanupActicityGarbageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, which stays null unless one has been installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanupActicityGarbageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root, but the returned object is still this
    // binding, and its getRoot is the layout root.
    return ViewDataBinding.<CleanupActicityGarbageDataBinding>inflateInternal(inflater, R.layout.cleanup_acticity_garbage_data, root, attachToRoot, component);
  }

  @NonNull
  public static CleanupActicityGarbageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanupActicityGarbageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a view hierarchy
    // itself.
    return ViewDataBinding.<CleanupActicityGarbageDataBinding>inflateInternal(inflater, R.layout.cleanup_acticity_garbage_data, null, false, component);
  }

  @NonNull
  public static CleanupActicityGarbageDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CleanupActicityGarbageDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of cleanup_acticity_garbage_data; the layout id
    // lets the framework map the view to this layout's binding class.
    return (CleanupActicityGarbageDataBinding)bind(component, view, R.layout.cleanup_acticity_garbage_data);
  }
}
