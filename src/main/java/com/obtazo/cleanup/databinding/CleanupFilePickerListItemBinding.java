/*
 * Binds one row of the file picker list: it finds the row's nine child views by id and exposes
 * them as typed final fields beside the RelativeLayout root. inflate creates the row from
 * cleanup_file_picker_list_item and hands it to bind. bind does all lookups in one labelled block
 * and either returns a complete binding or throws an exception naming the first view it could not
 * find.
 */
package com.obtazo.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtazo.cleanup.R;
import com.obtazo.tuneitupcommon.viewcontrols.GlideImageView;

public final class CleanupFilePickerListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnDetails;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final FrameLayout checkboxContainer;

  @NonNull
  public final GlideImageView ivThumbnail;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView videoIndicator;

  private CleanupFilePickerListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnDetails, @NonNull CheckBox cbChecked,
      @NonNull FrameLayout checkboxContainer, @NonNull GlideImageView ivThumbnail,
      @NonNull FrameLayout thumbnailContainer, @NonNull TextView tvName, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull ImageView videoIndicator) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.cbChecked = cbChecked;
    this.checkboxContainer = checkboxContainer;
    this.ivThumbnail = ivThumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.videoIndicator = videoIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanupFilePickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanupFilePickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the row itself; with attachToParent
    // true it is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cleanup_file_picker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanupFilePickerListItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, set just before each lookup, so after a break it still
    // names the view that failed.
    int id;
    // Any missing view breaks out of this block, skipping the constructor and reaching the
    // exception; lookups run in field order, so only the first missing id is reported.
    missingId: {
      id = R.id.btnDetails;
      ImageButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.cb_checked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      FrameLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      GlideImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_indicator;
      ImageView videoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoIndicator == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast relies on the row's top view
      // being a RelativeLayout.
      return new CleanupFilePickerListItemBinding((RelativeLayout) rootView, btnDetails, cbChecked,
          checkboxContainer, ivThumbnail, thumbnailContainer, tvName, tvSize, tvTime,
          videoIndicator);
    }
    // Example: if tv_size is absent, id holds R.id.tv_size and the message ends with that id's
    // full resource name, including package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
