/*
 * Brings up the usage-access prompt by denying the permission and calling
 * AppUseState.requestPermission from an AboutActivity, and checks the prompt's title, message and
 * button texts. Each test then presses one button. Continue must close the dialog and start the
 * usage-access settings screen. Cancel must close it and start nothing.
 */
package com.obtazo.tuneitupcommon.viewcontrols;

import android.app.Activity;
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

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The usage-access prompt, the CustomDialog the app builds in AppUseState. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {
    private CustomDialog dialog;

    @Before
    public void showPrompt() {
        TestHost.grantUsageAccess(false);
        Activity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // False means the permission is missing, which is what makes the prompt show.
        assertFalse(AppUseState.requestPermission(activity));
        TestHost.settle();
        // The cast fails if the latest dialog is of another type.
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
        // The settings screen is matched by its action, read from the application's queue of
        // started intents.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(TestHost.app()).getNextStartedActivity().getAction());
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
