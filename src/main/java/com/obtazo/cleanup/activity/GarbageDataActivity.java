/*
 * Hosts the garbage-data screen: it creates and binds a GarbageDataViewModel, starts its scan once
 * the progress bar has been laid out, and loads a native ad when the model's clean-complete
 * LiveData emits true. process relies on the view model that initView placed on the binding, and
 * onDestroy releases the ad container.
 */
package com.obtazo.cleanup.activity;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.obtazo.adv.external.ExternalADManager;
import com.obtazo.cleanup.activity.viewmodel.GarbageDataViewModel;
import com.obtazo.cleanup.databinding.CleanupActicityGarbageDataBinding;
import com.obtazo.tuneitupcommon.activity.ToolbarActivity;

public class GarbageDataActivity extends ToolbarActivity {

    private CleanupActicityGarbageDataBinding mBinding;
    private boolean isCleaned = false;
    private GarbageDataViewModel model = null;
    private ExternalADManager mExternalADManager = ExternalADManager.getInstance();

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding = CleanupActicityGarbageDataBinding.inflate(getLayoutInflater());
        setContentLayout(mBinding.getRoot());

        model = new ViewModelProvider(this).get(GarbageDataViewModel.class);
        model.initData(GarbageDataActivity.this);
        mBinding.setViewModel(model);
        // Posting delays the scan until the progress bar's view has been laid out.
        mBinding.garbageProgressbar.post(new Runnable() {
            @Override
            public void run() {
                if (model != null) {
                    model.scanData();
                }
            }
        });


    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
    }

    @Override
    protected void process() {
        // Reads the model back from the binding, so initView must already have run.
        mBinding.getViewModel().isCleanComplete().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean cleanComplete) {
                if (cleanComplete) {
                    mExternalADManager.loadNativeAD(GarbageDataActivity.this, ExternalADManager.PositionNative.Common, null, mBinding.advContainer);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ad shown in the container whether or not it was ever loaded.
        mExternalADManager.destroyNativeAD(mBinding.advContainer);
    }
}
