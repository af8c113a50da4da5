/*
 * Row model for one app in the list. setAppinfo turns the app's cache, data and total sizes into
 * display strings. A click opens the system app-details settings page for that package.
 */
package com.obtazo.cleanup.activity.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;

import com.obtazo.tuneitupcommon.router.provider.deletetraces.AppInfo;
import com.obtazo.tuneitupcommon.utils.SpaceFormatUtil;

/**
 * <p>title: com.obtazo.cleanup.activity.viewmodel.AppListViewModel</p>
 */

public class AppListViewModel extends BaseObservable {

    private Context mContext;
    public ObservableField<String> mCache = new ObservableField<>();
    public ObservableField<String> mStorage = new ObservableField<>();
    public ObservableField<String> mTotal = new ObservableField<>();
    public AppInfo appinfo;

    public AppListViewModel(Context context) {
        mContext = context;
    }

    @Bindable
    public AppInfo getAppinfo() {
        return appinfo;
    }

    /**
     * appinfo must be non-null, since its getters are called at once. notifyChange refreshes every
     * binding on this object, including getAppinfo.
     */
    public void setAppinfo(AppInfo appinfo) {
        this.appinfo = appinfo;
        mCache.set(SpaceFormatUtil.toStringFloat(appinfo.getCacheSize()));
        mStorage.set(SpaceFormatUtil.toStringFloat(appinfo.getDataSize()));
        mTotal.set(SpaceFormatUtil.toStringFloat(appinfo.getTotalSize()));
        notifyChange();
    }

    /**
     * Lets layouts set an ImageView drawable through the imgSrc attribute.
     */
    @BindingAdapter("imgSrc")
    public static void setIcon(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    public void onRecycleItemOnClick() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a package: URI from the package name, the form
        // ACTION_APPLICATION_DETAILS_SETTINGS expects. setAppinfo must have run first.
        intent.setData(Uri.fromParts("package", appinfo.getPackageName(), null));
        mContext.startActivity(intent);
    }

}
