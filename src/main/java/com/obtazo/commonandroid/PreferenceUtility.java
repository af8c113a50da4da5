/*
 * Keeps one private preference file in a static field that init opens and every getter and setter
 * reads, so calls made before init fail.
 */
package com.obtazo.commonandroid;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the common preference file. init must run before any getter or setter.
 */
public class PreferenceUtility {
    private static final String PREFERENCE_FILE_NAME = "common_preference";

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        // The application context is used so the static field never holds on to an activity.
        sPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Stored asynchronously; later reads in this process already see the new value.
     */
    public static void applyBoolean(String key, boolean value) {
        sPreferences.edit().putBoolean(key, value).apply();
    }
}
