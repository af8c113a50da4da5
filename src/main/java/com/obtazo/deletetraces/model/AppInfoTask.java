/*
 * Builds AppInfo entries for a list of installed packages. As a fork/join task it splits the list
 * in halves until each piece has at most ten packages, then turns each package into an AppInfo.
 * For a non-system package the size argument decides the path: with NOT_SCAN_SIZE the package is
 * listed without sizes; otherwise its storage is measured through StorageStatsManager on Android O
 * and later, or through a reflective PackageManager call before that, and packages under the limit
 * are left out. Label and icon are filled last, and the leaf lists are joined on the way back up.
 */
package com.obtazo.deletetraces.model;

import android.annotation.TargetApi;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.RecursiveTask;

public class AppInfoTask extends RecursiveTask<List<AppInfo>> {
    /**
     * Passing this as size skips the storage query, so each non-system package is listed with only
     * its name, package name and icon set.
     */
    public static final int NOT_SCAN_SIZE = -1;
    /**
     * Lists of ten or fewer packages are handled in one task; larger lists are split. For example,
     * 25 packages become 12 and 13, which in turn become 6, 6, 6 and 7.
     */
    private static final int THRESHOLD = 10;
    private Context mContext;
    private int mSize;
    private List<PackageInfo> packages;

    public AppInfoTask(Context context, List<PackageInfo> packages, int size) {
        this.packages = packages;
        this.mContext = context;
        this.mSize = size;
    }

    @Override
    protected List<AppInfo> compute() {
        if (this.packages.size() <= THRESHOLD) {
            List<AppInfo> list = new ArrayList<>();

            for (PackageInfo info : packages) {
                list = generateAppInfo(mContext, info, list, mSize);
            }
            return list;

        } else {
            // Both halves are subList views of the same list, so that list must not be
            // structurally changed while the tasks run.
            List<PackageInfo> firstHalf = packages.subList(0, packages.size() / 2);
            List<PackageInfo> secondHalf = packages.subList(packages.size() / 2, packages.size());
            AppInfoTask firstTask = new AppInfoTask(mContext, firstHalf, mSize);
            AppInfoTask secondTask = new AppInfoTask(mContext, secondHalf, mSize);
            invokeAll(firstTask, secondTask);
            // The first half's list is reused as the result; this works because every leaf returns
            // a new ArrayList, and it keeps the first half's packages ahead of the second's.
            List<AppInfo> list = firstTask.join();
            list.addAll(secondTask.join());

            return list;
        }

    }

    public List<AppInfo> generateAppInfo(Context context, PackageInfo packageInfo, List<AppInfo> list, long size) {

        PackageManager packageManager = context.getPackageManager();
        String packageName = packageInfo.packageName;
        AppInfo appInfo = null;
        // Exclude system application with FLAG_SYSTEM
        if (packageName.equals("com.android.chrome")) {
            // The package named here is accepted even when it is flagged as a system app, and
            // without any size check, so it gets no size fields.
            appInfo = new AppInfo();

        } else if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM)
                == 0) {

            if (size == NOT_SCAN_SIZE) {
                appInfo = new AppInfo();

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                appInfo = getAppSizeO(context, packageInfo, size);

            } else {
                appInfo = getAppSize(context, packageName, size);

            }
        }

        // A null here means a system app, an app below the size threshold, or one whose size
        // could not be read.
        if (appInfo == null) {
            return list;
        }

        // Label and icon come from a fresh getApplicationInfo lookup; if the lookup or loading
        // throws, the package is left out of the list without any log.
        try {
            String label = packageManager.getApplicationInfo(packageName, 0)
                    .loadLabel(packageManager)
                    .toString();
            Drawable icon = packageManager.getApplicationInfo(packageName, 0)
                    .loadIcon(packageManager);
            // set label and icon
            appInfo.setPackageName(packageName);
            appInfo.setName(label);
            appInfo.setIcon(icon);
            list.add(appInfo);

        } catch (Exception ignored) {
        }
        return list;
    }

    @TargetApi(Build.VERSION_CODES.O)
    private AppInfo getAppSizeO(Context context, PackageInfo packageInfo, long size) {
        StorageStatsManager storageStatsManager = (StorageStatsManager) context
                .getSystemService(Context.STORAGE_STATS_SERVICE);
        int uid = packageInfo.applicationInfo.uid;
        UUID storageUuid = packageInfo.applicationInfo.storageUuid;
        StorageStats storageStats = null;
        try {
            // A failed query returns null, which generateAppInfo treats like a package under the
            // limit.
            storageStats = storageStatsManager.queryStatsForUid(storageUuid, uid);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        long nativeBytes = storageStats.getAppBytes();
        long cacheBytes = storageStats.getCacheBytes();
        long dataBytes = storageStats.getDataBytes();
        long total = nativeBytes + dataBytes + cacheBytes;

        // size is given in megabytes
        if (total < size * 1024L * 1024L) {
            // The limit is compared in bytes, so a size of 300 becomes 314,572,800 bytes. A total
            // equal to the limit is kept, and a size of 0 keeps every package.
            return null;
        }
        AppInfo appInfo = new AppInfo();
        appInfo.setAppSize(storageStats.getAppBytes());
        appInfo.setDataSize(storageStats.getDataBytes());
        appInfo.setCacheSize(storageStats.getCacheBytes());
        appInfo.setTotalSize(total);


        return appInfo;
    }

    private AppInfo getAppSize(Context context, String packageName, long size) {

        final AppInfo appInfo = new AppInfo();
        // The flag starts false and becomes true only inside the callback when the package exceeds
        // the limit, so it also serves as the result test at the end.
        appInfo.setFlag(false);
        try {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            PackageManager packageManager = context.getPackageManager();
            // getPackageSizeInfo is a hidden method, get it by reflection
            Method getPackageSizeInfoMethod = PackageManager.class
                    .getMethod("getPackageSizeInfo", String.class,
                            IPackageStatsObserver.class);
            // The observer callback may arrive on another thread; the latch with count 1 makes
            // this thread wait until the callback has run. If the reflective lookup or invoke
            // throws, the catch logs it and the flag stays false.
            getPackageSizeInfoMethod.invoke(packageManager, packageName,
                    new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats stats,
                                                        boolean succeeded) {
                            try {
                                long total = stats.codeSize + stats.dataSize + stats.cacheSize;
                                // Unlike getAppSizeO, this comparison is strict. A total exactly
                                // at the limit is dropped, and with a size of 0 an app that
                                // reports zero bytes is dropped too.
                                if (total > size * 1024L * 1024L) {
                                    appInfo.setFlag(true);
                                    appInfo.setAppSize(stats.codeSize);
                                    appInfo.setDataSize(stats.dataSize);
                                    appInfo.setCacheSize(stats.cacheSize);
                                    appInfo.setTotalSize(total);
                                }
                            } catch (Exception ignored) {
                            }
                            // countDown sits outside the inner try, so it runs even when reading
                            // stats throws, which releases the waiting thread.
                            countDownLatch.countDown();
                        }
                    });
            countDownLatch.await();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception--", e.toString());
        }
        // Returning null for an unflagged result lets generateAppInfo skip the package the same
        // way as on the O path.
        if(!appInfo.isFlag()){
            return null;
        }else{
            return appInfo;
        }


    }


}
