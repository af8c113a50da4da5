/*
 * Activity reached at "/statement/TermsActivity" that shows the end-user terms. It passes its own
 * layout to setContentLayout, sets the terms title on the toolbar and chooses the page address by
 * device locale.
 */
package com.obtazo.statement.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;

import com.obtazo.statement.R;

import java.util.Locale;

@Route(path = "/statement/TermsActivity")
public class TermsActivity extends StatementActivity {
    private static final String RootUrl_EN = "https://legal.example/license/eula_en.html";
    private static final String RootUrl_CN = "https://legal.example/license/eula_cn.html";
    private static final String RootUrl_BR = "http://www.vendor.example/ptb/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=br";
    private static final String RootUrl_DE = "http://www.vendor.example/deu/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=de";
    private static final String RootUrl_ES = "http://www.vendor.example/esp/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=es";
    private static final String RootUrl_FR = "http://www.vendor.example/fra/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=fr";
    private static final String RootUrl_IT = "http://www.vendor.example/ita/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=it";
    private static final String RootUrl_JP = "http://www.vendor.example/jpn/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=jp";
    private static final String RootUrl_KO = "http://www.vendor.example/kor/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=kr";
    private static final String RootUrl_NL = "http://www.vendor.example/nld/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=nl";
    private static final String RootUrl_PL = "http://www.vendor.example/plk/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=pl";
    private static final String RootUrl_RU = "http://www.vendor.example/rus/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=ru";
    private static final String RootUrl_TW = "http://www.vendor.example/cht/corp-legal/end-user-agreement.php?" + "viewmode=blank&vlang=tw";

    @Override
    protected void initView(Bundle savedInstance) {
        super.initView(savedInstance);
        setContentLayout(R.layout.statement_activity_terms);
        setToolbarTitle(R.string.statement_terms_of_service);
    }

    @Override
    public String getUrl() {
        // A locale whose text starts with "zh_PT" always reaches the Chinese page through the
        // prefix test, without relying on isEqual.
        Locale deviceLocale = Locale.getDefault();
        String uri = "";
        // Taiwan and traditional Chinese are tested here through isEqual, and the next branch
        // tests simplified Chinese. Both branches return RootUrl_CN, so their order does not
        // change the address, and every locale matching neither gets RootUrl_EN.
        if (isEqual(deviceLocale, Locale.TAIWAN) || isEqual(deviceLocale, Locale.TRADITIONAL_CHINESE)) {
            uri = RootUrl_CN;
        }else if(isEqual(deviceLocale, Locale.SIMPLIFIED_CHINESE) ||
                deviceLocale.toString().startsWith("zh_PT")){
            uri = RootUrl_CN;
        }else{
            uri = RootUrl_EN;
        }
        return uri;
    }
}
