/*
 * Holds the delete-traces screen state. Three observable fields feed the layout's progress views
 * and bottom button, and an adapter is filled by two app lookups. The constructor sets the button
 * texts, then requests apps for ApplicationsModel.INTERVAL_YEARLY and for
 * ApplicationsModel.ALL_NOT_SYSTEM_APP, each with MIN_APP_SIZE. Each callback hands its list to
 * the adapter and hides the progress views. The activity is held through a weak reference and read
 * again on each use.
 */
package com.obtazo.deletetraces.activity.viewmodel;

import android.app.Activity;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.obtazo.deletetraces.R;
import com.obtazo.deletetraces.adapter.ApplicationsAdapter;
import com.obtazo.deletetraces.model.ApplicationsModel;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.OnGetAppInfoCallback;

import java.lang.ref.WeakReference;
import java.util.List;

public class DeleteTracesViewModel {

    /**
     * True while loading; the layout turns it into VISIBLE or GONE for the progress bar and its
     * label. Whichever lookup finishes first clears it.
     */
    public final ObservableBoolean visible = new ObservableBoolean();

    public final ObservableField<String> topText = new ObservableField<>();

    public final ObservableField<String> belowText = new ObservableField<>();

    private ApplicationsAdapter mAdapter;

    private WeakReference<Activity> mContext;

    public DeleteTracesViewModel(Activity context) {
        this.mContext = new WeakReference<>(context);

        initView();

        setData();
    }

    private void initView() {
        visible.set(true);
        topText.set(mContext.get().getString(R.string.common_continue));
        belowText.set(mContext.get().getString(R.string.common_go_to_overview));
    }

    public void setData() {
        // Both callbacks below capture this same instance, so results land in the adapter the
        // activity already shows.
        ApplicationsAdapter adapter = getAdapter();

        Activity context = mContext.get();
        if (context == null) {
            return;
        }

        // apps not used for a long time
        ApplicationsModel.getInstance().getAppInfo(context, ApplicationsModel.INTERVAL_YEARLY, ApplicationsModel.MIN_APP_SIZE, new OnGetAppInfoCallback() {
            @Override
            public void onFinished(List<AppInfo> results) {
                adapter.addLongTimeDatas(results);
                visible.set(false);
            }
        });

        // apps with a large size
        ApplicationsModel.getInstance().getAppInfo(context, ApplicationsModel.ALL_NOT_SYSTEM_APP, ApplicationsModel.MIN_APP_SIZE, new OnGetAppInfoCallback() {
            @Override
            public void onFinished(List<AppInfo> results) {
                adapter.addBigSizeDatas(results);
                visible.set(false);
            }
        });
    }

    /**
     * Creates the adapter on the first call made while the activity is alive and returns that same
     * instance afterwards. If the activity was collected before any call, it returns null.
     */
    public ApplicationsAdapter getAdapter() {
        Activity context = mContext.get();
        if (mAdapter == null && context != null) {
            mAdapter = new ApplicationsAdapter(context);
        }

        return mAdapter;
    }

    public void backOnClick() {
        mContext.get().finish();
    }
}
