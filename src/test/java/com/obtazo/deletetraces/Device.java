/*
 * Fakes the device side of the app manager under Robolectric. install registers a package with the
 * package manager and its sizes with the storage-stats shadow, and lastUsed adds a usage record.
 * StorageStatsByUid answers the app's per-uid size queries from those per-package sizes. Tests
 * call install and lastUsed in setup, then may close the gate or name a failing package before the
 * screen loads.
 */
package com.obtazo.deletetraces;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.app.usage.UsageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.os.storage.StorageManager;

import com.obtazo.TestHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageStatsManager;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The device's part for the app manager: installed apps, their storage sizes and last use. */
public final class Device {
    public static final long MB = 1024L * 1024L;
    /**
     * Each install takes the next uid, keeping uids distinct so queryStatsForUid can map a uid
     * back to one package.
     */
    private static int nextUid = 30100;

    private Device() {
    }

    /**
     * Robolectric's ShadowStorageStatsManager answers per package; the app asks per uid. The
     * gate holds the answers back until a test opens it; the failing package's query throws.
     */
    @Implements(StorageStatsManager.class)
    public static class StorageStatsByUid extends ShadowStorageStatsManager {
        /**
         * A latch of count 0 is already open, so queries answer at once by default, and a test
         * swaps in a count of 1 to hold them. Both fields are volatile, so the thread running the
         * query sees what the test thread set.
         */
        public static volatile CountDownLatch gate = new CountDownLatch(0);
        public static volatile String failing;

        @Implementation
        protected StorageStats queryStatsForUid(UUID storageUuid, int uid) throws Exception {
            // await gives up after 10 seconds and its result is ignored, so a gate never opened
            // only delays answers.
            gate.await(10, TimeUnit.SECONDS);
            PackageManager pm = TestHost.app().getPackageManager();
            // Scans every installed package for the one owning this uid.
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                if (info.applicationInfo.uid == uid) {
                    if (info.packageName.equals(failing)) {
                        throw new java.io.IOException("stats unreadable");
                    }
                    try {
                        return queryStatsForPackage(storageUuid, info.packageName, Process.myUserHandle());
                    } catch (PackageManager.NameNotFoundException e) {
                        // A package installed without recorded sizes gets empty stats, and so does
                        // a uid with no package.
                        return new StorageStats();
                    }
                }
            }
            return new StorageStats();
        }
    }

    /** Installs an app taking appBytes of code and dataBytes of data. */
    public static void install(String packageName, String label, boolean system, long appBytes, long dataBytes) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = nextUid++;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(TestHost.app().getPackageManager()).installPackage(info);

        StorageStats stats = new StorageStats();
        stats.codeBytes = appBytes;
        stats.dataBytes = dataBytes;
        // Stored per package and user; StorageStatsByUid reaches them through the uid lookup.
        shadowOf(TestHost.app().getSystemService(StorageStatsManager.class))
                .addStorageStats(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(), stats);
    }

    /** Records in the yearly usage stats that the app was last used daysAgo days ago. */
    public static void lastUsed(String packageName, int daysAgo) {
        // daysAgo 3 gives 3 × 86,400,000 = 259,200,000 ms before now, and the 24L keeps the
        // product in long. The record's span starts one second before that.
        long used = System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000;
        shadowOf(TestHost.app().getSystemService(UsageStatsManager.class)).addUsageStats(
                UsageStatsManager.INTERVAL_YEARLY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(used - 1000).setLastTimeStamp(used).setLastTimeUsed(used).build());
    }
}
