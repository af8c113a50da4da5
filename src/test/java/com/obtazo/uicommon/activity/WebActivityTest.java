/*
 * Starts WebActivity with a URL under KEY_NOTIFICATION_URL, then checks that its WebView was asked
 * to load exactly that URL and that its toolbar is GONE.
 */
package com.obtazo.uicommon.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.obtazo.TestHost;
import com.obtazo.commonandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheGivenUrl() {
        String url = "https://www.vendor.example/enu/products/stream-stick/";
        Intent intent = new Intent(TestHost.app(), WebActivity.class).putExtra(WebActivity.KEY_NOTIFICATION_URL, url);
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        // The shadow records the last loadUrl call, so no page is fetched.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
    }
}
