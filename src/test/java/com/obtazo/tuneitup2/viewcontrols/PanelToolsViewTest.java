/*
 * Checks the main screen's tool tiles. Each tile should open its screen or a web page, and the
 * clean-up tile should show used storage and ask for the storage permission when it is missing.
 * The grid adapter should return the right tile for a position even when handed another tile to
 * reuse. Before each test, setUp points ARouter's static context at this test's application and
 * registers external storage. The tap helper clicks a tile found by type and polls for the next
 * started activity.
 */
package com.obtazo.tuneitup2.viewcontrols;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.obtazo.TestHost;
import com.obtazo.cleanup.activity.CleanUpActivity;
import com.obtazo.deletetraces.activity.DeleteTracesActivity;
import com.obtazo.distinct.activity.DistinctActivity;
import com.obtazo.tuneitup2.R;
import com.obtazo.tuneitup2.activity.MainActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PanelToolsViewTest {

    private static <T extends View> T find(View view, Class<T> type) {
        // Runs a depth-first search of the view tree, testing the view itself before its children,
        // and returns the first view of the requested type. It returns null when nothing matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * ARouter keeps the application it was first given (one a process on a device, one a test here),
     * and Environment.isExternalStorageManager() looks at the device's shared storage volume.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, TestHost.app());
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle();
        return activity;
    }

    /** Taps the tile and waits for the route (interceptors run on ARouter's threads) to start a screen. */
    private static Intent tap(MainActivity activity, Class<? extends AbsTileView> tile) throws InterruptedException {
        find(activity.getWindow().getDecorView(), tile).performClick();
        Intent started = null;
        // Polls up to 40 rounds of 25 ms each, about 1 s, and returns null if no activity was
        // started in that time.
        for (int i = 0; i < 40 && started == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
            started = shadowOf(TestHost.app()).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void eachTileReachesItsScreen() throws InterruptedException {
        TestHost.grantUsageAccess(true);
        TestHost.grantStorage();
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
        MainActivity activity = start();
        // The clean-up tile shows the used storage: 750 blocks of 4096 bytes.
        TextView used = find(activity.getWindow().getDecorView(), CleanUpStorageTileView.class).findViewById(R.id.txtAttention);
        // 750 × 4096 = 3,072,000 bytes, which is about 2.93 MB in units of 1024 × 1024, shown with
        // one decimal.
        assertEquals("2.9 MB", used.getText().toString());

        assertEquals(CleanUpActivity.class.getName(), tap(activity, CleanUpStorageTileView.class).getComponent().getClassName());
        assertEquals(DeleteTracesActivity.class.getName(), tap(activity, DeleteTracesTileView.class).getComponent().getClassName());
        assertEquals(DistinctActivity.class.getName(), tap(activity, MediaTileView.class).getComponent().getClassName());
        // The PC tile opens a VIEW intent for a web page instead of an in-app route, so the test
        // checks its action and host rather than a component.
        Intent web = tap(activity, SpeedUpPCTileView.class);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("www.vendor.example", web.getData().getHost());
    }

    @Test
    public void cleanUpTileNeedsTheStoragePermission() throws InterruptedException {
        // With all-files access denied, tapping the clean-up tile starts the permission request
        // instead of CleanUpActivity. After settling, nothing further has been started.
        TestHost.grantAllFilesAccess(false);
        MainActivity activity = start();

        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", tap(activity, CleanUpStorageTileView.class).getAction());
        TestHost.settle();
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());
    }

    @Test
    public void aRecycledTileIsNotShownInAnotherTilesPlace() {
        GridView grid = find(start().getWindow().getDecorView(), GridView.class);
        ListAdapter tiles = grid.getAdapter();
        // Handing tile 0 to getView as the view to reuse for position 1 must still return tile 1
        // itself. Reusing the given view would show tile 0 in tile 1's place.
        assertSame(tiles.getItem(1), tiles.getView(1, (View) tiles.getItem(0), grid));
    }
}
