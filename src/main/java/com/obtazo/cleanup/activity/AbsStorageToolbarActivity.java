/*
 * Base for storage screens: it always shows the overhead view and, in initView, gets a
 * StorageViewModel and watches its free-storage percentage. Each new value switches the overhead
 * attention text between a green normal state and a yellow warning. Subclasses call super.initView
 * first, so the view model and the observer are in place before they build their own content.
 */
package com.obtazo.cleanup.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.viewmodel.StorageViewModel;
import com.obtazo.tuneitupcommon.activity.ToolbarActivity;
import com.obtazo.tuneitupcommon.viewcontrols.OverheadActionView;

public abstract class AbsStorageToolbarActivity extends ToolbarActivity {
    private OverheadActionView mOverheadActionView;
    private StorageViewModel viewModel;

    @Override
    protected boolean isShowOverHeadView() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // NewInstanceFactory builds StorageViewModel through its no-argument constructor, and the
        // provider is scoped to this activity.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(StorageViewModel.class);

        mOverheadActionView = getOverheadActionView();
        // The green normal state is shown until the LiveData delivers its first value.
        mOverheadActionView.setAttentionText(R.string.common_overhead_state4, OverheadActionView.AttentionType.normalGreen);

        viewModel.getStorageFreePercent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer freePercent) {
                // The threshold is strict: 29 percent free gives the yellow warning, while 30
                // stays green.
                if (freePercent < 30) {
                    mOverheadActionView.setAttentionText(R.string.common_overhead_state5, OverheadActionView.AttentionType.warningYellow);
                } else {
                    mOverheadActionView.setAttentionText(R.string.common_overhead_state4, OverheadActionView.AttentionType.normalGreen);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
    }

    @Override
    protected void process() {


    }

}
