package com.obtazo.commonandroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "huawei";
  public static final String LIBRARY_PACKAGE_NAME = "com.obtazo.commonandroid";
  public static final boolean IS_BUILD_FOR_GOOGLE_PLAY = false;

  public static final String MIRROR_APP_MARKET_URL = "https://appgallery.huawei.com/app/APP_ID_PLACEHOLDER";
  public static final String MIRROR_APP_PACKAGE_NAME = "com.obtazo.swiftlink.mirror";
}
