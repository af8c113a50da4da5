/*
 * Drives the main screen's tiles and direct router navigations through a router restarted for each
 * test, and checks that a route opens its activity only when its permission is present. When the
 * permission is missing, the route stops instead: the usage-access route shows a dialog, the
 * storage route requests WRITE_EXTERNAL_STORAGE, and a NavCallback gets onInterrupt. The main
 * field holds one MainActivity, built by the first tap and reused by later taps and by the
 * permission result. nextStarted takes intents one at a time from the application's
 * started-activity queue. Results are read through await, since a tap may start its activity after
 * the call returns.
 */
package com.obtazo.tuneitupcommon.router.interceptor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.cleanup.activity.CleanUpActivity;
import com.obtazo.deletetraces.activity.DeleteTracesActivity;
import com.obtazo.tuneitup2.RouterBootstrapTest;
import com.obtazo.tuneitup2.activity.MainActivity;
import com.obtazo.tuneitup2.viewcontrols.CleanUpStorageTileView;
import com.obtazo.tuneitup2.viewcontrols.DeleteTracesTileView;
import com.obtazo.tuneitupcommon.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.*;
import static com.obtazo.tuneitup2.RouterBootstrapTest.await;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tiles open their screens through PermissionInterceptor. */
@RunWith(RobolectricTestRunner.class)
public class PermissionInterceptorTest {
    /**
     * Null until the first tap builds it. The storage test needs the same instance afterwards,
     * both to read its permission request and to feed it the result.
     */
    private Activity main;

    @Before
    public void freshRouterProcess() throws Exception {
        // Each test routes through a router set up afresh, not one carrying interceptors or state
        // from an earlier test.
        RouterBootstrapTest.restartRouter();
        ShadowEnvironment.addExternalDir("sdcard"); // the device's shared storage volume
        // All-files access starts off in every test. Only allFilesAccessOpensStorageRoute turns it
        // on, so the other storage cases depend on the runtime permission alone.
        TestHost.grantAllFilesAccess(false);
    }

    @Test
    public void routesPassWhenPermissionsAreThere() throws Exception {
        // With both grants, each tap's intent is taken from the queue in turn, so the two
        // activities must come out in tap order.
        TestHost.grantUsageAccess(true);
        TestHost.grantStorage();
        tap(DeleteTracesTileView.class);
        assertEquals(DeleteTracesActivity.class.getName(), await(PermissionInterceptorTest::nextStarted));
        tap(CleanUpStorageTileView.class);
        assertEquals(CleanUpActivity.class.getName(), await(PermissionInterceptorTest::nextStarted));
    }

    @Test
    public void usageAccessRouteStopsAndAsks() throws Exception {
        TestHost.grantUsageAccess(false);
        tap(DeleteTracesTileView.class);
        // The dialog may appear after the tap returns, so it is awaited rather than read at once.
        Dialog dialog = await(ShadowDialog::getLatestDialog);
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.common_dialog_message),
                ((TextView) dialog.findViewById(R.id.messageTxt)).getText().toString());
        // After settling, an empty queue shows the route was held back behind the dialog, not
        // opened under it.
        TestHost.settle();
        assertNull(nextStarted());
    }

    /** Without storage access the route stops and the permission is asked; a refusal is told. */
    @Test
    public void storageRouteStopsAndRequestsPermission() throws Exception {
        // Neither storage nor all-files access is granted here, so the tile's route must stop.
        tap(CleanUpStorageTileView.class);
        ShadowActivity.PermissionsRequest request = await(shadowOf(main)::getLastRequestedPermission);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        TestHost.settle();
        // Drains every started intent until nextStarted gives null. Other intents may appear, but
        // none may name CleanUpActivity.
        for (String s; (s = nextStarted()) != null; ) {
            assertNotEquals(CleanUpActivity.class.getName(), s);
        }

        // Answers with the request code and permissions the activity asked with. A refusal must
        // end in a toast reading "Permission denied".
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestHost.settle();
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    /** A route stopped for a missing permission is interrupted at once, not left to time out. */
    @Test
    public void stoppedRoutesAreInterrupted() throws Exception {
        TestHost.grantUsageAccess(false);
        // A separate MainActivity serves as the source, so no tile or shared main instance is
        // involved.
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "interrupted" is set only by onInterrupt, so a route that arrived, or gave no callback,
        // would fail this assertion.
        assertEquals("interrupted", navigate("/deletetraces/DeleteTracesActivity", from));
        assertEquals("interrupted", navigate("/cleanup/CleanUpActivity", from));
    }

    /** All-files access is an app-op grant, which checkSelfPermission does not see. */
    @Test
    public void allFilesAccessOpensStorageRoute() throws Exception {
        // The app-op grant alone, with no runtime storage permission, must be enough to open the
        // storage route.
        TestHost.grantAllFilesAccess(true);
        tap(CleanUpStorageTileView.class);
        assertEquals(CleanUpActivity.class.getName(), await(PermissionInterceptorTest::nextStarted));
    }

    private static String navigate(String path, Activity from) throws InterruptedException {
        // The callback may fire after navigation returns, so the outcome is kept in a reference
        // that await reads until it is set.
        AtomicReference<String> outcome = new AtomicReference<>();
        // The source activity is passed both as the postcard's tag and as the navigation context.
        ARouter.getInstance().build(path).setTag(from).navigation(from, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                outcome.set("arrived");
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                outcome.set("interrupted");
            }
        });
        return await(outcome::get);
    }

    private void tap(Class<? extends View> tile) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Runs the new activity's pending work before the first click, so the tiles are in
            // place and set up.
            TestHost.settle();
        }
        // Clicks the first tile of that class. If no tile matches, find gives null and this throws
        // a NullPointerException.
        find(main.getWindow().getDecorView(), tile).performClick();
    }

    /**
     * Depth-first search in child order that checks the view itself first. It returns the first
     * match, or null when nothing matches.
     */
    private static View find(View view, Class<? extends View> type) {
        if (type.isInstance(view)) {
            return view;
        }
        // The instanceof test sits in the loop condition, so a leaf view never enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Gives the class name of the next started intent, or its action when it has no component; a
     * settings intent, for example, gives its action string. Gives null when the queue is empty.
     * String.valueOf turns a null action into the text "null".
     */
    private static String nextStarted() {
        Intent started = shadowOf(TestHost.app()).getNextStartedActivity();
        return started == null ? null : String.valueOf(started.getComponent() == null ? started.getAction()
                : started.getComponent().getClassName());
    }
}
