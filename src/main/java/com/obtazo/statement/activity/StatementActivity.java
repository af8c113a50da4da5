/*
 * Loads a statement page into a web view taken from the subclass layout; isEqual helps a subclass
 * pick the address for the device locale.
 */
package com.obtazo.statement.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obtazo.statement.R;

import java.util.Locale;

/**
 * Statement page: the subclass adds its layout (holding the web view) in initView, and the page
 * of getUrl() is loaded into it afterwards.
 */
public abstract class StatementActivity extends ToolbarActivity {

    /**
     * The address of the page for the device's locale.
     */
    public abstract String getUrl();

    @Override
    protected void initData() {
        // findViewById gives null when the subclass layout has no R.id.webView, and the calls
        // below then fail.
        WebView webView = findViewById(R.id.webView);
        // Links followed on the page stay in this web view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getUrl());
    }

    /**
     * Same language and same country; script and variant are not compared.
     */
    protected boolean isEqual(Locale locale, Locale other) {
        // Example: en_US equals en_US, but not en_GB or en alone.
        return locale.getLanguage().equals(other.getLanguage())
                && locale.getCountry().equals(other.getCountry());
    }
}
