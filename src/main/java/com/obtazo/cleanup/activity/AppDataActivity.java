/*
 * Shows a list of app data entries. The activity reads an AppListProvider from the "provider"
 * intent extra, wraps it in an AppDataViewModel and binds that to the layout. The RecyclerView
 * uses the adapter the view model supplies. AppDataAdapter holds the AppInfo list and inflates one
 * item binding per row. Each AppDataViewHolder keeps its own AppListViewModel, and bind() only
 * swaps the AppInfo that this view model shows.
 */
package com.obtazo.cleanup.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.viewmodel.AppDataViewModel;
import com.obtazo.cleanup.activity.viewmodel.AppListViewModel;
import com.obtazo.cleanup.databinding.CleanupActivityAppDataBinding;
import com.obtazo.cleanup.databinding.CleanupItemAppDataBinding;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppListProvider;

import java.util.ArrayList;
import java.util.List;

public class AppDataActivity extends AbsStorageToolbarActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        CleanupActivityAppDataBinding binding = CleanupActivityAppDataBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());

        // The provider travels as a Serializable under the key "provider", so the caller has to
        // put an AppListProvider under exactly that key.
        AppListProvider provider = (AppListProvider) getIntent().getSerializableExtra("provider");
        AppDataViewModel viewModel = new AppDataViewModel(this, provider);
        binding.setViewModel(viewModel);

        binding.appList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The view model owns the adapter; this activity only attaches it to the list.
        binding.appList.setAdapter(viewModel.getAdapter());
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

    /**
     * One item binding per row; its view model lives as long as the holder does.
     */
    static class AppDataViewHolder extends RecyclerView.ViewHolder {
        private CleanupItemAppDataBinding mBinding;

        public AppDataViewHolder(CleanupItemAppDataBinding mBinding, Context context) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;
            // The view model is created once per holder and reused when the row is recycled, so
            // bind never builds a new one.
            this.mBinding.setViewModel(new AppListViewModel(context));
        }

        public void bind(AppInfo appinfo) {
            this.mBinding.getViewModel().setAppinfo(appinfo);
            // Applying the bindings at once keeps a recycled row from briefly showing the previous
            // app's values.
            this.mBinding.executePendingBindings();
        }
    }

    public static class AppDataAdapter extends RecyclerView.Adapter<AppDataViewHolder> {

        /**
         * Starts as an empty list, so getItemCount returns 0 before setData is first called.
         */
        private List<AppInfo> mData = new ArrayList<>();
        /**
         * Used both to inflate rows and, in setData, as the Activity whose UI thread receives the
         * update.
         */
        private Context mContext;

        public AppDataAdapter(Context mContext) {
            this.mContext = mContext;
        }

        /**
         * The list is kept by reference and must not be null, because getItemCount reads its size.
         * mContext must be an Activity; the swap and the notify are posted to its UI thread so
         * callers may be on any thread.
         */
        public void setData(final List<AppInfo> mData) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppDataAdapter.this.mData = mData;
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public AppDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView adds the row view itself.
            CleanupItemAppDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.cleanup_item_app_data, parent, false);
            return new AppDataViewHolder(binding, mContext);
        }

        @Override
        public void onBindViewHolder(@NonNull AppDataViewHolder holder, int position) {
            holder.bind(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }
}
