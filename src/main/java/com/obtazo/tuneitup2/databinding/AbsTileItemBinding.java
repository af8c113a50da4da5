/*
 * Wraps the abs_tile_item layout and exposes its icon, progress bar and three text views as typed
 * fields. Both inflate overloads end in bind, which looks up each child by id under the given
 * root. A binding is built only when all five views are found.
 */
package com.obtazo.tuneitup2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtazo.tuneitup2.R;

public final class AbsTileItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final ProgressBar progressData;

  @NonNull
  public final TextView txtAttention;

  @NonNull
  public final TextView txtPromptDetail;

  @NonNull
  public final TextView txtTypeName;

  private AbsTileItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgType,
      @NonNull ProgressBar progressData, @NonNull TextView txtAttention,
      @NonNull TextView txtPromptDetail, @NonNull TextView txtTypeName) {
    this.rootView = rootView;
    this.imgType = imgType;
    this.progressData = progressData;
    this.txtAttention = txtAttention;
    this.txtPromptDetail = txtPromptDetail;
    this.txtTypeName = txtTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbsTileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbsTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters, and the root is
    // attached by hand below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.abs_tile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbsTileItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break out of this block id names the
    // first view not found. The order is imgType, progressData, txtAttention, txtPromptDetail,
    // txtTypeName.
    missingId: {
      id = R.id.imgType;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.progressData;
      ProgressBar progressData = ViewBindings.findChildViewById(rootView, id);
      if (progressData == null) {
        break missingId;
      }

      id = R.id.txtAttention;
      TextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      id = R.id.txtPromptDetail;
      TextView txtPromptDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtPromptDetail == null) {
        break missingId;
      }

      id = R.id.txtTypeName;
      TextView txtTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AbsTileItemBinding((RelativeLayout) rootView, imgType, progressData, txtAttention,
          txtPromptDetail, txtTypeName);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form for the message, for example one ending in ":id/txtTypeName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
