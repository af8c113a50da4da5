/*
 * Keeps the file picker screen's views in step with its FilePickerActivity viewmodel and its size
 * seek bar. The loading flag, the has-file flag and the selected count (three observable fields),
 * the viewmodel itself, the seek bar progress and a full invalidation each own one bit of
 * mDirtyFlags. Setters, field listeners and the inverse seek bar listener set these bits and
 * request a rebind. executeBindings then takes and clears the bits, reads only the values whose
 * bits are set, and updates only the views that depend on them: the delete count, the progress
 * view, the empty view, the list and settings visibility, the minimum size label and the seek bar
 * listener.
 */
package com.obtazo.cleanup.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obtazo.cleanup.BR;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.FilePickerActivity;
import com.obtazo.tuneitupcommon.viewcontrols.FileActionBar;

public class CleanupActivityFilePickerBindingImpl extends CleanupActivityFilePickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 8 to 13 of the bindings array hold views that only need an id; slots 0 to 7 are
        // filled from the layout's own binding tags, as the constructor's casts show.
        sViewsWithIds.put(R.id.waitView, 8);
        sViewsWithIds.put(R.id.spinner, 9);
        sViewsWithIds.put(R.id.spinnerScreenshot, 10);
        sViewsWithIds.put(R.id.txtSortOrder, 11);
        sViewsWithIds.put(R.id.sizeFilterLayout, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final TextView minSizeLabel;
    // variables
    @Nullable
    private OnStopTrackingTouchImpl viewmodelOnStopTrackingTouch;
    // Inverse Binding Event Handlers
    private InverseBindingListener seekBarProgressChanged = new InverseBindingListener() {
        // Runs on each seek bar progress change, because executeBindings passes this listener to
        // the seek bar as its attribute-changed callback.
        @Override
        public void onChange() {
            // the seek bar progress changed, so the min size label has to be rebound
            synchronized (CleanupActivityFilePickerBindingImpl.this) {
                // Bit 0x10 is the seek bar progress bit; together with 0x20 it forms the 0x30 mask
                // that rebuilds the label text.
                mDirtyFlags |= 0x10L;
            }
            requestRebind();
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public CleanupActivityFilePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 14-slot array, one slot per tagged
        // view and per id listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CleanupActivityFilePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding watches, matching local ids 0 to 2
        // in onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 3
            , (com.obtazo.tuneitupcommon.viewcontrols.FileActionBar) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[8]
            );
        // The layout tags were only needed by mapBindings to find these views, so they are cleared
        // once the views are held in fields.
        this.btnDeleteFiles.setTag(null);
        this.emptyView.setTag(null);
        this.fileSettingLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minSizeLabel = (android.widget.TextView) bindings[2];
        this.minSizeLabel.setTag(null);
        this.progressView.setTag(null);
        this.recyclerView.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views get values even before a viewmodel is set; with a
        // null viewmodel they get the defaults declared at the top of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 alone makes every mask in executeBindings
                // match (0x30, 0x2f, 0x29, 0x28, 0x2b, 0x2c), so other bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting, including bits set by a change that arrived
            // after the last executeBindings took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewmodel is handled; any other id returns false without storing anything, and a
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.obtazo.cleanup.activity.FilePickerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.obtazo.cleanup.activity.FilePickerActivity Viewmodel) {
        // Bit 0x8 marks every viewmodel-derived value dirty, since masks 0x29, 0x28, 0x2b and 0x2c
        // all include it.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings: 0 for
        // mIsLoading, 1 for mHasFile, 2 for mSelectCount.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMIsLoading((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelMHasFile((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelMSelectCount((androidx.databinding.ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMIsLoading(androidx.databinding.ObservableField<Boolean> ViewmodelMIsLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; a notification for any other
        // property id is ignored and reports false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMHasFile(androidx.databinding.ObservableField<Boolean> ViewmodelMHasFile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMSelectCount(androidx.databinding.ObservableField<Integer> ViewmodelMSelectCount, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives while the views are
            // being updated sets fresh bits and gets its own pass, instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilePickerActivity viewmodel = mViewmodel;
        // These defaults are what the views receive when the viewmodel or one of its fields is
        // null.
        int emptyViewVisibility = View.VISIBLE;
        String minSizeText = null;
        ObservableField<Boolean> viewmodelMIsLoading = null;
        Boolean viewmodelMIsLoadingGet = null;
        OnStopTrackingTouchImpl viewmodelOnStopTrackingTouchImpl = null;
        boolean viewmodelMHasFileGet = false;
        boolean viewmodelNotHasFile = false;
        int viewmodelMSelectCountGet = 0;
        int progressViewVisibility = View.VISIBLE;
        boolean viewmodelNotLoading = false;
        int contentVisibility = View.VISIBLE;

        // Example: progress 0 gives a minimum of 2 formatted into cleanup_min_size; progress 10
        // gives 12.
        if ((dirtyFlags & 0x30L) != 0) {
            // the label shows the seek bar progress offset by 2
            int minSize = seekBar.getProgress() + 2;
            minSizeText = minSizeLabel.getResources().getString(R.string.cleanup_min_size, Integer.valueOf(minSize));
        }

        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 covers a full rebind, a new viewmodel or a loading-flag change.
            if ((dirtyFlags & 0x29L) != 0) {
                // read viewmodel.mIsLoading
                if (viewmodel != null) {
                    viewmodelMIsLoading = viewmodel.mIsLoading;
                }
                // Ties local field 0 to the field just read, so onFieldChange case 0 follows the
                // current viewmodel's loading flag.
                updateRegistration(0, viewmodelMIsLoading);
                // read viewmodel.mIsLoading.get()
                if (viewmodelMIsLoading != null) {
                    viewmodelMIsLoadingGet = viewmodelMIsLoading.get();
                }
                // safeUnbox turns a null Boolean into false, so without a viewmodel or a loading
                // value the progress view is hidden.
                boolean isLoading = ViewDataBinding.safeUnbox(viewmodelMIsLoadingGet);
                if (isLoading) {
                        // Bits above 0x20 exist only inside this pass; they record which branch
                        // was taken and are never written back into mDirtyFlags.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read viewmodel.mIsLoading.get() ? View.VISIBLE : View.GONE
                progressViewVisibility = isLoading ? View.VISIBLE : View.GONE;
            }

            // With a null viewmodel the handler stays null, so the seek bar gets no stop-tracking
            // callback.
            if ((dirtyFlags & 0x28L) != 0 && viewmodel != null) {
                // Created once and reused; later binds only point it at the current viewmodel.
                if (viewmodelOnStopTrackingTouch == null) {
                    viewmodelOnStopTrackingTouch = new OnStopTrackingTouchImpl();
                }
                viewmodelOnStopTrackingTouchImpl = viewmodelOnStopTrackingTouch.setValue(viewmodel);
            }

            if ((dirtyFlags & 0x2bL) != 0) {
                // read viewmodel.mHasFile
                ObservableField<Boolean> viewmodelMHasFile = null;
                if (viewmodel != null) {
                    viewmodelMHasFile = viewmodel.mHasFile;
                }
                updateRegistration(1, viewmodelMHasFile);
                // read viewmodel.mHasFile.get()
                viewmodelMHasFileGet = ViewDataBinding.safeUnbox(viewmodelMHasFile != null ? viewmodelMHasFile.get() : null);
                // Exactly one of 0x2000 (has files) and 0x8000 (has none) ends up set, so the
                // 0xa000 block below always reads the loading flag whenever visibility is
                // recomputed.
                dirtyFlags |= viewmodelMHasFileGet ? 0x2000L : 0x1000L;
                // read !viewmodel.mHasFile.get()
                viewmodelNotHasFile = !viewmodelMHasFileGet;
                dirtyFlags |= viewmodelNotHasFile ? 0x8000L : 0x4000L;
            }

            if ((dirtyFlags & 0x2cL) != 0) {
                // read viewmodel.mSelectCount
                ObservableField<Integer> viewmodelMSelectCount = null;
                if (viewmodel != null) {
                    viewmodelMSelectCount = viewmodel.mSelectCount;
                }
                updateRegistration(2, viewmodelMSelectCount);
                // read viewmodel.mSelectCount.get()
                viewmodelMSelectCountGet = ViewDataBinding.safeUnbox(viewmodelMSelectCount != null ? viewmodelMSelectCount.get() : null);
            }
        }
        // batch finished
        if ((0xa000L & dirtyFlags) != 0) {
            // read viewmodel.mIsLoading
            if (viewmodel != null) {
                // The loading flag is read again here because the 0x29 branch may have been
                // skipped: a has-file change alone (bit 0x2) matches 0x2b but not 0x29.
                viewmodelMIsLoading = viewmodel.mIsLoading;
            }
            updateRegistration(0, viewmodelMIsLoading);
            // read viewmodel.mIsLoading.get()
            boolean isLoading = ViewDataBinding.safeUnbox(viewmodelMIsLoading != null ? viewmodelMIsLoading.get() : viewmodelMIsLoadingGet);
            if ((dirtyFlags & 0x29L) != 0) {
                if (isLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read !viewmodel.mIsLoading.get()
            viewmodelNotLoading = !isLoading;
        }
        // batch finished
        if ((0x2bL & dirtyFlags) != 0) {
            // content is shown when there are files and nothing is loading
            boolean showContent = viewmodelMHasFileGet ? viewmodelNotLoading : false;
            // the empty view is shown when there are no files and nothing is loading
            boolean showEmpty = viewmodelNotHasFile ? viewmodelNotLoading : false;
            dirtyFlags |= showContent ? 0x200L : 0x100L;
            dirtyFlags |= showEmpty ? 0x80L : 0x40L;
            // Example: with files and not loading, the list and the settings are visible and the
            // empty view is gone; while loading, both are gone and only the progress view shows.
            contentVisibility = showContent ? View.VISIBLE : View.GONE;
            emptyViewVisibility = showEmpty ? View.VISIBLE : View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x2cL) != 0) {
                // Runs only when the count or the viewmodel changed (mask 0x2c), so a loading
                // toggle does not touch the delete button.
                FileActionBar.setDeleteCount(this.btnDeleteFiles, viewmodelMSelectCountGet);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
                this.emptyView.setVisibility(emptyViewVisibility);
                this.fileSettingLayout.setVisibility(contentVisibility);
                // The settings layout and the list share one visibility value, so they always
                // appear and disappear together.
                this.recyclerView.setVisibility(contentVisibility);
        }
        if ((0x30L & dirtyFlags) != 0) {
                TextViewBindingAdapter.setText(this.minSizeLabel, minSizeText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
                this.progressView.setVisibility(progressViewVisibility);
        }
        if ((0x28L & dirtyFlags) != 0) {
                // The two null arguments leave the start-tracking and progress-changed callbacks
                // unset; seekBarProgressChanged is the inverse listener that sets bit 0x10.
                SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, null, viewmodelOnStopTrackingTouchImpl, null, seekBarProgressChanged);
        }
    }
    /**
     * Forwards the seek bar's stop-tracking event to onStopTrackingTouch of the viewmodel it was
     * last given.
     */
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch {
        private com.obtazo.cleanup.activity.FilePickerActivity value;
        public OnStopTrackingTouchImpl setValue(com.obtazo.cleanup.activity.FilePickerActivity value) {
            this.value = value;
            // Returning null for a null viewmodel lets the caller pass null to the adapter, so no
            // handler is installed.
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar arg0) {
            this.value.onStopTrackingTouch(arg0)            ;
        }
    }
}
