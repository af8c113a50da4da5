/*
 * Wraps panel_grid_view, whose root is itself the GridView. bind therefore does no child lookup,
 * and gridview and getRoot return the same object.
 */
package com.obtazo.tuneitup2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtazo.tuneitup2.R;

public final class PanelGridViewBinding implements ViewBinding {
  @NonNull
  private final GridView rootView;

  @NonNull
  public final GridView gridview;

  private PanelGridViewBinding(@NonNull GridView rootView, @NonNull GridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public GridView getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.panel_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelGridViewBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and be stored as both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the grid, so a root of any other view type throws
    // ClassCastException here.
    GridView gridview = (GridView) rootView;

    return new PanelGridViewBinding((GridView) rootView, gridview);
  }
}
