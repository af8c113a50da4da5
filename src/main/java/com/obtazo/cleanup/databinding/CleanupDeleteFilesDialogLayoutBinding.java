/*
 * Wraps the inflated root of the delete-files dialog layout, a LinearLayout with no child views
 * looked up by id, and provides inflate and bind entry points that produce the wrapper.
 */
package com.obtazo.cleanup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obtazo.cleanup.R;

import java.util.Objects;

public final class CleanupDeleteFilesDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CleanupDeleteFilesDialogLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanupDeleteFilesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CleanupDeleteFilesDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand, so the returned root is the inflated
    // LinearLayout itself; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cleanup_delete_files_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CleanupDeleteFilesDialogLayoutBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the view's top element is not a LinearLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new CleanupDeleteFilesDialogLayoutBinding((LinearLayout) rootView);
  }
}
