/*
 * Binds one file cell. mapBindings walks the inflated root once into a 4-slot array indexed as
 * sViewsWithIds says, with the root in slot 0, and the private constructor hands the slots to the
 * typed fields. A single dirty flag in mDirtyFlags, guarded by this, marks a pending rebind
 * between invalidateAll and executeBindings.
 */
package com.obtazo.distinct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.distinct.R;

/**
 * This layout has no variables or observed fields, so executeBindings only clears the dirty flags.
 */
public class DistinctSpannableRecycleviewItemBindingImpl extends DistinctSpannableRecycleviewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; the other slots are found by id.
    sViewsWithIds.put(R.id.imgFile, 1);
    sViewsWithIds.put(R.id.txtFirstItemFlag, 2);
    sViewsWithIds.put(R.id.checkbox, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DistinctSpannableRecycleviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DistinctSpannableRecycleviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the constructor's order, not slot order: checkbox is slot 3, imgFile
    // slot 1 and txtFirstItemFlag slot 2.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[3]
        , (com.obtazo.tuneitupcommon.viewcontrols.GlideImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the tag on the root and calling setRootTag leave the binding itself attached to the
    // root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is flag 0, the only one in the mapping below; it replaces the all-ones initial
        // value.
        mDirtyFlags = 0x1L;
    }
    // requestRebind defers executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The reset happens under the same lock that invalidateAll takes, so an invalidateAll that
      // comes after it is kept and schedules its own pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
