package com.obtazo.tuneitupcommon.router.provider.deletetraces;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.Serializable;

public interface AppListProvider extends IProvider, Serializable {
    /**
     * interval picks the apps: those unused within a usage-stats interval, or all non-system apps
     * of at least size megabytes; the results go to the callback.
     */
    void getAppList(Context context, int interval, int size, OnGetAppInfoCallback callback);
}
