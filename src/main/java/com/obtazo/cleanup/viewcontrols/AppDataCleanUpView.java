/*
 * Card that gets an AppListProvider from ARouter and shows how many apps it reports. On tap it
 * opens AppDataActivity with that provider if the app holds usage-access permission. Otherwise it
 * shows a dialog whose continue button opens the system usage-access settings.
 */
package com.obtazo.cleanup.viewcontrols;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.activity.AppDataActivity;
import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppListProvider;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.OnGetAppInfoCallback;
import com.obtazo.tuneitupcommon.viewcontrols.CustomDialog;

import java.util.List;

public class AppDataCleanUpView extends AbsCleanUpView {
    private Context mContext;
    private AppListProvider provider;

    public AppDataCleanUpView(Context context) {
        super(context);
    }

    public AppDataCleanUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppDataCleanUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        // Assigned before super.init because super.init calls scanContent, which uses mContext.
        mContext = context;
        super.init(context, attrs);
        setMutableView(R.mipmap.cleanup_icon_appcache, R.string.cleanup_app_data, R.string.cleanup_free_up_app_data);
    }

    @Override
    protected void scanContent() {
        // Kept in a field because onViewClick hands the same provider to AppDataActivity.
        provider = (AppListProvider) ARouter.getInstance().build("/deletetraces/AppListService").navigation();
        provider.getAppList(mContext, 10, -1, new OnGetAppInfoCallback() {
            @Override
            public void onFinished(List<AppInfo> appInfos) {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The callback may arrive off the main thread, so the update is posted to
                        // the Activity's UI thread. This requires the view's context to be an
                        // Activity.
                        setApps(appInfos.size());
                        AppDataCleanUpView.this.afterScan();
                    }
                });
            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        if (hasPermissionToUsageStats(BaseApplication.getInstance().getApplicationContext())) {
            Intent intent = new Intent(v.getContext(), AppDataActivity.class);
            // The Intent accepts an object extra only if it is Serializable or Parcelable.
            intent.putExtra("provider", provider);
            v.getContext().startActivity(intent);
        } else {
            // Cancel only shows a toast. Continue opens the settings screen, and nothing in this
            // class checks the permission again on return, so the user must tap the card again.
            new CustomDialog.Builder().setContext(mContext)
                    .setTitle(mContext.getString(com.obtazo.tuneitupcommon.R.string.common_dialog_title))
                    .setMessage(mContext.getString(com.obtazo.tuneitupcommon.R.string.common_dialog_message))
                    .setNegative(mContext.getString(com.obtazo.tuneitupcommon.R.string.common_cancel), new CustomDialog.onCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            Toast.makeText(mContext, "You cancel permission request", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setPositive(mContext.getString(com.obtazo.tuneitupcommon.R.string.common_continue), new CustomDialog.onContinueClickListener() {
                        @Override
                        public void onContinueClick() {
                            requestReadNetworkStats();
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Below Android M (API 23) it returns true without checking. Otherwise it checks the
     * GET_USAGE_STATS app op for this app's uid and package, and only MODE_ALLOWED counts, so
     * MODE_DEFAULT returns false.
     */
    public static boolean hasPermissionToUsageStats(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return true;
        }
        return false;
    }

    /**
     * Started from the application context, which has no task of its own, so
     * FLAG_ACTIVITY_NEW_TASK is required.
     */
    private void requestReadNetworkStats() {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().getApplicationContext().startActivity(intent);
    }
}
