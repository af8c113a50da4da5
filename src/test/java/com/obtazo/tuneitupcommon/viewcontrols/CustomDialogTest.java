package com.obtazo.tuneitupcommon.viewcontrols;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.obtazo.TestHost;
import com.obtazo.tuneitup2.activity.AboutActivity;
import com.obtazo.tuneitupcommon.R;
import com.obtazo.tuneitupcommon.router.interceptor.AppUseState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The usage-access prompt, the CustomDialog the app builds in AppUseState. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    private Activity activity;
    private CustomDialog dialog;

    @Before
    public void showPrompt() {
        TestHost.grantUsageAccess(false);
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertFalse(AppUseState.requestPermission(activity));
        TestHost.settle();
        dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.common_dialog_title), text(R.id.titleTxt));
        assertEquals(activity.getString(R.string.common_dialog_message), text(R.id.messageTxt));
        assertEquals(activity.getString(R.string.common_continue), text(R.id.continueButton));
        assertEquals(activity.getString(R.string.common_cancel), text(R.id.cancelButton));
    }

    @Test
    public void continueOpensUsageAccessSettings() {
        dialog.findViewById(R.id.continueButton).performClick();
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(TestHost.app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, started.getAction());
    }

    @Test
    public void cancelOnlyCloses() {
        dialog.findViewById(R.id.cancelButton).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
