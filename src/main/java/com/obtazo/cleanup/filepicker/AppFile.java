/*
 * Presents an installed app's package file as a File at the app's source directory. Its name is
 * the app's label plus ".apk", and it never reports itself as hidden.
 */
package com.obtazo.cleanup.filepicker;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

public class AppFile extends File {

    private String mAppName;

    AppFile(ApplicationInfo appInfo, PackageManager packageManager) {
        super(appInfo.sourceDir);
        mAppName = appInfo.loadLabel(packageManager).toString();
    }

    @Override
    public String getName() {
        return mAppName + ".apk";
    }

    public String getAppName() {
        return mAppName;
    }

    @Override
    public boolean isHidden() {
        return false;
    }
}
