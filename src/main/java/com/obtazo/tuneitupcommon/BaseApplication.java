/*
 * Application subclass that sets up shared services when the process starts and keeps one URI
 * string in a private preferences file. onCreate publishes the instance through a static field,
 * then prepares logging, error reporting, the preferences wrapper, toasts and ARouter in that
 * order. getInstance returns null until onCreate has run, and the SD card URI accessors also need
 * onCreate because they use mApplicationPrefs.
 */
package com.obtazo.tuneitupcommon;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.tuneitupcommon.log.ErrorReporter;
import com.obtazo.tuneitupcommon.log.LoggerManager;
import com.obtazo.tuneitupcommon.utils.ToastUtil;

public class BaseApplication extends Application {

    private static BaseApplication sInstance;

    private SharedPrefs mApplicationPrefs;
    private static final String PREF_FILE_APPLICATION = "pref_file_application";
    private static final String PREF_KEY_SDCARD_PERMISSION_URL = "pref_sdcard_permission_url";

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set before any other setup step so code run from those steps can already reach the
        // instance through getInstance.
        sInstance = this;
        initLog4J();

        ErrorReporter.getInstance().init(this);
        mApplicationPrefs = new SharedPrefs(this, PREF_FILE_APPLICATION, Context.MODE_PRIVATE);

        ToastUtil.getInstance().init(this);

        ARouter.init(this);
    }

    public void initLog4J(){
        // The cache clearing call runs before the logger instance for this class is obtained.
        LoggerManager.ClearCacheFile(getApplicationContext());
        LoggerManager.getLoggerInstance(getClass(),getApplicationContext());
    }

    public Uri getSDCardPermissionUri() {

        // A missing key and a stored empty string both end in null rather than an empty Uri.
        String uri = mApplicationPrefs.getString(PREF_KEY_SDCARD_PERMISSION_URL, null);

        if (!TextUtils.isEmpty(uri)) {
            return Uri.parse(uri);
        } else
            return null;

    }

    public void setSDCardPermissionUri(Uri uri) {
        // uri must be non-null because toString is called on it; the write goes through
        // SharedPrefs.setString, which uses apply.
        mApplicationPrefs.setString(PREF_KEY_SDCARD_PERMISSION_URL, uri.toString());
    }

}
