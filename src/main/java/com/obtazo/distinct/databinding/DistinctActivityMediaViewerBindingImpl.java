/*
 * Holds the media viewer screen's views and applies its one layout expression. The constructor
 * maps the inflated tree into an 11-slot array, hands the typed views to the base class, clears
 * the lookup tags and schedules a first pass with invalidateAll. That pass sets the margin once,
 * because nothing observed can set the flag again; only another invalidateAll does.
 */
package com.obtazo.distinct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.distinct.R;

/**
 * This layout has no variables. Its only expression is the constant bottom margin of videoView,
 * applied through MediaViewerActivity.setMarginBottom on the first pass.
 */
public class DistinctActivityMediaViewerBindingImpl extends DistinctActivityMediaViewerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, which mapBindings fills for views that
    // have an id but no binding tag.
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is videoView, found by its binding tag. Slots 2 to 10 are found by id.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.txtTitle, 3);
    sViewsWithIds.put(R.id.contentLayout, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
    sViewsWithIds.put(R.id.imgPreview, 6);
    sViewsWithIds.put(R.id.txtPath, 7);
    sViewsWithIds.put(R.id.btnBack, 8);
    sViewsWithIds.put(R.id.btnDelete, 9);
    sViewsWithIds.put(R.id.waitView, 10);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DistinctActivityMediaViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the bindings array size: the root, videoView and nine views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Views arrive in the base constructor's own parameter order, not slot order, so each index must
   * match the slot given to that id above; 0 means no observed fields.
   */
  private DistinctActivityMediaViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[9]
        , (android.widget.LinearLayout) bindings[4]
        , (com.obtazo.tuneitupcommon.viewcontrols.GlideImageView) bindings[6]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (com.obtazo.tuneitupcommon.viewcontrols.MatchParentVideoView) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        , (android.view.View) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Only the root and videoView were found by tag, so only their tags are cleared; setRootTag
    // then ties this binding to the root view.
    this.mboundView0.setTag(null);
    this.videoView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the only flag there is, which executeBindings checks before applying the margin.
        mDirtyFlags = 0x1L;
    }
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
      // Taking the flags and zeroing them under the same lock means a concurrent invalidateAll
      // leaves its flag for the next pass instead of losing it.
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x1L) != 0) {
      // api target 1

      com.obtazo.distinct.activity.MediaViewerActivity.setMarginBottom(this.videoView, 0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
