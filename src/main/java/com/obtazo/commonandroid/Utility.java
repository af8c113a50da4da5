/*
 * Starts another app or sends the user to its store page. It also tracks whether this is the app's
 * first run, through one preference flag cached for the process.
 */
package com.obtazo.commonandroid;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * App launching and first-run helpers.
 */
public class Utility {
    private static final String PREFERENCE_KEY_FIRST_TIME_RUNNING = "COMMON_PREFERENCE_KEY_FIRST_TIME_RUNNING";
    private static final String MARKET_URL = "market://details?id=";
    private static final String GOOGLE_STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Decided on the first call and kept for the rest of the process.
     */
    private static Boolean sFirstTimeRunning;

    /**
     * packageName may carry the store referrer, as in "com.a.b&referrer=...". An installed app is
     * started; otherwise its store page opens, with the referrer, in the store app or else in the
     * browser.
     */
    public static void openApp(Context context, String packageName) {
        int index = packageName.indexOf('&');
        // For "com.a.b&referrer=x", index is 7 and pureName is "com.a.b". Only that name is
        // checked for installation; the store URLs get the whole string.
        String pureName = index >= 0 ? packageName.substring(0, index) : packageName;
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(pureName);
        if (launchIntent != null) {
            // The context may not be an activity, and starting an activity from another kind of
            // context needs a new task.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
            return;
        }
        try {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(MARKET_URL + packageName));
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_STORE_URL + packageName));
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        }
    }

    /**
     * True throughout the first run of the app that asks, false in every later run. Needs
     * PreferenceUtility.init.
     */
    public static boolean isFirstTimeRunning() {
        if (sFirstTimeRunning == null) {
            // A missing flag reads as true, so the first call in the very first run yields true.
            sFirstTimeRunning = PreferenceUtility.getBoolean(PREFERENCE_KEY_FIRST_TIME_RUNNING, true);
            if (sFirstTimeRunning) {
                // Storing false at once makes every later process read false, while this process
                // keeps true in sFirstTimeRunning.
                PreferenceUtility.applyBoolean(PREFERENCE_KEY_FIRST_TIME_RUNNING, false);
            }
        }
        return sFirstTimeRunning;
    }
}
