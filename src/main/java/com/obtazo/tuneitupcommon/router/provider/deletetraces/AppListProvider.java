package com.obtazo.tuneitupcommon.router.provider.deletetraces;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.Serializable;

public interface AppListProvider extends IProvider, Serializable {
    /**
     * pageIndex and pageSize pick the page; the results go to the callback.
     */
    void getAppList(Context context, int pageIndex, int pageSize, OnGetAppInfoCallback callback);
}
