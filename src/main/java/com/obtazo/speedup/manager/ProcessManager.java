/*
 * Reports device memory from ActivityManager and runs a two-phase speed-up that streams progress
 * maps to an observer. speedUpSystemObservable runs scanProcess, which collects non-system package
 * names and reports progress from 0 to 50, then killProcess, which asks the system to stop each
 * package's background processes and carries progress on to 100. Each map holds an Integer under
 * "progress" and a String under "packageName", empty while scanning and the app's label while
 * killing. All methods share one application Context, read when the class is initialized.
 */
package com.obtazo.speedup.manager;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.obtazo.tuneitupcommon.BaseApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProcessManager {
    /**
     * Created lazily by getInstance, which checks it once outside and once inside the class lock
     * so only the first calls take the lock.
     */
    private static ProcessManager sInstance;
    private static final Context mContext = BaseApplication.getInstance().getApplicationContext();

    public static ProcessManager getInstance() {
        if (sInstance == null) {
            synchronized (ProcessManager.class) {
                if (sInstance == null) {
                    sInstance = new ProcessManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * The snapshot is taken on the io scheduler when a subscriber subscribes, not when this method
     * is called; the stream sends one MemoryInfo and then completes.
     */
    public Observable<ActivityManager.MemoryInfo> getMemoryInfoObservable() {
        return Observable.create(new ObservableOnSubscribe<ActivityManager.MemoryInfo>() {
            @Override
            public void subscribe(ObservableEmitter<ActivityManager.MemoryInfo> emitter) throws Exception {
                emitter.onNext(getMemInfo());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }

    // Collects the package names of non-system apps
    public List<String> scanProcess(ObservableEmitter<Map<String, Object>> emitter) {
        // The source depends on API level: up to 22 it walks the installed applications, later it
        // reads the last day's usage stats. Every entry whose package info is found sends a
        // progress map, system packages included, so progress reaches 50 when the final entry is
        // found.
        List<String> list = new ArrayList<>();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            List<ApplicationInfo> installedApps = BaseApplication.getInstance().getApplicationContext()
                    .getApplicationContext().getPackageManager().getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
            if(installedApps != null) {
                for (int i = 0; i < installedApps.size(); i++) {
                    String packageName = installedApps.get(i).packageName;
                    PackageManager pm = mContext.getPackageManager();
                    try {
                        PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                        // FLAG_SYSTEM marks apps installed on the system image, so only the other
                        // packages are kept.
                        if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                            list.add(packageName);
                        }
                        Map<String, Object> map = new HashMap<>();
                        // Integer division over the whole list: 3 apps give 16, 33 and 50. A
                        // package that throws NameNotFoundException sends no map for its step.
                        map.put("progress", (i + 1) * 50 / installedApps.size());
                        map.put("packageName", "");
                        emitter.onNext(map);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            UsageStatsManager usageStatsManager = (UsageStatsManager) mContext.getSystemService(Context.USAGE_STATS_SERVICE);
            Calendar calendar = Calendar.getInstance();
            Long end = calendar.getTimeInMillis();
            // The window covers the 24 hours before now, so it meets the daily buckets of yesterday
            // and today; a package in both is collected once. Without usage-access permission the
            // returned list is empty and nothing is collected.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
            Long start = calendar.getTimeInMillis();
            List<UsageStats> usageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, end);
            for (int i = 0; i < usageStats.size(); i++) {
                String packageName = usageStats.get(i).getPackageName();
                PackageManager pm = mContext.getPackageManager();
                try {
                    PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
                            && !list.contains(packageName)) {
                        list.add(packageName);
                    }
                    Map<String, Object> map = new HashMap<>();
                    // Same 0 to 50 scale as the other branch, counted over usage entries rather
                    // than distinct packages, so a duplicate entry still advances progress.
                    map.put("progress", (i + 1) * 50 / usageStats.size());
                    map.put("packageName", "");
                    emitter.onNext(map);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * Runs after scanProcess and carries progress from 50 to 100. An empty list sends nothing and
     * never reaches the divisions.
     */
    public void killProcess(ObservableEmitter<Map<String, Object>> emitter, List<String> list){
        for (int i = 0; i < list.size(); i++) {
            String packageName = list.get(i);
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            // Needs the KILL_BACKGROUND_PROCESSES permission and only affects processes the system
            // treats as background.
            am.killBackgroundProcesses(packageName);

            PackageManager pm = mContext.getPackageManager();
            // Stays empty if the package can no longer be found; the progress map is still sent.
            String name = "";
            try {
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                name = ai.loadLabel(pm).toString();
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            Map<String, Object> map = new HashMap<>();
            // Integer percentage that goes on from the scan's 50 and whose last value is always
            // 100. For example, 3 packages give 66, 83 and 100.
            map.put("progress", 50 + (i + 1) * 50 / list.size());
            map.put("packageName", name);
            emitter.onNext(map);
            try {
                // Spreads the pass over about five seconds: 4 packages sleep 1250 ms each. An
                // interrupt ends the loop early, and the caller then completes the stream.
                Thread.sleep(5000 / list.size());
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * The scan must finish first because it produces the list that killProcess consumes. The work
     * runs on the io scheduler, and observers receive the maps and completion on the main thread.
     */
    public Observable<Map<String, Object>> speedUpSystemObservable() {
        return Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
                List<String> list = scanProcess(emitter);
                killProcess(emitter, list);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A new MemoryInfo is filled on every call, so each getter reads a fresh snapshot.
     */
    private static ActivityManager.MemoryInfo getMemInfo() {
        ActivityManager activityMgr = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityMgr.getMemoryInfo(info);
        return info;
    }

    public long getFreeMemory() {
        return getMemInfo().availMem;
    }

    public long getUsageMemory() {
        // Both fields come from one snapshot, so used and free memory are measured at the same
        // moment.
        ActivityManager.MemoryInfo info = getMemInfo();
        return info.totalMem - info.availMem;
    }

    public long getTotalMemory() {
        return getMemInfo().totalMem;
    }
}
