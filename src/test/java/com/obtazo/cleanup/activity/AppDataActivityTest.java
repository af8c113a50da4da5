package com.obtazo.cleanup.activity;

import android.app.Activity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtazo.TestHost;
import com.obtazo.cleanup.R;
import com.obtazo.cleanup.viewcontrols.AppDataCleanUpView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageStatsManager;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppDataActivityTest.ShadowStorageStatsByUid.class)
public class AppDataActivityTest {

    /** The system's storage figures by uid; Robolectric's shadow answers only by package. */
    @Implements(StorageStatsManager.class)
    public static class ShadowStorageStatsByUid extends ShadowStorageStatsManager {
        @Implementation
        protected StorageStats queryStatsForUid(UUID storageUuid, int uid) throws IOException {
            try {
                String pkg = TestHost.app().getPackageManager().getPackagesForUid(uid)[0];
                return queryStatsForPackage(storageUuid, pkg, UserHandle.getUserHandleForUid(uid));
            } catch (PackageManager.NameNotFoundException e) {
                throw new IOException(e);
            }
        }
    }

    @Before
    public void setUp() {
        TestHost.registerMediaStore();
        TestHost.grantStorage();
        TestHost.grantUsageAccess(true);
        install("com.example.notes", "Notes", 0, 10100, 3 << 20, 2 << 20, 1 << 20);
        install("com.example.maps", "Maps", 0, 10101, 40 << 20, 20 << 20, 4 << 20);
        install("com.android.phone", "Phone", ApplicationInfo.FLAG_SYSTEM, 1001, 5 << 20, 5 << 20, 5 << 20);
        // This app is installed too and is listed with its own figures.
        stats(TestHost.app().getPackageName(), Process.myUid(), 1 << 20, 0, 0);
    }

    @Test
    public void listsNonSystemAppsWithSizesAndRowOpensDetails() {
        Activity hub = Robolectric.buildActivity(CleanUpActivity.class).setup().get();
        View card = find(hub.getWindow().getDecorView(), AppDataCleanUpView.class);
        for (int i = 0; i < 100 && card.findViewById(R.id.progressBar).getVisibility() == View.VISIBLE; i++) {
            frame();
        }
        card.performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        Activity appData = Robolectric.buildActivity(AppDataActivity.class, intent).setup().get();
        RecyclerView list = appData.findViewById(R.id.app_list);
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            frame();
        }

        List<String> rows = new ArrayList<>();
        View notes = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = text(row, R.id.appName);
            rows.add(name + " " + text(row, R.id.txtCache) + " " + text(row, R.id.txtData) + " " + text(row, R.id.txtTotal));
            if (name.equals("Notes")) {
                notes = row;
            }
        }
        Collections.sort(rows);
        assertEquals(Arrays.asList("Maps 4.0 MB 20.0 MB 64.0 MB", "Notes 1.0 MB 2.0 MB 6.0 MB", "TuneItUp 0 B 0 B 1.0 MB"), rows);

        notes.performClick();
        Intent details = shadowOf(appData).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.notes", details.getDataString());
    }

    private static void install(String pkg, String label, int flags, int uid, long code, long data, long cache) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        info.applicationInfo.uid = uid;
        info.applicationInfo.storageUuid = StorageManager.UUID_DEFAULT;
        shadowOf(TestHost.app().getPackageManager()).installPackage(info);
        stats(pkg, uid, code, data, cache);
    }

    private static void stats(String pkg, int uid, long code, long data, long cache) {
        shadowOf(TestHost.app().getPackageManager()).setPackagesForUid(uid, pkg);
        StorageStats stats = new StorageStats();
        stats.codeBytes = code;
        stats.dataBytes = data;
        stats.cacheBytes = cache;
        StorageStatsManager manager = (StorageStatsManager) TestHost.app().getSystemService(Context.STORAGE_STATS_SERVICE);
        shadowOf(manager).addStorageStats(StorageManager.UUID_DEFAULT, pkg, UserHandle.getUserHandleForUid(uid), stats);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void frame() {
        TestHost.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
