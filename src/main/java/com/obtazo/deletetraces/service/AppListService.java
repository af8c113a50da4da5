/*
 * Exposes the app-list lookup as a routed provider at /deletetraces/AppListService. Each request
 * goes straight to the shared ApplicationsModel instance, with interval and size unchanged.
 * Results arrive through the supplied callback, not as a return value.
 */
package com.obtazo.deletetraces.service;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;

import com.obtazo.deletetraces.model.ApplicationsModel;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppListProvider;
import com.obtazo.tuneitupcommon.router.provider.deletetraces.OnGetAppInfoCallback;

@Route(path = "/deletetraces/AppListService")
public class AppListService implements AppListProvider {
    @Override
    public void getAppList(Context context, int interval, int size, OnGetAppInfoCallback onGetAppInfoCallback) {
        ApplicationsModel.getInstance().getAppInfo(context, interval, size, onGetAppInfoCallback);
    }

    @Override
    public void init(Context context) {

    }
}
