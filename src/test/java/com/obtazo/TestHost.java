/*
 * Static helpers that play the system's part for Robolectric tests. They create the content
 * providers a device would create from the manifest, set app-op modes and permissions on the
 * shadows, and drain the main looper. app() is the Robolectric application that every other helper
 * works on. settle is called after any step whose work is posted back to the main thread.
 */
package com.obtazo;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.pm.ProviderInfo;
import android.os.Process;

import androidx.startup.InitializationProvider;
import org.robolectric.RuntimeEnvironment;

import com.obtazo.stubs.MediaStoreStandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: what the device and the system would do for the app.
 */
public final class TestHost {
    private TestHost() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** androidx.startup's provider, which the system creates from the manifest on a device. */
    public static void startInitializers() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.obtazo.tuneitup2.androidx-startup";
        // Creating the provider calls its onCreate, which is where androidx.startup runs the
        // initializers listed in the manifest.
        Robolectric.buildContentProvider(InitializationProvider.class).create(info);
    }

    /** The device's media store, answering for authority "media". */
    public static void registerMediaStore() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(info);
    }

    public static void grantUsageAccess(boolean granted) {
        // Sets the usage-stats op for this process's uid and package; passing false makes the op
        // read as ignored rather than allowed.
        shadowOf((AppOpsManager) app().getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(),
                        granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    /** All-files access, an app op the user gives in the system settings (Android 11 and later). */
    public static void grantAllFilesAccess(boolean granted) {
        shadowOf((AppOpsManager) app().getSystemService(AppOpsManager.class))
                .setMode("android:manage_external_storage", app().getApplicationInfo().uid, app().getPackageName(),
                        granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
    }

    public static void grantStorage() {
        // Both permissions are granted on the shadow application, so the app's permission checks
        // report them as granted.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Runs the main looper and lets background work that posts back finish. */
    public static void settle() {
        // Twenty rounds of idling plus a 25 ms sleep give background threads about 500 ms of real
        // time to post results. Each idle runs whatever has been posted so far.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still see it; the loop carries on.
                Thread.currentThread().interrupt();
            }
        }
        // Runs anything that was posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }
}
