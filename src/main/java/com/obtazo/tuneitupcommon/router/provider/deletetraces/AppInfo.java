/*
 * Plain mutable record for one app: every field starts at null, zero or false and changes only
 * through its setter; nothing is computed or checked here.
 */
package com.obtazo.tuneitupcommon.router.provider.deletetraces;

import android.graphics.drawable.Drawable;

/**
 * One installed app as the app list provider reports it: identity, icon, label type and its
 * storage sizes in bytes.
 */
public class AppInfo {
    private String packageName;
    private String name;
    /**
     * Held as a loaded Drawable, so each instance keeps its icon image in memory.
     */
    private Drawable icon;
    private String type;
    /**
     * The app, data and cache sizes are independent of one another; any of them left unset reads
     * as 0.
     */
    private long appSize;
    private long dataSize;
    private long cacheSize;
    /**
     * Stored on its own: getTotalSize returns whatever was set and does not add up the app, data
     * and cache sizes.
     */
    private long totalSize;
    /**
     * Set when the size query found the app at or above the requested size.
     */
    private boolean flag;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getAppSize() {
        return appSize;
    }

    public void setAppSize(long appSize) {
        this.appSize = appSize;
    }

    public long getDataSize() {
        return dataSize;
    }

    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * Stays false until setFlag is called, including for apps that never went through a size
     * query.
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
