/*
 * Checks that the terms and privacy screens load the page for the device locale: a Chinese locale
 * gets the _cn pages and any other locale gets the _en pages. Each test runs both screens through
 * assertPage. That helper builds the activity through its full lifecycle, reads the title and the
 * WebView's last loaded URL, then clicks the toolbar's navigation button and expects the activity
 * to be finishing.
 */
package com.obtazo.statement.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.obtazo.statement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatementActivityTest {

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseDeviceGetsTheChinesePages() {
        assertPage(TermsActivity.class, "Terms of Service", "https://legal.example/license/eula_cn.html");
        assertPage(PrivacyActivity.class, "Privacy Statement", "https://legal.example/license/privacy_cn.html");
    }

    @Test
    @Config(qualifiers = "fr-rFR")
    public void otherDeviceGetsTheEnglishPages() {
        assertPage(TermsActivity.class, "Terms of Service", "https://legal.example/license/eula_en.html");
        assertPage(PrivacyActivity.class, "Privacy Statement", "https://legal.example/license/privacy_en.html");
    }

    private static void assertPage(Class<? extends Activity> page, String title, String url) {
        Activity activity = Robolectric.buildActivity(page).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals(url, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        // The toolbar's back arrow closes the page.
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The back arrow is found by type among the toolbar's children rather than by id, and
        // every ImageButton there is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
