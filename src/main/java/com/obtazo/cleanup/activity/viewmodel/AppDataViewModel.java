/*
 * Backs the app-data screen with fixed button texts, an adapter and a back action. The constructor
 * starts an asynchronous app-list query that fills the adapter. The context must be an Activity,
 * because getAdapter and backOnClick cast it.
 */
package com.obtazo.cleanup.activity.viewmodel;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.AppDataActivity;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppListProvider;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.OnGetAppInfoCallback;

import java.util.List;

/**
 * <p>title: com.obtazo.cleanup.activity.viewmodel.AppDataViewModel</p>
 */

public class AppDataViewModel {

    /**
     * Button labels bound by the layout; the constructor sets them once.
     */
    public final ObservableField<String> topText = new ObservableField<>();
    public final ObservableField<String> belowText = new ObservableField<>();

    private Context mContext;
    private AppListProvider mProvider;
    private AppDataActivity.AppDataAdapter mAdapter;

    public AppDataViewModel(Context context, AppListProvider provider) {
        mContext = context;
        mProvider = provider;
        topText.set(context.getString(R.string.common_continue));
        belowText.set(mContext.getString(R.string.common_go_to_overview));
        // The provider callback writes into mAdapter, so the adapter is created before the scan
        // starts.
        getAdapter();
        setRecycleView();
    }

    private void setRecycleView() {
        // The callback replaces the adapter's data with whatever list the provider returns.
        mProvider.getAppList(mContext, 10, 0, new OnGetAppInfoCallback() {
            @Override
            public void onFinished(List<AppInfo> appInfoList) {
                mAdapter.setData(appInfoList);
            }
        });
    }

    public AppDataActivity.AppDataAdapter getAdapter() {
        Activity activity = (Activity) mContext;
        // The first call builds the adapter and later calls return the same instance. With a null
        // context it stays null.
        if (activity != null && mAdapter == null) {
            mAdapter = new AppDataActivity.AppDataAdapter(activity);
        }
        return mAdapter;
    }

    public void backOnClick() {
        ((Activity) mContext).finish();
    }

}
