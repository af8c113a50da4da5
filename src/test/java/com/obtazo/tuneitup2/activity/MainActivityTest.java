/*
 * Drives the main screen with a KillingActivityManager shadow, which turns the first kill of each
 * package into 100 MB more free memory. The banner helper sets free memory and free storage, opens
 * the screen and reads its attention text, covering each low-memory and low-storage case on both
 * phone and tablet layouts. The speed-up tests install packages with recent usage stats, tap the
 * speed-up button, poll the view model's running flag and read the text the run leaves behind.
 */
package com.obtazo.tuneitup2.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.obtazo.TestHost;
import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitup2.activity.viewmodel.MainActivityViewModel;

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

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.KillingActivityManager.class)
public class MainActivityTest {
    private static final long MB = 1024L * 1024L;

    /** The system's part of a kill: a running app's process goes and frees 100 MB. */
    @Implements(ActivityManager.class)
    public static class KillingActivityManager extends ShadowActivityManager {
        /**
         * The set is static so assertions can read it from outside the shadow instance. Nothing
         * shown clears it between tests, so a test that needs it empty clears it itself.
         */
        static final Set<String> killed = new HashSet<>();

        @Implementation
        @Override
        protected synchronized void killBackgroundProcesses(String packageName) {
            // Set.add returns false for a package that was already killed, so a repeated kill
            // frees nothing more. The total is therefore 100 MB per distinct package: three apps
            // give 300.0 MB.
            if (killed.add(packageName)) {
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                // The memory info set by the test is read back, raised and stored again, so each
                // kill adds to the configured availMem instead of replacing it.
                getMemoryInfo(info);
                info.availMem += 100 * MB;
                setMemoryInfo(info);
            }
        }
    }

    /** Sets free memory (of 6000 MB) and free storage, then opens the main screen and reads its banner. */
    private static String banner(long availMb, int freeStoragePercent) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = availMb * MB;
        // With a total of 6000 MB, 3000 MB free is half of memory and 600 MB free is a tenth of
        // it.
        info.totalMem = 6000 * MB;
        shadowOf(TestHost.app().getSystemService(ActivityManager.class)).setMemoryInfo(info);
        // There are 1000 blocks, with freeStoragePercent × 10 blocks both free and available. For
        // example, 20 gives 200 of 1000 blocks, which is 20% free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, freeStoragePercent * 10, freeStoragePercent * 10);
        return ((TextView) start().findViewById(R.id.txtAttention)).getText().toString();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle();
        return activity;
    }

    private static String text(int resId) {
        return TestHost.app().getString(resId);
    }

    @Test
    public void bannerTellsLowStorageLowMemoryAndBoth() {
        assertEquals(text(R.string.common_overhead_state5), banner(3000, 20));
        assertEquals(text(R.string.common_overhead_state2), banner(600, 50));
        assertEquals(text(R.string.common_overhead_state11), banner(600, 20));
        // Storage at 8% or less is red whatever the memory; nothing low is the default.
        assertEquals(text(R.string.common_overhead_state6), banner(3000, 8));
        assertEquals(text(R.string.common_overhead_state10), banner(3000, 50));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletMainScreenOpensWithItsBanner() {
        assertEquals(text(R.string.common_overhead_state2), banner(600, 50));
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(TestHost.app().getPackageManager()).installPackage(info);
        // Usage stats running from one hour ago to one minute ago put the package among the
        // recently used apps in the daily interval.
        long now = System.currentTimeMillis();
        shadowOf(TestHost.app().getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now - 3600_000L).setLastTimeStamp(now - 60_000L).build());
    }

    /** Taps the speed-up button (beside the package text) and waits until the run ends, returning the text it leaves. */
    private static String speedUp(MainActivity activity) throws InterruptedException {
        // The button is not looked up by id. It is taken as the third child of txtPackage's
        // parent, so reordering those children breaks this helper.
        TextView txtPackage = activity.findViewById(R.id.txtPackage);
        ((ViewGroup) txtPackage.getParent()).getChildAt(2).performClick();
        MainActivityViewModel model = new ViewModelProvider(activity).get(MainActivityViewModel.class);
        // Polls at most 300 times at 50 ms each, about 15 s, while mIsRunningSpeedUp is true. It
        // drains the main looper each time so the run's posted updates reach the view.
        for (int i = 0; i < 300 && model.mIsRunningSpeedUp.get(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return txtPackage.getText().toString();
    }

    @Test
    public void oneTapSpeedUpKillsTheUsedAppsAndTellsReleasedMemory() throws InterruptedException {
        install("com.example.mail");
        install("com.example.maps");
        install("com.example.music");
        TestHost.grantUsageAccess(true);
        MainActivity activity = start();

        assertEquals("300.0 MB of memory released", speedUp(activity));
        assertEquals(new HashSet<>(Arrays.asList("com.example.mail", "com.example.maps", "com.example.music")), KillingActivityManager.killed);
        // The run completes after its last pause; a second one finds nothing left to free.
        Thread.sleep(2000);
        ShadowLooper.idleMainLooper();
        // Every installed package is already in killed, so this run frees 0 MB and leaves the
        // already-sped-up text.
        assertEquals(text(R.string.speedupsys_has_been_speed_up), speedUp(activity));
    }

    @Test
    public void speedUpWithoutUsageAccessAsksForIt() throws InterruptedException {
        // Cleared because killed is static and earlier tests may have filled it. The last
        // assertion needs it empty.
        KillingActivityManager.killed.clear();
        TestHost.grantUsageAccess(false);
        speedUp(start());

        TestHost.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text(R.string.common_dialog_title), ((TextView) dialog.findViewById(R.id.titleTxt)).getText().toString());
        assertTrue(KillingActivityManager.killed.isEmpty());
    }
}
