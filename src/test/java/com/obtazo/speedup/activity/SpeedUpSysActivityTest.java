/*
 * Checks the system speed-up screen reached through its route. With usage access granted and one
 * app with recent usage, it runs to its finished state and its bottom button closes it. Without
 * access, the route starts nothing and shows a dialog instead. Each test first points ARouter at
 * this test's application, then navigates from a real main screen.
 */
package com.obtazo.speedup.activity;

import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.speedup.R;
import com.obtazo.tuneitup2.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeedUpSysActivityTest {

    /** ARouter keeps the application it was first given: one a process on a device, one a test here. */
    @Before
    public void routeFromThisApp() throws ReflectiveOperationException {
        // The field is static and not public, hence the lookup by class name, setAccessible and a
        // set with a null target; this makes the activities the route starts land on the
        // application navigate() inspects.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, TestHost.app());
    }

    /** Navigates as SpeedUpSystemTileView does, from the main screen. */
    private static Intent navigate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen goes in as the tag, standing where the tile's own activity would.
        ARouter.getInstance().build("/speedupsys/SpeedUpSysActivity").setTimeout(0).setTag(main).navigation();
        TestHost.settle();
        // Returns null when nothing was started, which the usage-access test relies on.
        return shadowOf(TestHost.app()).getNextStartedActivity();
    }

    @Test
    public void screenCompletesAndItsButtonClosesIt() throws InterruptedException {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.mail";
        // One installed package whose daily stats were first seen an hour (3,600,000 ms) and last
        // used a minute (60,000 ms) before now gives the screen an app to work on.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        shadowOf(TestHost.app().getPackageManager()).installPackage(info);
        long now = System.currentTimeMillis();
        shadowOf(TestHost.app().getSystemService(UsageStatsManager.class)).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
                ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(info.packageName)
                        .setFirstTimeStamp(now - 3600_000L).setLastTimeStamp(now - 60_000L).build());
        TestHost.grantUsageAccess(true);

        SpeedUpSysActivity screen = Robolectric.buildActivity(SpeedUpSysActivity.class, navigate()).setup().get();
        View below = screen.findViewById(R.id.belowBtn);
        // Real 50 ms sleeps, at most 200 of them or about ten seconds, give off-thread work time
        // to post to the main looper, which is then idled.
        for (int i = 0; i < 200 && below.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(View.VISIBLE, below.getVisibility());
        // The progress text must show the finished message once the bottom button is visible.
        assertEquals(screen.getString(R.string.speedupsys_has_been_speed_up), ((TextView) screen.findViewById(R.id.progressText)).getText().toString());

        below.performClick();
        // The click finishes the screen at once, with no looper idling.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void routeWithoutUsageAccessAsksForIt() {
        TestHost.grantUsageAccess(false);

        // Without usage access the route starts no activity, and a dialog titled with
        // common_dialog_title shows instead.
        assertNull(navigate());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(TestHost.app().getString(R.string.common_dialog_title), ((TextView) dialog.findViewById(R.id.titleTxt)).getText().toString());
    }
}
