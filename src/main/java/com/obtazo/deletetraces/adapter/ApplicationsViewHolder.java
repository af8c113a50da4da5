/*
 * Binds one app row. Each holder gets its own AppListViewModel when it is created and keeps it,
 * swapping in the AppInfo for whichever position it shows.
 */
package com.obtazo.deletetraces.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.cleanup.activity.viewmodel.AppListViewModel;
import com.obtazo.deletetraces.databinding.DeletetracesRecycleviewAppitemBinding;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;

class ApplicationsViewHolder extends RecyclerView.ViewHolder {

    private DeletetracesRecycleviewAppitemBinding mBinding;

    public ApplicationsViewHolder(@NonNull DeletetracesRecycleviewAppitemBinding binding, Context context) {
        super(binding.getRoot());
        this.mBinding = binding;
        mBinding.setViewModel(new AppListViewModel(context));
    }

    public void bind(AppInfo appInfo) {
        mBinding.getViewModel().setAppinfo(appInfo);

        // Applies the new values at once, so a recycled row does not show the previous app until
        // the next frame.
        mBinding.executePendingBindings();
    }
}
