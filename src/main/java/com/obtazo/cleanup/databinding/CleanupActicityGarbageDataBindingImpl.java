/*
 * Concrete binding for the garbage data screen. It keeps a bit set of dirty flags: one bit for
 * each of the nine observable fields of GarbageDataViewModel, one for the model itself and one for
 * a full refresh. setViewModel and onFieldChange only set bits and schedule a rebind.
 * executeBindings later takes and clears the bits, re-reads just the affected observables and
 * re-registers listeners on them. It then pushes the values into text views, visibilities, the
 * wave progress view and the custom button. Every access to mDirtyFlags is inside
 * synchronized(this), so a change reported while a pass runs is kept for the next pass, and button
 * clicks come back through _internalCallbackOnClick to the model.
 */
package com.obtazo.cleanup.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtazo.cleanup.BR;
import com.obtazo.cleanup.R;

/**
 * Implements the generated OnClickListener.Listener so the click callback is routed back through
 * _internalCallbackOnClick with a numeric source id.
 */
public class CleanupActicityGarbageDataBindingImpl extends CleanupActicityGarbageDataBinding implements com.obtazo.cleanup.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views without binding expressions to slots 8 to 13 of the array
        // mapBindings fills; slots 0 to 7 hold the expression-bound views, and the constructor
        // casts each slot to its view type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clean_text, 8);
        sViewsWithIds.put(R.id.temp_layout, 9);
        sViewsWithIds.put(R.id.temp_text, 10);
        sViewsWithIds.put(R.id.temp_image, 11);
        sViewsWithIds.put(R.id.apk_image, 12);
        sViewsWithIds.put(R.id.advContainer, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * mboundView5 shows uselessSize and mboundView6 shows apkSize, both as plain text.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * The button whose click runs the model's deleteOnclick; its two labels come from
     * buttonTopText and buttonBelowText.
     */
    @NonNull
    private final com.obtazo.tuneitupcommon.viewcontrols.CustomButton mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public CleanupActicityGarbageDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the total slot count, indices 0 to 13, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CleanupActicityGarbageDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of watched observables, local field ids 0 to 8, matching the
        // updateRegistration calls and the cases in onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.obtazo.tuneitupcommon.viewcontrols.WaveProgressView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.cleanContentText.setTag(null);
        this.garbageProgressbar.setTag(null);
        this.layoutAll.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.obtazo.tuneitupcommon.viewcontrols.CustomButton) bindings[7];
        this.mboundView7.setTag(null);
        this.progressText.setTag(null);
        // Tags the root with this binding so a later bind or lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.obtazo.cleanup.generated.callback.OnClickListener(this, 1);
        // mCallback2 is created first because the first pass, driven by flag 0x400, attaches it to
        // the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 10, yet every mask tested in executeBindings includes 0x400, so
                // the next pass refreshes every view; for example, 0x400 & 0x601 is nonzero, so
                // the progress block runs. Assigning the value replaces earlier bits, which this
                // bit already covers.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own flags; nonzero means a change is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable of this layout; any other id returns false, so the caller
        // knows the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.obtazo.cleanup.activity.viewmodel.GarbageDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.obtazo.cleanup.activity.viewmodel.GarbageDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 9 is in every mask except the lone 0x400 check, so a new model makes the next
            // pass re-read and re-register all nine observables but does not reattach the click
            // listener.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of the viewModel property; the view updates themselves wait for the
        // scheduled rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case N sets
        // flag 1<<N; for example, tipText is slot 8 and sets 0x100. Unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableField<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelButtonTopText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUselessSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelButtonBelowText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelProgressText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelNeedProgressRunning((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelApkSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTipText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableField<java.lang.Float> ViewModelProgress, int fieldId) {
        // A whole-value change to an ObservableField or ObservableBoolean arrives with BR._all,
        // the only id acted on here; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonTopText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonTopText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUselessSize(androidx.databinding.ObservableField<java.lang.String> ViewModelUselessSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonBelowText(androidx.databinding.ObservableField<java.lang.String> ViewModelButtonBelowText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This one bit drives four visibilities at once in executeBindings.
     */
    private boolean onChangeViewModelShowProgress(androidx.databinding.ObservableBoolean ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressText(androidx.databinding.ObservableField<java.lang.String> ViewModelProgressText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNeedProgressRunning(androidx.databinding.ObservableBoolean ViewModelNeedProgressRunning, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApkSize(androidx.databinding.ObservableField<java.lang.String> ViewModelApkSize, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipText(androidx.databinding.ObservableField<java.lang.String> ViewModelTipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the shared flags under the lock, so a change reported during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowProgressViewGONEViewVISIBLE = 0;
        java.lang.String viewModelButtonTopText = null;
        java.lang.String viewModelUselessSize = null;
        // Read once into a local so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        com.obtazo.cleanup.activity.viewmodel.GarbageDataViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Float> viewModelProgress = null;
        java.lang.String viewModelButtonBelowText = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelTipText = null;
        androidx.databinding.ObservableBoolean viewModelShowProgress = null;
        boolean viewModelShowProgressGet = false;
        java.lang.String viewModelProgressText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonBelowText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProgressText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelButtonTopText1 = null;
        androidx.databinding.ObservableBoolean viewModelNeedProgressRunning = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelApkSize = null;
        java.lang.String viewModelTipText1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUselessSize1 = null;
        java.lang.String viewModelApkSize1 = null;
        java.lang.Float viewModelProgressGet = null;

        // Each block runs when its own flag, flag 9 (new model) or flag 10 (full refresh) is set;
        // 0x601 is 0x400 | 0x200 | 0x1.
        if ((dirtyFlags & 0x601L) != 0) {


                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                // Registering slot 0 with the current observable, possibly null, drops the
                // listener on whatever was watched before, so after a model swap the old model's
                // fields stop triggering rebinds.
                updateRegistration(0, viewModelProgress);


                // A null model or null field leaves the Float null.
                if (viewModelProgress != null) {
                    // read viewModel.progress.get()
                    viewModelProgressGet = viewModelProgress.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {


                if (viewModel != null) {
                    // read viewModel.buttonTopText
                    viewModelButtonTopText1 = viewModel.buttonTopText;
                }
                updateRegistration(1, viewModelButtonTopText1);


                if (viewModelButtonTopText1 != null) {
                    // read viewModel.buttonTopText.get()
                    viewModelButtonTopText = viewModelButtonTopText1.get();
                }
        }
        if ((dirtyFlags & 0x604L) != 0) {


                if (viewModel != null) {
                    // read viewModel.uselessSize
                    viewModelUselessSize1 = viewModel.uselessSize;
                }
                updateRegistration(2, viewModelUselessSize1);


                if (viewModelUselessSize1 != null) {
                    // read viewModel.uselessSize.get()
                    viewModelUselessSize = viewModelUselessSize1.get();
                }
        }
        if ((dirtyFlags & 0x608L) != 0) {


                if (viewModel != null) {
                    // read viewModel.buttonBelowText
                    viewModelButtonBelowText1 = viewModel.buttonBelowText;
                }
                updateRegistration(3, viewModelButtonBelowText1);


                if (viewModelButtonBelowText1 != null) {
                    // read viewModel.buttonBelowText.get()
                    viewModelButtonBelowText = viewModelButtonBelowText1.get();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {


                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.showProgress;
                }
                updateRegistration(4, viewModelShowProgress);


                // A null model or field leaves this false, which shows mboundView3 and the button
                // and hides the progress bar and progress text.
                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.get()
                    viewModelShowProgressGet = viewModelShowProgress.get();
                }


                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelShowProgressGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read viewModel.showProgress.get() ? View.GONE : View.VISIBLE
                viewModelShowProgressViewGONEViewVISIBLE = ((viewModelShowProgressGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.showProgress.get() ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x620L) != 0) {


                if (viewModel != null) {
                    // read viewModel.progressText
                    viewModelProgressText1 = viewModel.progressText;
                }
                updateRegistration(5, viewModelProgressText1);


                if (viewModelProgressText1 != null) {
                    // read viewModel.progressText.get()
                    viewModelProgressText = viewModelProgressText1.get();
                }
        }
        if ((dirtyFlags & 0x640L) != 0) {


                if (viewModel != null) {
                    // read viewModel.needProgressRunning
                    viewModelNeedProgressRunning = viewModel.needProgressRunning;
                }
                updateRegistration(6, viewModelNeedProgressRunning);


                if (viewModelNeedProgressRunning != null) {
                    // read viewModel.needProgressRunning.get()
                    viewModelNeedProgressRunning.get();
                }
        }
        if ((dirtyFlags & 0x680L) != 0) {


                if (viewModel != null) {
                    // read viewModel.apkSize
                    viewModelApkSize = viewModel.apkSize;
                }
                updateRegistration(7, viewModelApkSize);


                if (viewModelApkSize != null) {
                    // read viewModel.apkSize.get()
                    viewModelApkSize1 = viewModelApkSize.get();
                }
        }
        if ((dirtyFlags & 0x700L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tipText
                    viewModelTipText = viewModel.tipText;
                }
                updateRegistration(8, viewModelTipText);


                if (viewModelTipText != null) {
                    // read viewModel.tipText.get()
                    viewModelTipText1 = viewModelTipText.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {

            // Views are written only after all reads, each under the same mask as its read, so a
            // view changes only when its source changed or a new model or full refresh was
            // flagged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cleanContentText, viewModelTipText1);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The progress bar and progress text share one visibility, and mboundView3 and the
            // button get the opposite one, so exactly one group shows; showProgress true shows the
            // progress group.
            this.garbageProgressbar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelShowProgressViewGONEViewVISIBLE);
            this.mboundView7.setVisibility(viewModelShowProgressViewGONEViewVISIBLE);
            this.progressText.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // setProgressStatus receives the ObservableBoolean object itself, null when the model
            // or field is null, not its boolean value.
            this.garbageProgressbar.setProgressStatus(viewModelNeedProgressRunning);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // setWaveProgress likewise receives the ObservableField<Float> object, possibly null.
            this.garbageProgressbar.setWaveProgress(viewModelProgress);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelUselessSize);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelApkSize1);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // mCallback2 never changes, so it is attached only on a full refresh (flag 0x400), not
            // on every model swap.
            this.mboundView7.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.obtazo.tuneitupcommon.viewcontrols.CustomButton.setBelowText(this.mboundView7, viewModelButtonBelowText);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            com.obtazo.tuneitupcommon.viewcontrols.CustomButton.setTopText(this.mboundView7, viewModelButtonTopText);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressText, viewModelProgressText);
        }
    }
    /**
     * Called by mCallback2 with sourceId 1, the only callback in this binding, so sourceId is not
     * examined.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.obtazo.cleanup.activity.viewmodel.GarbageDataViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so the model current at the click is the one notified;
        // with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.deleteOnclick();
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x400.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel.buttonTopText
        flag 2 (0x4L): viewModel.uselessSize
        flag 3 (0x8L): viewModel.buttonBelowText
        flag 4 (0x10L): viewModel.showProgress
        flag 5 (0x20L): viewModel.progressText
        flag 6 (0x40L): viewModel.needProgressRunning
        flag 7 (0x80L): viewModel.apkSize
        flag 8 (0x100L): viewModel.tipText
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.showProgress.get() ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): viewModel.showProgress.get() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.showProgress.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.showProgress.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
