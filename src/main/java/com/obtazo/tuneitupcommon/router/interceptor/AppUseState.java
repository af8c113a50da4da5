/*
 * Checks whether the app holds usage access (the GET_USAGE_STATS app op). When it does not, it
 * shows a dialog on the main thread that can send the user to the system usage-access settings.
 * requestPermission answers at once from hasPermissionToUsageStats and, when the grant is missing,
 * only schedules the dialog. A false result therefore means the grant must be checked again later.
 */
package com.obtazo.tuneitupcommon.router.interceptor;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.obtazo.tuneitupcommon.BaseApplication;
import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.viewcontrols.CustomDialog;

public class AppUseState {

    public static boolean hasPermissionToUsageStats(Context context) {
        // Below API 23 no app-op check is made and access is reported as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppOpsManager appOpsManager = (AppOpsManager) context
                    .getSystemService(Context.APP_OPS_SERVICE);
            int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts; MODE_DEFAULT or MODE_IGNORED both give false.
            return (mode == AppOpsManager.MODE_ALLOWED);
        } else {
            return true;
        }
    }

    private static void requestReadNetworkStats() {

        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // The activity is started from the application context rather than an Activity, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().getApplicationContext()
                .startActivity(intent);
    }

    public static boolean requestPermission(Context context) {
        if (!hasPermissionToUsageStats(context)) {
            // Posting to the main looper lets this be called from a worker thread, such as a
            // router interceptor. The method returns before the dialog is shown or answered.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    new CustomDialog.Builder()
                            .setContext(context)
                            .setTitle(context.getString(R.string.common_dialog_title))
                            .setMessage(context.getString(R.string.common_dialog_message))
                            .setNegative(context.getString(R.string.common_cancel),
                                    new CustomDialog.onCancelClickListener() {
                                        // Cancel does nothing more, since the caller has already
                                        // received false.
                                        @Override
                                        public void onCancelClick() {

                                        }
                                    })
                            .setPositive(context.getString(R.string.common_continue),
                                    new CustomDialog.onContinueClickListener() {
                                        @Override
                                        public void onContinueClick() {
                                            requestReadNetworkStats();
                                        }
                                    }
                            )
                            .build().show();
                }
            });
            return false;
        }
        return true;
    }
}
