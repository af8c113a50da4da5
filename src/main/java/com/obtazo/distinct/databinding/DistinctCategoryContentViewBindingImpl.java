/*
 * Turns a CategoryContentView's four observable fields into the state of one category card.
 * setViewModel and invalidateAll set dirty bits and request a rebind, and each onChange handler
 * sets one bit when its field notifies. executeBindings swaps the bits out under the lock,
 * re-reads only the fields whose masks are hit, moves its listeners onto whatever observables the
 * model now returns, then writes the views. Each mask joins a field's own bit with the viewModel
 * bit 0x10 and the full-refresh bit 0x20, so a new model or invalidateAll rewrites everything.
 */
package com.obtazo.distinct.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtazo.distinct.BR;

/**
 * Observes viewModel.progress, viewModel.duplicateCount, viewModel.title and viewModel.isPreparing.
 * While preparing, the progress bar and the preparing text show and the count hides; afterwards
 * the other way round.
 */
public class DistinctCategoryContentViewBindingImpl extends DistinctCategoryContentViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public DistinctCategoryContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root and the four tagged views binding_1 to binding_4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 1 is txtTitle, 2 txtCount, 3 txtPreparing and 4 progressBar; they are passed in the base
   * constructor's order.
   */
  private DistinctCategoryContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local fields: 0 progress, 1 duplicateCount, 2 title, 3 isPreparing.
    super(bindingComponent, root, 4
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.txtCount.setTag(null);
    this.txtPreparing.setTag(null);
    this.txtTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x20 is part of every mask, so the next pass re-reads and rewrites all four fields.
        mDirtyFlags = 0x20L;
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
    // Any id other than BR.viewModel is left unset and reported as false.
    if (BR.viewModel == variableId) {
      setViewModel((com.obtazo.distinct.widgetview.CategoryContentView) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.obtazo.distinct.widgetview.CategoryContentView ViewModel) {
    // The model is stored before bit 0x10 is set, so the rebind reads the new one; null is allowed
    // and leads to every observable being unregistered on the next pass.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings, so these case
    // numbers must stay in step with those calls.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelDuplicateCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelTitle((androidx.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelIsPreparing((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProgress, int fieldId) {
    // Only the whole-object notification that ObservableField sends on set marks the bit; any
    // other field id is ignored and reported as unhandled.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDuplicateCount(androidx.databinding.ObservableField<java.lang.String> ViewModelDuplicateCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(androidx.databinding.ObservableInt ViewModelTitle, int fieldId) {
    // Title is an int and is later passed to TextView.setText(int), which reads it as a string
    // resource id.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsPreparing(androidx.databinding.ObservableBoolean ViewModelIsPreparing, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
    androidx.databinding.ObservableField<java.lang.Integer> viewModelProgress = null;
    java.lang.Integer viewModelProgressGet = null;
    int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = 0;
    java.lang.String viewModelPreparingText = null;
    java.lang.String viewModelPreparingTextJavaLangStringViewModelProgressJavaLangString = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelDuplicateCount = null;
    java.lang.String viewModelDuplicateCountGet = null;
    androidx.databinding.ObservableInt viewModelTitle = null;
    int viewModelTitleGet = 0;
    androidx.databinding.ObservableBoolean viewModelIsPreparing = null;
    boolean viewModelIsPreparingGet = false;
    int viewModelIsPreparingViewVISIBLEViewGONE = 0;
    int viewModelIsPreparingViewGONEViewVISIBLE = 0;
    // The model is read once into a local, so a setViewModel arriving mid-pass cannot mix two
    // models in one pass.
    com.obtazo.distinct.widgetview.CategoryContentView viewModel = mViewModel;

    // 0x3f covers bits 0 to 5, every bit that can ask for a read; with none set, no field is read
    // and no view is written.
    if ((dirtyFlags & 0x3fL) != 0) {


        // Progress and preparing text are read together because both feed txtPreparing; a progress
        // notify sets 0x1, so only this branch and its write below run.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.getProgress();
                    // read viewModel.preparingText
                    viewModelPreparingText = viewModel.getPreparingText();
                }
                // Moves the slot 0 listener onto the current observable and drops the old one;
                // with a null model it gets null and slot 0 stops listening.
                updateRegistration(0, viewModelProgress);


                // A null observable leaves the Integer null, and safeUnbox turns that into 0 for
                // the progress bar.
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progress.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressGet);
                // read ((viewModel.preparingText) + (" ")) + (viewModel.progress.get())) + ("%")
                viewModelPreparingTextJavaLangStringViewModelProgressJavaLangString = (((viewModelPreparingText) + (" ")) + (viewModelProgressGet)) + ("%");
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.duplicateCount
                    viewModelDuplicateCount = viewModel.getDuplicateCount();
                }
                // Re-registered on every read so that a model whose duplicateCount field was
                // replaced is still observed.
                updateRegistration(1, viewModelDuplicateCount);


                if (viewModelDuplicateCount != null) {
                    // read viewModel.duplicateCount.get()
                    viewModelDuplicateCountGet = viewModelDuplicateCount.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // With a null model or observable the flag stays false, so the card shows the count and
        // hides the progress bar and preparing text.
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPreparing
                    viewModelIsPreparing = viewModel.isPreparing();
                }
                updateRegistration(3, viewModelIsPreparing);


                if (viewModelIsPreparing != null) {
                    // read viewModel.isPreparing.get()
                    viewModelIsPreparingGet = viewModelIsPreparing.get();
                }
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelIsPreparingGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.isPreparing.get() ? View.VISIBLE : View.GONE
                viewModelIsPreparingViewVISIBLEViewGONE = ((viewModelIsPreparingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isPreparing.get() ? View.GONE : View.VISIBLE
                viewModelIsPreparingViewGONEViewVISIBLE = ((viewModelIsPreparingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {
        // api target 1

        this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressGet);
        // The text is preparingText, a space, the progress and a percent sign; for example,
        // Preparing with 42 gives Preparing 42%.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPreparing, viewModelPreparingTextJavaLangStringViewModelProgressJavaLangString);
    }
    // While preparing, progressBar and txtPreparing are VISIBLE and txtCount is GONE; otherwise
    // all three flip, so the count and the preparing text never show together.
    if ((dirtyFlags & 0x38L) != 0) {
        // api target 1

        this.progressBar.setVisibility(viewModelIsPreparingViewVISIBLEViewGONE);
        this.txtCount.setVisibility(viewModelIsPreparingViewGONEViewVISIBLE);
        this.txtPreparing.setVisibility(viewModelIsPreparingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        // api target 1

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCount, viewModelDuplicateCountGet);
    }
    // Runs on a title notify, a new model or a full refresh, and on none of the other fields'
    // changes.
    if ((dirtyFlags & 0x34L) != 0) {
        // api target 1

        this.txtTitle.setText(viewModelTitleGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.progress
      flag 1 (0x2L): viewModel.duplicateCount
      flag 2 (0x4L): viewModel.title
      flag 3 (0x8L): viewModel.isPreparing
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
      flag 6 (0x40L): viewModel.isPreparing.get() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): viewModel.isPreparing.get() ? View.VISIBLE : View.GONE
      flag 8 (0x100L): viewModel.isPreparing.get() ? View.GONE : View.VISIBLE
      flag 9 (0x200L): viewModel.isPreparing.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
