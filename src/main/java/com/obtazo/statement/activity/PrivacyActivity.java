/*
 * Activity reached through the ARouter path "/statement/PrivacyActivity" that shows the privacy
 * policy, passing its own layout to setContentLayout, setting a fixed toolbar title and choosing
 * the page address by device locale.
 */
package com.obtazo.statement.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;

import com.obtazo.statement.R;

import java.util.Locale;

@Route(path = "/statement/PrivacyActivity")
public class PrivacyActivity extends StatementActivity {
    private static final String PrivacyUrl_CN = "https://legal.example/license/privacy_cn.html";
    private static final String PrivacyUrl_EN = "https://legal.example/license/privacy_en.html";

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        setContentLayout(R.layout.statement_activity_privacy);
        setToolbarTitle(R.string.statement_end_user_privacy);
    }

    @Override
    public String getUrl() {
        // Locales that isEqual matches to simplified, Taiwan or traditional Chinese, and any whose
        // text starts with "zh_PT", get the Chinese page; every other locale gets the English one.
        Locale deviceLocale = Locale.getDefault();
        String uri = "";
        if (isEqual(deviceLocale, Locale.SIMPLIFIED_CHINESE)
                || deviceLocale.toString().startsWith("zh_PT")
                || isEqual(deviceLocale, Locale.TAIWAN)
                || isEqual(deviceLocale, Locale.TRADITIONAL_CHINESE)) {

            uri = PrivacyUrl_CN;

        } else {
            uri = PrivacyUrl_EN;
        }
        return uri;
    }
}
