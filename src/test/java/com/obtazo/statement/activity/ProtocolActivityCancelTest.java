/*
 * Checks the cancel path of the agreement gate: the negative button finishes the gate with no flag
 * stored, no screen started and ads never started. It sits in a class of its own, for the reason
 * AgreementFlow gives about ARouter.
 */
package com.obtazo.statement.activity;

import android.content.DialogInterface;

import com.obtazo.TestHost;
import com.obtazo.adv.external.ExternalADManager;
import com.obtazo.statement.SharedInfoService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obtazo.statement.activity.AgreementFlow.agreementDialog;
import static com.obtazo.statement.activity.AgreementFlow.firstStart;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityCancelTest {

    @Test
    public void cancelFinishesWithoutTheFlag() {
        ProtocolActivity protocol = firstStart();
        agreementDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestHost.settle();

        assertTrue(protocol.isFinishing());
        assertFalse(SharedInfoService.getInstance(null).getIsAgree());
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());
        // Null rather than FALSE shows the ad manager's value was never set.
        assertNull(ExternalADManager.getInstance().getNeedShowAD().getValue());
    }
}
