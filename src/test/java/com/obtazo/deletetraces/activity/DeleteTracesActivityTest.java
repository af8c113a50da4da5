/*
 * Opens the app manager screen through its ARouter route and checks what it lists and how it shows
 * loading. It also checks what a row and the bottom button do, and that without usage access the
 * route shows a dialog instead. setUp installs a fixed set of apps whose sizes and last-use ages
 * decide each row. open, list and rows wait for the route and the background loads with bounded
 * settling. Size queries go through Device.StorageStatsByUid, whose gate and failing package the
 * tests set and openGate resets.
 */
package com.obtazo.deletetraces.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.deletetraces.Device;
import com.obtazo.deletetraces.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static com.obtazo.deletetraces.Device.MB;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app manager screen, opened by its route as the app manager tile opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.StorageStatsByUid.class)
public class DeleteTracesActivityTest {
    private static final String ROUTE = "/deletetraces/DeleteTracesActivity";

    @Before
    public void setUp() {
        // Usage access is granted before any load; only the last test withdraws it.
        TestHost.grantUsageAccess(true);
        Device.install("com.android.chrome", "Chrome", true, 200 * MB, 0);
        // Settings is a 900 MB system app yet never listed, while Chrome, also a system app, is
        // listed with its own label.
        Device.install("com.android.settings", "Settings", true, 900 * MB, 0);
        // Old Game is small, but it was last used 400 days ago, which puts it in the long-unused
        // list.
        Device.install("com.example.oldgame", "Old Game", false, 10 * MB, 0);
        Device.install("com.example.maps", "Maps", false, 300 * MB, 0);
        Device.install("com.example.video", "Video", false, 400 * MB, 100 * MB);
        // Notes totals 299 MB + (1 MB − 1 byte) = 300 MB − 1 byte and is left out, while Maps at
        // exactly 300 MB is listed, so the large-app cut lies between these two totals.
        Device.install("com.example.notes", "Notes", false, 299 * MB, MB - 1);
        // These apps, the app itself included, were used 3 days ago, so only Old Game counts as
        // long unused.
        for (String used : new String[]{"com.android.chrome", "com.example.maps", "com.example.video",
                "com.example.notes", TestHost.app().getPackageName()}) {
            Device.lastUsed(used, 3);
        }
        Device.lastUsed("com.example.oldgame", 400);
    }

    @After
    public void openGate() {
        // Opens whatever latch the test left so any waiting query returns, and clears failing so
        // it cannot reach the next test.
        Device.StorageStatsByUid.gate.countDown();
        Device.StorageStatsByUid.failing = null;
    }

    @Test
    public void listsChromeThenLongUnusedThenLargeAppsBySize() {
        // With the gate held, the screen stays in its loading state.
        Device.StorageStatsByUid.gate = new CountDownLatch(1);
        DeleteTracesActivity screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressData).getVisibility());
        assertEquals(0, list(screen).getChildCount());

        Device.StorageStatsByUid.gate.countDown();
        // Chrome comes first, then the long-unused app, then the large apps by size: Video (500
        // MB) before Maps (300 MB).
        assertEquals(Arrays.asList(
                "Chrome: Delete history",
                "Old Game: Not used for a long time",
                "Video: Large app",
                "Maps: Large app"), rows(screen, 4));
        assertEquals(View.GONE, screen.findViewById(R.id.progressData).getVisibility());
    }

    @Test
    public void anAppWhoseSizeCannotBeReadIsLeftOutAndTheOthersListed() {
        // Broken would be listed as a 500 MB large app, but its stats query throws, so the
        // expected rows stay the same four.
        Device.install("com.example.broken", "Broken", false, 500 * MB, 0);
        Device.lastUsed("com.example.broken", 3);
        Device.StorageStatsByUid.failing = "com.example.broken";
        assertEquals(Arrays.asList(
                "Chrome: Delete history",
                "Old Game: Not used for a long time",
                "Video: Large app",
                "Maps: Large app"), rows(open(), 4));
    }

    @Test
    public void aRowOpensTheAppsDetailsSettings() {
        DeleteTracesActivity screen = open();
        rows(screen, 4);
        // Child 1 is Old Game in the order above.
        list(screen).getChildAt(1).performClick();

        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.example.oldgame", details.getDataString());
    }

    @Test
    public void theBelowButtonClosesTheScreen() {
        DeleteTracesActivity screen = open();
        View button = screen.findViewById(R.id.belowBtn);
        assertEquals("Continue", text(button.findViewById(R.id.topText)));
        assertEquals("Go to overview", text(button.findViewById(R.id.belowText)));

        button.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutUsageAccessTheRouteAsksForItInstead() {
        TestHost.grantUsageAccess(false);
        // The route gets a plain activity as its tag in place of the tile screen.
        Activity tile = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(ROUTE).setTimeout(0).setTag(tile).navigation(TestHost.app());
        TestHost.settle();

        // No screen is started; a dialog shows instead.
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * ARouter keeps the application of the class's first test as its context, so the route is
     * given this test's application to start the screen from.
     */
    private DeleteTracesActivity open() {
        ARouter.getInstance().build(ROUTE).setTimeout(0).setTag(TestHost.app()).navigation(TestHost.app());
        Intent intent = null;
        // Polls up to 100 settles for the intent the route starts.
        for (int i = 0; i < 100 && intent == null; i++) {
            TestHost.settle();
            intent = shadowOf(TestHost.app()).getNextStartedActivity();
        }
        assertNotNull("route started nothing", intent);
        return Robolectric.buildActivity(DeleteTracesActivity.class, intent).setup().get();
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.app_list);
    }

    /** The rows shown, each as "name: type", once count of them are listed and laid out. */
    private static List<String> rows(Activity screen, int count) {
        RecyclerView list = list(screen);
        // Waits up to 200 settles for the count, settles once more, then measures and lays out the
        // list at 1080×1920 by hand so RecyclerView creates rows; only rows that fit are read.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < count; i++) {
            TestHost.settle();
        }
        TestHost.settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row is read as its app name plus its third child, the type label.
            rows.add(text(row.findViewById(R.id.appName)) + ": " + text(((ViewGroup) row).getChildAt(2)));
        }
        return rows;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
