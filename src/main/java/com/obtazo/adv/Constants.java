/*
 * Compile-time constants for the advertising module: one request code plus the app and unit
 * identifiers for the Google and Tencent ad networks. Each Google unit id has a counterpart under
 * a matching _TEST name, while the Tencent ids have none. Every member is static final, so callers
 * read the values directly without creating an instance.
 */
package com.obtazo.adv;

/**
 * Only groups static constants; RequestCode is nested so request codes are read as
 * Constants.RequestCode.NAME, apart from the ad identifiers.
 */
public class Constants {

	/** 公共、请求码 */
	public static class RequestCode {
		/** 订阅管理 */
		public static final int MANAGE_SUBSCRIPTION = 3;
	}

	// 广告
	/** Google广告AppId */
	public static final String AD_GOOGLE_APP_ID = "YOUR_ADMOB_APP_ID";
	/** Google广告横幅广告单元UnitId */
	public static final String AD_GOOGLE_UNIT_ID_BANNER_COMMON = "YOUR_ADMOB_BANNER_UNIT_ID";
	/** Google广告插页广告单元UnitId */
	public static final String AD_GOOGLE_UNIT_ID_INTERSTITIAL_COMMON = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	/** Google广告原生广告单元UnitId */
	public static final String AD_GOOGLE_UNIT_ID_NATIVE_COMMON = "YOUR_ADMOB_NATIVE_UNIT_ID";
	/** Google广告激励视频广告单元UnitId */
	public static final String AD_GOOGLE_UNIT_ID_REWARDED_COMMON = "YOUR_ADMOB_REWARDED_UNIT_ID";

	/** Google广告横幅广告单元UnitId（测试用） */
	public static final String AD_GOOGLE_UNIT_ID_BANNER_TEST = "ca-app-pub-3940256099942544/6300978111";
	/** Google广告插页广告单元UnitId（测试用） */
	public static final String AD_GOOGLE_UNIT_ID_INTERSTITIAL_TEST = "ca-app-pub-3940256099942544/1033173712";
	/** Google广告原生广告单元UnitId（测试用） */
	public static final String AD_GOOGLE_UNIT_ID_NATIVE_TEST = "ca-app-pub-3940256099942544/2247696110";
	/** Google广告激励视频广告单元UnitId（测试用） */
	public static final String AD_GOOGLE_UNIT_ID_REWARD_TEST = "ca-app-pub-3940256099942544/5224354917";

	/** 腾讯优量汇广告AppId */
	public static final String AD_TENCENT_APP_ID = "YOUR_TENCENT_APP_ID";
	/** 腾讯优量汇广告开屏广告PosId */
	public static final String AD_TENCENT_POSITION_ID_STARTUP = "YOUR_TENCENT_POSITION_ID";
	/** 腾讯优量汇广告主页插页广告PosId */
	public static final String AD_TENCENT_POSITION_ID_INTERSTITIAL_HOME = "YOUR_TENCENT_POSITION_ID";
	/** 腾讯优量汇广告横幅广告单元PosId */
	public static final String AD_TENCENT_POSITION_ID_BANNER_COMMON = "YOUR_TENCENT_POSITION_ID";
	/** 腾讯优量汇广告插页广告单元PosId */
	public static final String AD_TENCENT_POSITION_ID_INTERSTITIAL_COMMON = "YOUR_TENCENT_POSITION_ID";
	/** 腾讯优量汇广告原生广告单元PosId */
	public static final String AD_TENCENT_POSITION_ID_NATIVE_COMMON = "YOUR_TENCENT_NATIVE_POSITION_ID";
	/** 腾讯优量汇广告激励视频广告单元PosId */
	public static final String AD_TENCENT_POSITION_ID_REWARDED_COMMON = "YOUR_TENCENT_POSITION_ID";

	// 打开应用时的插页广告
	public static final String AD_GOOGLE_UNIT_ID_INTERSTITIAL_OPENAPP = "YOUR_ADMOB_OPENAPP_UNIT_ID";
	/**
	 * Counterpart of the open-app interstitial unit id above, following the same _TEST pairing as
	 * the other Google unit ids.
	 */
	public static final String AD_GOOGLE_UNIT_ID_INTERSTITIAL_OPENAPP_TEST = "ca-app-pub-3940256099942544/3419835294";
}
