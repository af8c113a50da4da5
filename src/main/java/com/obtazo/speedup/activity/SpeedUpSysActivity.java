/*
 * Builds the speed-up screen in two steps. initView inflates the binding, shows its root in the
 * toolbar screen's content area and hands it the view model, and then initViewListener hooks up
 * the below button. initViewListener reads mBinding, so it must run after initView.
 */
package com.obtazo.speedup.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.obtazo.speedup.activity.viewmodel.SpeedUpViewModel;
import com.obtazo.speedup.databinding.SpeedupActivitySpeedUpSysBinding;
import com.obtazo.tuneitupcommon.activity.ToolbarActivity;

/**
 * Speed-up screen. Building the view model starts the process kill, and the binding shows its
 * progress; once complete, the below button closes the screen.
 */
@Route(path = "/speedupsys/SpeedUpSysActivity")
public class SpeedUpSysActivity extends ToolbarActivity {

    private SpeedupActivitySpeedUpSysBinding mBinding;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mBinding = SpeedupActivitySpeedUpSysBinding.inflate(getLayoutInflater());
        setContentLayout(mBinding.getRoot());
        // ViewModelProvider(this) returns the same view model for this activity across
        // configuration changes.
        mBinding.setViewModel(new ViewModelProvider(this).get(SpeedUpViewModel.class));
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
        mBinding.belowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish also clears the view model once the activity is destroyed.
                finish();
            }
        });
    }
}
