/*
 * Holds the icon resource id, app name and version string in final fields, and is Serializable so
 * it can be put into an Intent or Bundle extra.
 */
package com.obtazo.uicommon.fragment.model;

import java.io.Serializable;

/**
 * What the about page shows: the app's icon, name and version.
 */
public class AboutInfo implements Serializable {
	private final int iconResId;
	private final String appName;
	private final String appVersion;

	public AboutInfo(int iconResId, String appName, String appVersion) {
		this.iconResId = iconResId;
		this.appName = appName;
		this.appVersion = appVersion;
	}

	public int getIconResId() {
		return iconResId;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppVersion() {
		return appVersion;
	}
}
