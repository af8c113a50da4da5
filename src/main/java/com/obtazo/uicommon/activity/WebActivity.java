/*
 * Full-screen web page viewer with JavaScript and zoom enabled. onCreate reads the page address
 * and display options from intent extras and loads the page. While loading is under 100 percent it
 * shows an indeterminate, non-cancelable progress dialog. It either shows a toolbar with a back
 * arrow or hides it. The back key first steps back through the page history before closing the
 * screen.
 */
package com.obtazo.uicommon.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.obtazo.commonandroid.R;

public class WebActivity extends AppCompatActivity {

    public static final String KEY_NOTIFICATION_URL = "KEY_NOTIFICATION_URL";

    public static final String KEY_SHOW_BACK = "KEY_SHOW_BACK";

    private WebView mWebView;

    private String origUrl;
    private ProgressDialog mProgressDialog;
    private boolean isEvent = false;
    private String source;
    private String target;
    private boolean showBack;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        setContentView(R.layout.activity_web);

        origUrl = "http://www.vendor.example";
        // The default address is replaced whenever an intent is present, by whatever
        // KEY_NOTIFICATION_URL holds.
        if (getIntent() != null) {
            origUrl = getIntent().getStringExtra(KEY_NOTIFICATION_URL);
            source = getIntent().getStringExtra("source");
            target = getIntent().getStringExtra("target");
            showBack = getIntent().getBooleanExtra(KEY_SHOW_BACK, false);
        }

        mWebView = findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);

        mWebView.loadUrl(origUrl);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress events arrive many times. The dialog is created once on the first event
                // below 100, then reused and re-shown whenever a later page starts, and dismissed
                // when progress reaches 100.
                if (progress >= 100) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        try {
                            mProgressDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    if (mProgressDialog == null) {
                        mProgressDialog = ProgressDialog.show(WebActivity.this, "", "Please wait...", true, false);
                    }
                    if (!mProgressDialog.isShowing()) {
                        mProgressDialog.show();
                    }
                }
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        // KEY_SHOW_BACK defaults to false, so callers that omit it, such as the advertisement
        // pager, get no toolbar.
        if (showBack) {
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.mipmap.common_nav_back);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity is not finished while the page has
        // history.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving its window when the activity is
        // destroyed mid-load.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
}
