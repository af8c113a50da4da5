/*
 * Process-wide singleton that collects AppInfo lists in two modes: all non-system apps above a
 * size limit, and apps not used within a chosen interval. getAppInfo picks the package list, cuts
 * it into one slice per CPU core, wraps each slice in a GenerateAppInfoThread and submits the
 * slices to a MergeResultThreads. The merged list it reports through onFinished goes to the
 * caller's callback and is posted to the matching LiveData. For each package, generateAppInfo,
 * getAppSizeO and getAppSize apply the same size-filtering rules as AppInfoTask.
 */
package com.obtazo.deletetraces.model;

import android.annotation.TargetApi;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.obtazo.tuneitupcommon.MergeResultThreads;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.OnGetAppInfoCallback;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApplicationsModel {
    /**
     * These four values are passed unchanged to UsageStatsManager.queryUsageStats as its interval
     * type, and they match that class's INTERVAL_DAILY to INTERVAL_YEARLY constants (0 to 3).
     */
    public static final int INTERVAL_DAILY = 0;

    public static final int INTERVAL_WEEKLY = 1;

    public static final int INTERVAL_MONTHLY = 2;

    public static final int INTERVAL_YEARLY = 3;

    /**
     * This is not a time interval: getAppInfo checks for this value to scan all installed packages
     * by size instead of by last use.
     */
    public static final int ALL_NOT_SYSTEM_APP = 10;

    /**
     * The number of slices getAppInfo cuts a package list into, read once when the class loads.
     */
    public static final int THREADS_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int NOT_SCAN_SIZE = -1;
    public static final int MIN_APP_SIZE = 300;
    private static ExecutorService mExecutor = Executors.newFixedThreadPool(THREADS_COUNT);
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile ApplicationsModel sInstance = null;
    /**
     * Filled by the interval scan, while mBigSizeFileList is filled by the size scan; postValue
     * may be called from any thread and delivers the value on the main thread.
     */
    private MutableLiveData<List<AppInfo>> mLongTimeFileList = new MutableLiveData<List<AppInfo>>();
    private MutableLiveData<List<AppInfo>> mBigSizeFileList = new MutableLiveData<List<AppInfo>>();
    private MutableLiveData<Integer> mFilesSize = new MutableLiveData<>();

    public static ApplicationsModel getInstance() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (sInstance == null) {
            synchronized (ApplicationsModel.class) {
                if (sInstance == null) {
                    sInstance = new ApplicationsModel();
                }
            }
        }
        return sInstance;
    }

    public MutableLiveData<List<AppInfo>> getBigSizeFileList() {
        return mBigSizeFileList;
    }

    public MutableLiveData<List<AppInfo>> getLongTimeFileList() {
        return mLongTimeFileList;
    }

    public MutableLiveData<Integer> getFilesSize() {
        return mFilesSize;
    }

    /**
     * The interval argument selects the scan. size is used only by the ALL_NOT_SYSTEM_APP branch,
     * where it is the megabyte limit or NOT_SCAN_SIZE. The callback is used without a null check,
     * so it must not be null.
     */
    public void getAppInfo(final Context context, int interval, final int size, final OnGetAppInfoCallback onGetAppInfoCallback) {
        if (interval == ALL_NOT_SYSTEM_APP) {
            final MergeResultThreads<List<AppInfo>> listMergeResultThreads = new MergeResultThreads<>(
                    new MergeResultThreads.OnGetMergedResult<List<AppInfo>>() {
                        @Override
                        public void onFinished(List<AppInfo> appInfos) {
                            onGetAppInfoCallback.onFinished(appInfos);
                            // Each result is both handed to the caller and posted, so observers of
                            // getBigSizeFileList receive the same list object.
                            mBigSizeFileList.postValue(appInfos);
                        }
                    });

            List<PackageInfo> packageInfoList = context.getPackageManager()
                    .getInstalledPackages(0);
            int totalSize = packageInfoList.size();
            // Slicing example: 25 packages on 4 cores give a step of 25 / 4 = 6 and the slices
            // [0,6), [6,12), [12,18) and [18,25), with the last slice taking the remainder. When
            // there are no more packages than cores, the whole list goes to one callable, which
            // also avoids empty slices.
            if (packageInfoList.size() > THREADS_COUNT) {
                for (int i = 0; i < THREADS_COUNT; i++) {
                    // Every slice is a subList view of packageInfoList, so that list must stay
                    // unmodified while the callables run.
                    List<PackageInfo> packageList = packageInfoList.subList(i * (totalSize / THREADS_COUNT),
                            (i == THREADS_COUNT - 1) ? totalSize : (i + 1) * (totalSize / THREADS_COUNT));
                    listMergeResultThreads.submit(new GenerateAppInfoThread(context, packageList, size));
                }
                Log.d("thread--", "拆分成多线程去执行：" + THREADS_COUNT);
            }else{
                Log.d("thread--", "单线程去执行：" + THREADS_COUNT);
                listMergeResultThreads.submit(new GenerateAppInfoThread(context, packageInfoList, size));
            }

            listMergeResultThreads.execute();
        } else {
            final MergeResultThreads<List<AppInfo>> listMergeResultThreads = new MergeResultThreads<>(
                    new MergeResultThreads.OnGetMergedResult<List<AppInfo>>() {
                        @Override
                        public void onFinished(List<AppInfo> appInfos) {
                            onGetAppInfoCallback.onFinished(appInfos);
                            mLongTimeFileList.postValue(appInfos);
                        }
                    });

            // Only installed packages with no recorded use since the interval start are scanned in
            // this branch.
            List<PackageInfo> packageInfoList = getNotUsagePackages(context,
                    interval);
            int totalSize = packageInfoList.size();
            if (packageInfoList.size() > THREADS_COUNT) {
                for (int i = 0; i < THREADS_COUNT; i++) {
                    List<PackageInfo> packageList = packageInfoList.subList(i * (totalSize / THREADS_COUNT),
                            (i == THREADS_COUNT - 1) ? totalSize : (i + 1) * (totalSize / THREADS_COUNT));
                    // Size 0 is passed here, not the size argument. On Android O and later every
                    // unused non-system app passes the >= check, while the older path still drops
                    // apps that report zero bytes.
                    listMergeResultThreads.submit(new GenerateAppInfoThread(context, packageList, 0));
                }
                Log.d("thread--", "拆分成多线程去执行：" + THREADS_COUNT);
            }else{
                Log.d("thread--", "单线程去执行：" + THREADS_COUNT);
                listMergeResultThreads.submit(new GenerateAppInfoThread(context, packageInfoList, 0));
            }

            listMergeResultThreads.execute();
        }
    }

    /**
     * Returns the installed packages whose usage stats show no use after the interval start; a
     * package with no stats entry at all counts as unused. An interval outside 0 to 3 leaves start
     * equal to end, so almost nothing counts as used.
     */
    public List<PackageInfo> getNotUsagePackages(Context context, int interval) {
        List<String> packageNames = new ArrayList<>();

        List<PackageInfo> packages = new ArrayList<>();
        UsageStatsManager usageStatsManager = (UsageStatsManager) context
                .getSystemService(Context.USAGE_STATS_SERVICE);
        List<PackageInfo> packageInfoList = context.getPackageManager()
                .getInstalledPackages(0);

        Calendar calendar = Calendar.getInstance();
        long end = calendar.getTimeInMillis();
        // The calendar steps back from now; for example, INTERVAL_WEEKLY moves start one week
        // earlier than end.
        if (interval == INTERVAL_DAILY) {
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        } else if (interval == INTERVAL_WEEKLY) {
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
        } else if (interval == INTERVAL_MONTHLY) {
            calendar.add(Calendar.MONTH, -1);
        } else if (interval == INTERVAL_YEARLY) {
            calendar.add(Calendar.YEAR, -1);
        }
        long start = calendar.getTimeInMillis();

        List<UsageStats> usageStatsList = usageStatsManager
                .queryUsageStats(interval, start, end);
        for (UsageStats us : usageStatsList) {

            String packageName = us.getPackageName();
            long lastTimeUsed = us.getLastTimeUsed();
            // Returned stats buckets can reach back before start, so lastTimeUsed is checked
            // again; a package last used exactly at start is not counted as used.
            if (lastTimeUsed > start) {
                packageNames.add(packageName);
            }

        }

        // keep only the installed packages that were not used in the interval
        for (PackageInfo pi : packageInfoList) {
            // Names are matched case-insensitively by linear search, so the cost grows with
            // installed packages times used names. Duplicate names in packageNames do not change
            // the outcome.
            boolean isUsed = false;
            for (String s : packageNames) {
                isUsed = s.equalsIgnoreCase(pi.packageName);
                if (isUsed) {
                    break;
                }
            }
            if (!isUsed) {
                packages.add(pi);
            }

        }

        return packages;
    }

    /**
     * Follows the same rules as AppInfoTask.generateAppInfo: system apps are skipped except the
     * package named below, NOT_SCAN_SIZE skips measuring, and an entry is added only when its
     * label and icon load. list is returned, so callers can chain calls.
     */
    public List<AppInfo> generateAppInfo(Context context, PackageInfo packageInfo, List<AppInfo> list, long size) {

        PackageManager packageManager = context.getPackageManager();
        String packageName = packageInfo.packageName;
        AppInfo appInfo = null;
        // Exclude system application with FLAG_SYSTEM
        if (packageName.equals("com.android.chrome")) {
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

        if (appInfo == null) {
            return list;
        }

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
            // With the interval scan's size of 0 the limit is 0 bytes, so nothing is filtered
            // here; with 300 the limit is 314,572,800 bytes.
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
        appInfo.setFlag(false);
        try {
            final CountDownLatch countDownLatch = new CountDownLatch(1);
            PackageManager packageManager = context.getPackageManager();
            // getPackageSizeInfo is a hidden method, get it by reflection
            Method getPackageSizeInfoMethod = PackageManager.class
                    .getMethod("getPackageSizeInfo", String.class,
                            IPackageStatsObserver.class);
            // The latch blocks this worker until the stats callback counts down; with several
            // slices running at once, each one blocks only its own thread.
            getPackageSizeInfoMethod.invoke(packageManager, packageName,
                    new IPackageStatsObserver.Stub() {
                        @Override
                        public void onGetStatsCompleted(PackageStats stats,
                                                        boolean succeeded) {
                            try {
                                long total = stats.codeSize + stats.dataSize + stats.cacheSize;
                                if (total > size * 1024L * 1024L) {
                                    appInfo.setFlag(true);
                                    appInfo.setAppSize(stats.codeSize);
                                    appInfo.setDataSize(stats.dataSize);
                                    appInfo.setCacheSize(stats.cacheSize);
                                    appInfo.setTotalSize(total);
                                }
                            } catch (Exception ignored) {
                            }
                            countDownLatch.countDown();
                        }
                    });
            countDownLatch.await();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Exception--", e.toString());
        }
        // The flag set in the callback is the only sign that the stats arrived and exceeded the
        // limit; otherwise null makes generateAppInfo drop the package.
        if (!appInfo.isFlag()) {
            return null;
        } else {
            return appInfo;
        }


    }

    /**
     * The class is inner, not static, because call uses the enclosing instance's generateAppInfo.
     * Each instance owns one slice and builds its own list, so slices share no mutable list.
     */
    public class GenerateAppInfoThread  implements Callable<List<AppInfo>> {
        private Context mContext;
        private List<PackageInfo> mPackages;
        private long mSize;


        public GenerateAppInfoThread(Context context, List<PackageInfo> packages, long size){
            mContext = context;
            mPackages = packages;
            mSize = size;
        }


        @Override
        public List<AppInfo> call() throws Exception {
            // The result keeps the slice's package order, minus any packages filtered out.
            List<AppInfo> apps = new ArrayList<>();

            for (PackageInfo pi : mPackages) {
                apps = generateAppInfo(mContext, pi, apps, mSize);
            }
            return apps;
        }

    }

}
