/*
 * Holds direct references to the views of one inflated cleanup storage item layout, whose root
 * must be a RelativeLayout. Both inflate overloads inflate the layout detached and pass its root
 * to bind. bind looks up six child views by id and either builds the holder or throws, naming the
 * first id it could not find. Callers then read the public view fields and getRoot; nothing here
 * observes data or updates views.
 */
package com.obtazo.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtazo.cleanup.R;

public final class CleanupAbsCleanStorageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActionType;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, after every required child view has been found
   * non-null.
   */
  private CleanupAbsCleanStorageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActionType, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout titleLayout, @NonNull TextView txtSize, @NonNull TextView txtSubTitle,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgActionType = imgActionType;
    this.progressBar = progressBar;
    this.titleLayout = titleLayout;
    this.txtSize = txtSize;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanupAbsCleanStorageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanupAbsCleanStorageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the returned View is the layout's own root rather than the
    // parent, while parent still supplies layout params; attaching by hand afterwards still
    // honours attachToParent.
    View root = inflater.inflate(R.layout.cleanup_abs_clean_storage_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanupAbsCleanStorageItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching and the first miss breaks out of this labelled
    // block, so id then names the first missing view.
    missingId: {
      id = R.id.imgActionType;
      ImageView imgActionType = ViewBindings.findChildViewById(rootView, id);
      if (imgActionType == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = ViewBindings.findChildViewById(rootView, id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new CleanupAbsCleanStorageItemBinding((RelativeLayout) rootView, imgActionType,
          progressBar, titleLayout, txtSize, txtSubTitle, txtTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the exception names the layout id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
