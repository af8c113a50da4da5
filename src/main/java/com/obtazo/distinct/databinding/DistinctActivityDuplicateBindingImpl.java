/*
 * Concrete binding for distinct_activity_duplicate that pushes DuplicateActivityViewModel state
 * into the views. A long of dirty bits records what changed. setViewModel sets the model bit, and
 * the observable content list and select count set their own bits through onFieldChange.
 * executeBindings takes and clears those bits under the lock, then re-registers observers on the
 * model's current fields. It updates the action bar's delete count and the recycler view content
 * only for the groups whose bits were set.
 */
package com.obtazo.distinct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.distinct.BR;
import com.obtazo.distinct.R;

public class DistinctActivityDuplicateBindingImpl extends DistinctActivityDuplicateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids but no binding expression take slots 3 to 5. Slots 0 to 2 hold the root,
    // recycler view and action bar, which carry data and have their tags cleared below.
    sViewsWithIds.put(R.id.waitView, 3);
    sViewsWithIds.put(R.id.spinner, 4);
    sViewsWithIds.put(R.id.txtSortType, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DistinctActivityDuplicateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DistinctActivityDuplicateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observed fields: index 0 is the content list and index 1 is the select
    // count, matching onFieldChange.
    super(bindingComponent, root, 2
        , (com.obtazo.tuneitupcommon.viewcontrols.FileActionBar) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.Spinner) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[3]
        );
    this.fileActionBar.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only flag 3, which every mask in executeBindings includes, so the next pass rebinds
        // everything.
        mDirtyFlags = 0x8L;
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
    // Only BR.viewModel is accepted and any other id returns false. A non-null value of the wrong
    // type throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.obtazo.distinct.activity.DuplicateActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obtazo.distinct.activity.DuplicateActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 2 (0x4) is in both the 0xd and 0xe masks, so a new model refreshes both the list and
      // the count.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContentList((androidx.databinding.ObservableField<java.util.List<java.util.List<java.io.File>>>) object, fieldId);
      case 1 :
        return onChangeViewModelSelectCount((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContentList(androidx.databinding.ObservableField<java.util.List<java.util.List<java.io.File>>> ViewModelContentList, int fieldId) {
    // Only a whole-value change, reported with BR._all as ObservableField.set does, marks the list
    // dirty.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectCount(androidx.databinding.ObservableInt ViewModelSelectCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelSelectCountGet = 0;
    androidx.databinding.ObservableInt viewModelSelectCount = null;
    com.obtazo.distinct.activity.DuplicateActivityViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.util.List<java.util.List<java.io.File>>> viewModelContentList = null;
    com.obtazo.distinct.activity.DuplicateActivityViewModel.MediaType viewModelMediaType = null;

    // 0xf covers all four flags. 0xd is contentList, viewModel and the full-refresh flag; 0xe is
    // selectCount, viewModel and the full-refresh flag. Example: if only the count changed, the
    // flags are 0x2, so just the 0xe group runs.
    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.contentList
                    viewModelContentList = viewModel.getContentList();
                    // read viewModel.mediaType
                    viewModelMediaType = viewModel.getMediaType();
                }
                // Registering again on each pass moves the observer to the current model's field,
                // or drops it when the model or field is null.
                updateRegistration(0, viewModelContentList);


                if (viewModelContentList != null) {
                    // read viewModel.contentList.get()
                    java.util.List<java.util.List<java.io.File>> viewModelContentListGet = viewModelContentList.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectCount
                    viewModelSelectCount = viewModel.getSelectCount();
                }
                // With no model or no select count, the count stays 0 and the action bar is given
                // 0.
                updateRegistration(1, viewModelSelectCount);


                if (viewModelSelectCount != null) {
                    // read viewModel.selectCount.get()
                    viewModelSelectCountGet = viewModelSelectCount.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        com.obtazo.tuneitupcommon.viewcontrols.FileActionBar.setDeleteCount(this.fileActionBar, viewModelSelectCountGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Content, media type and the model itself go to the static setContent method on
        // DuplicateActivityViewModel; each is null when no model is set.
        com.obtazo.distinct.activity.DuplicateActivityViewModel.setContent(this.recyclerView, viewModelContentList, viewModelMediaType, viewModel);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.contentList
      flag 1 (0x2L): viewModel.selectCount
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
