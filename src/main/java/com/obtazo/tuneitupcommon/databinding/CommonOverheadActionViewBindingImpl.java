/*
 * Implements the overhead action view binding. The public constructor walks the inflated tree once
 * to collect the root and three id-mapped views into a four-slot array, and the private one passes
 * them to CommonOverheadActionViewBinding and schedules the first bind. With no layout variables
 * or observed fields, the single dirty-flag word only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.obtazo.tuneitupcommon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtazo.tuneitupcommon.R;

public class CommonOverheadActionViewBindingImpl extends CommonOverheadActionViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers have to agree with the indices read in the private constructor:
        // imgAttention is 1, txtAttention 2 and imgRefresh 3, so bindings[3] goes to the
        // imgRefresh parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgAttention, 1);
        sViewsWithIds.put(R.id.txtAttention, 2);
        sViewsWithIds.put(R.id.imgRefresh, 3);
    }

    public CommonOverheadActionViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonOverheadActionViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag that mapBindings read; setRootTag then stores this binding on the
        // root view.
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
