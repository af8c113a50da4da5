/*
 * Gives typed access to the two views of an inflated pager page. Every inflate overload creates
 * the view tree and its binding together, while bind wraps a tree that is already inflated. All of
 * them go through ViewDataBinding with this layout's id, and the overloads without a component
 * pass DataBindingUtil's default. The view fields are final and filled once, from the slots the
 * concrete binding resolves.
 */
package com.obtazo.distinct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.obtazo.tuneitupcommon.viewcontrols.GlideImageView;
import com.obtazo.tuneitupcommon.viewcontrols.MatchParentVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtazo.distinct.R;

/**
 * Binding for distinct_media_view_pager_item: one page of the media viewer, an image preview and
 * a video view. It declares no variables.
 */
public abstract class DistinctMediaViewPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final GlideImageView imgPreview;

  @NonNull
  public final MatchParentVideoView videoView;

  /**
   * _localFieldCount is how many observable fields the concrete class tracks; that class passes 0.
   */
  protected DistinctMediaViewPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GlideImageView imgPreview, MatchParentVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPreview = imgPreview;
    this.videoView = videoView;
  }

  @NonNull
  public static DistinctMediaViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctMediaViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // view itself later.
    return ViewDataBinding.<DistinctMediaViewPagerItemBinding>inflateInternal(inflater, R.layout.distinct_media_view_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static DistinctMediaViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctMediaViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout attributes on the layout's root element are not applied.
    return ViewDataBinding.<DistinctMediaViewPagerItemBinding>inflateInternal(inflater, R.layout.distinct_media_view_pager_item, null, false, component);
  }

  public static DistinctMediaViewPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DistinctMediaViewPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding class is chosen by this layout's id.
    return (DistinctMediaViewPagerItemBinding)bind(component, view, R.layout.distinct_media_view_pager_item);
  }
}
