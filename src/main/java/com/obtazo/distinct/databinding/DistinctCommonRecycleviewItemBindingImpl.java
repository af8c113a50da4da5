/*
 * Feeds one DuplicationViewModel into a duplicate group row: its count text and the grid of files
 * with their listener. setViewModel and invalidateAll set dirty bits, and the three onChange
 * handlers set one bit each when an observed field notifies. executeBindings clears the bits under
 * the lock, re-reads the affected fields, moves its listeners onto the current observables and
 * writes only the views those bits reach. txtSelect is found by id, but nothing here writes to it.
 */
package com.obtazo.distinct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.distinct.BR;
import com.obtazo.distinct.R;

/**
 * Observes viewModel.count, viewModel.files and viewModel.selectListener. The count goes into
 * txtCount; files and listener go into the grid through DuplicationViewModel.setContent.
 */
public class DistinctCommonRecycleviewItemBindingImpl extends DistinctCommonRecycleviewItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 (txtCount) and 2 (recyclerView) are found by tag, slot 3 by id.
    sViewsWithIds.put(R.id.txtSelect, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DistinctCommonRecycleviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 1 is txtCount, 2 recyclerView and 3 txtSelect; txtSelect has no tag, so only the first
   * two and the root are cleared below.
   */
  private DistinctCommonRecycleviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local fields: 0 count, 1 files, 2 selectListener.
    super(bindingComponent, root, 3
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.recyclerView.setTag(null);
    this.txtCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 lies in both masks, so the next pass writes the count and the grid.
        mDirtyFlags = 0x10L;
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
    if (BR.viewModel == variableId) {
      setViewModel((com.obtazo.distinct.widgetview.gridview.DuplicationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obtazo.distinct.widgetview.gridview.DuplicationViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Case numbers are the slots used with updateRegistration below and must stay matched to them.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelFiles((androidx.databinding.ObservableField<java.util.List<java.io.File>>) object, fieldId);
      case 2 :
        return onChangeViewModelSelectListener((androidx.databinding.ObservableField<com.obtazo.distinct.adpater.CommonRecycleViewAdapter.OnFileInteractionListener>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCount(androidx.databinding.ObservableField<java.lang.String> ViewModelCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * A files notify sets 0x2, which only the grid mask 0x1e contains, so txtCount is not rewritten.
   */
  private boolean onChangeViewModelFiles(androidx.databinding.ObservableField<java.util.List<java.io.File>> ViewModelFiles, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSelectListener(androidx.databinding.ObservableField<com.obtazo.distinct.adpater.CommonRecycleViewAdapter.OnFileInteractionListener> ViewModelSelectListener, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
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
    androidx.databinding.ObservableField<java.lang.String> viewModelCount = null;
    java.lang.String viewModelCountGet = null;
    androidx.databinding.ObservableField<java.util.List<java.io.File>> viewModelFiles = null;
    java.util.List<java.io.File> viewModelFilesGet = null;
    androidx.databinding.ObservableField<com.obtazo.distinct.adpater.CommonRecycleViewAdapter.OnFileInteractionListener> viewModelSelectListener = null;
    com.obtazo.distinct.adpater.CommonRecycleViewAdapter.OnFileInteractionListener viewModelSelectListenerGet = null;
    com.obtazo.distinct.widgetview.gridview.DuplicationViewModel viewModel = mViewModel;

    // 0x1f covers bits 0 to 4; if none is set, the pass reads and writes nothing.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getCount();
                }
                updateRegistration(0, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.get()
                    viewModelCountGet = viewModelCount.get();
                }
        }
        // Files and listener share one branch because setContent takes both; a new listener alone
        // (0x4) still passes the current file list along with it.
        if ((dirtyFlags & 0x1eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.files
                    viewModelFiles = viewModel.getFiles();
                    // read viewModel.selectListener
                    viewModelSelectListener = viewModel.getSelectListener();
                }
                // Each observable gets its own slot; registering a different object drops the
                // listener on the one held before.
                updateRegistration(1, viewModelFiles);
                updateRegistration(2, viewModelSelectListener);


                // A null model or observable leaves the list or listener null, and that null still
                // goes to setContent.
                if (viewModelFiles != null) {
                    // read viewModel.files.get()
                    viewModelFilesGet = viewModelFiles.get();
                }
                if (viewModelSelectListener != null) {
                    // read viewModel.selectListener.get()
                    viewModelSelectListenerGet = viewModelSelectListener.get();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1eL) != 0) {
        // api target 1

        com.obtazo.distinct.widgetview.gridview.DuplicationViewModel.setContent(this.recyclerView, viewModelFilesGet, viewModelSelectListenerGet);
    }
    // Reached on a count notify, a new model or a full refresh; a null count reaches the adapter
    // as null text.
    if ((dirtyFlags & 0x19L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCount, viewModelCountGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.count
      flag 1 (0x2L): viewModel.files
      flag 2 (0x4L): viewModel.selectListener
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
