package com.obtazo.tuneitupcommon.router.interceptor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.TestHost;
import com.obtazo.cleanup.activity.CleanUpActivity;
import com.obtazo.deletetraces.activity.DeleteTracesActivity;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tiles open their screens through PermissionInterceptor. */
@RunWith(RobolectricTestRunner.class)
public class PermissionInterceptorTest {

    /**
     * On a device each start of the app is a new process. Here ARouter's statics outlive the test
     * whose application set them up, and its init returns early: start it as a new process would.
     */
    @Before
    public void freshRouterProcess() throws Exception {
        for (Class<?> c : new Class<?>[]{ARouter.class,
                Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = c.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        ARouter.init(TestHost.app());
    }

    @Test
    public void usageAccessRoutePassesWhenGranted() {
        TestHost.grantUsageAccess(true);
        tap(mainScreen(), DeleteTracesTileView.class);
        assertStarted(DeleteTracesActivity.class);
    }

    @Test
    public void usageAccessRouteStopsAndAsksWhenNotGranted() {
        TestHost.grantUsageAccess(false);
        Activity main = mainScreen();
        tap(main, DeleteTracesTileView.class);
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.common_dialog_message),
                ((TextView) dialog.findViewById(R.id.messageTxt)).getText().toString());
    }

    @Test
    public void storageRoutePassesWhenGranted() {
        TestHost.grantStorage();
        tap(mainScreen(), CleanUpStorageTileView.class);
        assertStarted(CleanUpActivity.class);
    }

    /** Without storage access the route stops and the permission is asked; a refusal is told. */
    @Test
    public void storageRouteStopsAndRequestsPermission() {
        Activity main = mainScreen();
        tap(main, CleanUpStorageTileView.class);
        assertNotStarted(CleanUpActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        TestHost.settle();
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
    }

    private static Activity mainScreen() {
        // The device's shared storage volume (Environment.isExternalStorageManager reads it).
        ShadowEnvironment.addExternalDir("sdcard");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.settle();
        return main;
    }

    private static void tap(Activity activity, Class<? extends View> tile) {
        View view = find(activity.getWindow().getDecorView(), tile);
        assertNotNull(tile.getSimpleName(), view);
        view.performClick();
        TestHost.settle();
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

    private static void assertNotStarted(Class<? extends Activity> screen) {
        Intent started;
        while ((started = shadowOf(TestHost.app()).getNextStartedActivity()) != null) {
            assertTrue(started.getComponent() == null
                    || !screen.getName().equals(started.getComponent().getClassName()));
        }
    }

    private static void assertStarted(Class<? extends Activity> screen) {
        Intent started = shadowOf(TestHost.app()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }
}
