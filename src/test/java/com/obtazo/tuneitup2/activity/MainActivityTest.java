package com.obtazo.tuneitup2.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.obtazo.TestHost;
import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitup2.activity.viewmodel.MainActivityViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.KillingActivityManager.class)
public class MainActivityTest {
    private static final long MB = 1024L * 1024L;

    /** The system's part of a kill: a running app's process goes and frees 100 MB. */
    @Implements(ActivityManager.class)
    public static class KillingActivityManager extends ShadowActivityManager {
        static final List<String> killed = Collections.synchronizedList(new ArrayList<>());

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            if (killed.contains(packageName)) {
                return;
            }
            killed.add(packageName);
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            getMemoryInfo(info);
            info.availMem += 100 * MB;
            setMemoryInfo(info);
        }
    }

    @Before
    public void setUp() {
        KillingActivityManager.killed.clear();
    }

    private static void memory(long availMb, long totalMb) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = availMb * MB;
        info.totalMem = totalMb * MB;
        shadowOf(TestHost.app().getSystemService(ActivityManager.class)).setMemoryInfo(info);
    }

    private static void storage(int freePercent) {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, freePercent * 10, freePercent * 10);
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle();
        return activity;
    }

    private static String banner(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.txtAttention)).getText().toString();
    }

    private static String text(int resId) {
        return TestHost.app().getString(resId);
    }

    @Test
    public void bannerTellsLowStorageLowMemoryAndBoth() {
        memory(3000, 6000);
        storage(20);
        assertEquals(text(R.string.common_overhead_state5), banner(start()));

        memory(600, 6000);
        storage(50);
        assertEquals(text(R.string.common_overhead_state2), banner(start()));

        storage(20);
        assertEquals(text(R.string.common_overhead_state11), banner(start()));
    }

    @Test
    public void bannerTellsFullStorageAndGoodCondition() {
        memory(3000, 6000);
        storage(5);
        assertEquals(text(R.string.common_overhead_state6), banner(start()));

        storage(50);
        assertEquals(text(R.string.common_overhead_state10), banner(start()));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletMainScreenOpensWithItsBanner() {
        memory(600, 6000);
        storage(50);
        MainActivity activity = start();

        assertEquals(text(R.string.common_overhead_state2), banner(activity));
        assertNotNull(speedUpButton(activity.findViewById(android.R.id.content)));
    }

    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(TestHost.app().getPackageManager()).installPackage(info);
        long now = System.currentTimeMillis();
        shadowOf(TestHost.app().getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_YEARLY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - 3600_000L).setLastTimeStamp(now - 60_000L).build());
    }

    private static Button speedUpButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = speedUpButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the speed-up button and waits until the run ends, returning the text it leaves. */
    private static String speedUp(MainActivity activity) throws InterruptedException {
        speedUpButton(activity.findViewById(android.R.id.content)).performClick();
        MainActivityViewModel model = new ViewModelProvider(activity).get(MainActivityViewModel.class);
        for (int i = 0; i < 300 && model.mIsRunningSpeedUp.get(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return ((TextView) activity.findViewById(R.id.txtPackage)).getText().toString();
    }

    @Test
    public void oneTapSpeedUpKillsTheUsedAppsAndTellsReleasedMemory() throws InterruptedException {
        memory(3000, 6000);
        storage(50);
        install("com.example.mail", "Mail");
        install("com.example.maps", "Maps");
        install("com.example.music", "Music");
        TestHost.grantUsageAccess(true);
        MainActivity activity = start();

        assertEquals("300.0 MB of memory released", speedUp(activity));
        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.maps", "com.example.music")),
                new HashSet<>(KillingActivityManager.killed));

        // A second tap finds nothing more to free.
        assertEquals(text(R.string.speedupsys_has_been_speed_up), speedUp(activity));
    }

    @Test
    public void speedUpWithoutUsageAccessAsksForIt() {
        TestHost.grantUsageAccess(false);
        MainActivity activity = start();

        speedUpButton(activity.findViewById(android.R.id.content)).performClick();
        TestHost.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(text(R.string.common_dialog_title), ((TextView) dialog.findViewById(R.id.titleTxt)).getText().toString());
        assertEquals(Collections.emptyList(), KillingActivityManager.killed);
    }
}
