/*
 * Tells whether an activity's display has a cutout. On Android 10 and later it asks the display
 * itself; on Android 9 it reads the decor view's window insets.
 */
package com.obtazo.adv.utils;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Notch (display cutout) detection for full-screen pages.
 */
public class NotchUtils {

    /**
     * True when the display the activity's window is on has a cutout. Cutouts exist from Android 9
     * (API 28); there the window's insets tell, which are known only once the window is attached.
     * From Android 10 the display reports its cutout at any time.
     */
    public static boolean hasNotchInScreen(Activity activity) {
        DisplayCutout cutout = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cutout = activity.getWindowManager().getDefaultDisplay().getCutout();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            // The decor view's root insets are null until the view is attached, so an early call
            // on Android 9 reports no notch.
            cutout = insets != null ? insets.getDisplayCutout() : null;
        }
        // Below Android 9 cutout stays null, so the answer is false.
        return cutout != null && !cutout.getBoundingRects().isEmpty();
    }
}
