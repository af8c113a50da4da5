/*
 * Wraps layout_panel_tool and exposes its ViewPager and the LinearLayout holding the indicator
 * points. Both inflate overloads end in bind, which finds both children under the root. If either
 * is missing, bind throws NullPointerException naming the first one not found.
 */
package com.obtazo.tuneitup2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obtazo.tuneitup2.R;

public final class LayoutPanelToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout indicatorPoints;

  @NonNull
  public final ViewPager viewPager;

  private LayoutPanelToolBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout indicatorPoints, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicatorPoints = indicatorPoints;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPanelToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPanelToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_panel_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPanelToolBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. indicator_points
    // is checked before viewPager.
    missingId: {
      id = R.id.indicator_points;
      LinearLayout indicatorPoints = ViewBindings.findChildViewById(rootView, id);
      if (indicatorPoints == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new LayoutPanelToolBinding((RelativeLayout) rootView, indicatorPoints, viewPager);
    }
    // Reached only via a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
