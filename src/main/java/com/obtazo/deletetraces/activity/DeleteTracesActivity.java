/*
 * Shows the delete-traces screen. It inflates its data-bound layout into the toolbar activity's
 * content area, builds a DeleteTracesViewModel tied to this activity, and gives that view model's
 * adapter to the app list. Building the view model starts both app lookups, so rows appear as
 * results arrive. onDestroy drops the binding and the view model before the base class runs.
 */
package com.obtazo.deletetraces.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obtazo.deletetraces.activity.viewmodel.DeleteTracesViewModel;
import com.obtazo.deletetraces.databinding.DeletetracesActivityDeleteTracesBinding;
import com.obtazo.tuneitupcommon.activity.ToolbarActivity;

@Route(path = "/deletetraces/DeleteTracesActivity")
public class DeleteTracesActivity extends ToolbarActivity {

    private DeletetracesActivityDeleteTracesBinding mBinding;

    private DeleteTracesViewModel mViewModel = null;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mBinding = DeletetracesActivityDeleteTracesBinding.inflate(getLayoutInflater());
        setContentLayout(mBinding.getRoot());

        // The constructor already sets the button texts and starts both lookups, so process needs
        // no separate load call.
        mViewModel = new DeleteTracesViewModel(this);
        mBinding.setViewModel(mViewModel);
        mBinding.appList.setLayoutManager(new LinearLayoutManager(this));
        mBinding.appList.setAdapter(mViewModel.getAdapter());
    }

    @Override
    protected void initViewListener() {
        super.initViewListener();
    }

    @Override
    protected void process() {

    }

    @Override
    protected void onDestroy() {
        mBinding = null;
        mViewModel = null;
        super.onDestroy();
    }
}
