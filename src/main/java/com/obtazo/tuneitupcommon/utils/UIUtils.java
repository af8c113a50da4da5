/*
 * Scales design sizes from a 1080 by 2342 layout to the current screen, and also gives static
 * helpers for raw display metrics, dp conversion and orientation. The first construction stores
 * the screen's short side and its long side minus a system bar height in static fields. getWidth,
 * getHeight and the scale getters all read those fields. getInstance(Context) or notityInstance
 * must run before the no-argument getInstance, which otherwise throws.
 */
package com.obtazo.tuneitupcommon.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class UIUtils {
    private static UIUtils instance;

    public static final float STANDARD_WIDTH = 1080;
    public static final float STANDARD_HEIGHT = 2342;

    /**
     * Shared by every instance. Width holds the short side and height the long side minus
     * systemBarHeight, whatever the orientation at construction.
     */
    public static float displayMetricsWidth;
    public static float displayMetricsHeight;
    public static float systemBarHeight;

    public static UIUtils getInstance(Context context) {
        if (instance == null) {
            instance = new UIUtils(context);
        }
        return instance;
    }

    public static UIUtils notityInstance(Context context) {
        // Zeroed so the new instance computes the metrics again.
        displayMetricsWidth = 0;
        instance = new UIUtils(context);
        return instance;
    }

    /**
     * Throws until a Context-taking factory has built the instance once.
     */
    public static UIUtils getInstance() {
        if (instance == null) {
            throw new RuntimeException("UiUtil should call getInstance() with construct first");
        }
        return instance;
    }

    private UIUtils(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics are static and are computed only while still zero. Later constructions keep
        // the first values; notityInstance zeroes them first to compute them again.
        if (displayMetricsWidth == 0 || displayMetricsHeight == 0) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
            systemBarHeight = getSystemBarHeight(context);
            // In landscape the sides are swapped, so a 2400 by 1080 display with a 48 px bar gives
            // width 1080 and height 2352.
            if (metrics.widthPixels > metrics.heightPixels) {
                displayMetricsWidth = metrics.heightPixels;
                displayMetricsHeight = metrics.widthPixels - systemBarHeight;
            } else {
                displayMetricsWidth = metrics.widthPixels;
                displayMetricsHeight = metrics.heightPixels - systemBarHeight;
            }
        }
    }

    public float getHorizontalScaleValue() {
        return displayMetricsWidth / STANDARD_WIDTH;
    }

    /**
     * The design height also has the bar removed, so both sides of the ratio exclude it.
     */
    public float getVerticalScaleValue() {
        return displayMetricsHeight / (STANDARD_HEIGHT - systemBarHeight);
    }

    private int getSystemBarHeight(Context context) {
        return getValue(context, "com.android.internal.R$dimen", "system_bar_height", 48);
    }

    public int getWidth(int width) {
        // Example: displayMetricsWidth 720 and width 100 give round(66.67) = 67.
        return Math.round(width * displayMetricsWidth / STANDARD_WIDTH);
    }

    public int getHeight(int height) {
        // Example: displayMetricsHeight 2352 and bar 48 give round(100 * 2352 / 2294) = 103 for
        // height 100.
        return Math.round(height * displayMetricsHeight / (STANDARD_HEIGHT - systemBarHeight));
    }

    /**
     * Loads the class by name, instantiates it, reads the named field as an int resource id and
     * converts that dimension to pixels. On any exception it returns defVal unchanged, as raw
     * pixels.
     */
    private int getValue(Context context, String className, String fieldName, int defVal) {
        int statusBarHeight = defVal;
        try {
            Class<?> clazz = Class.forName(className);
            Object obj = clazz.newInstance();
            Field systemBarHeightField = clazz.getField(fieldName);
            int systemBarHeightId = Integer.parseInt(systemBarHeightField.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(systemBarHeightId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    /**
     * With a null context or no window manager, the DisplayMetrics is returned unfilled, and
     * callers such as dp2px read it as it is.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            }
        }
        return displayMetrics;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);

        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);

        return dm.heightPixels;
    }

    public static float dp2px(Context context, float dp) {
        return dp * getDisplayMetrics(context).density;
    }

    /**
     * A null context counts as landscape.
     */
    public static boolean isLandscape(Context context) {
        if (context == null) {
            return true;
        }

        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
