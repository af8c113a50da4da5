/*
 * Abstract binding for the distinct_activity_media_viewer layout. It exposes the toolbar, title
 * and path labels, back and delete buttons, content area, image preview, video view, pager and
 * wait view as final fields. It declares no bindable variable, so callers only inflate or bind it
 * and then work with these views directly. The static factories follow one pattern: overloads
 * without a component supply DataBindingUtil.getDefaultComponent and hand off to the deprecated
 * overloads. Those inflate or bind the fixed media viewer layout.
 */
package com.obtazo.distinct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.obtazo.distinct.R;
import com.obtazo.tuneitupcommon.viewcontrols.GlideImageView;
import com.obtazo.tuneitupcommon.viewcontrols.MatchParentVideoView;

public abstract class DistinctActivityMediaViewerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GlideImageView imgPreview;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final MatchParentVideoView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final View waitView;

  /**
   * Views arrive in parameter order and are stored in final fields, so each reference stays fixed
   * for the binding's lifetime.
   */
  protected DistinctActivityMediaViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, Button btnDelete, LinearLayout contentLayout,
      GlideImageView imgPreview, Toolbar toolbar, TextView txtPath, TextView txtTitle,
      MatchParentVideoView videoView, ViewPager2 viewPager, View waitView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.contentLayout = contentLayout;
    this.imgPreview = imgPreview;
    this.toolbar = toolbar;
    this.txtPath = txtPath;
    this.txtTitle = txtTitle;
    this.videoView = videoView;
    this.viewPager = viewPager;
    this.waitView = waitView;
  }

  @NonNull
  public static DistinctActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has nothing to attach to, and the inflated view is returned
    // detached.
    return ViewDataBinding.<DistinctActivityMediaViewerBinding>inflateInternal(inflater, R.layout.distinct_activity_media_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static DistinctActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DistinctActivityMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DistinctActivityMediaViewerBinding>inflateInternal(inflater, R.layout.distinct_activity_media_viewer, null, false, component);
  }

  /**
   * The view must come from this layout, since its tag selects the binding class in the data
   * binding mapper.
   */
  public static DistinctActivityMediaViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DistinctActivityMediaViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DistinctActivityMediaViewerBinding)bind(component, view, R.layout.distinct_activity_media_viewer);
  }
}
