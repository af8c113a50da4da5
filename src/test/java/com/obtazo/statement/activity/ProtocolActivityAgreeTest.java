/*
 * Checks the agree path of the agreement gate. After a first start, the dialog's positive button
 * stores the flag, starts ads and payment, opens the main screen and finishes the gate. It sits
 * alone in its class because the flow navigates and ARouter keeps the first application it is
 * given.
 */
package com.obtazo.statement.activity;

import android.content.DialogInterface;

import com.obtazo.TestHost;
import com.obtazo.adv.external.ExternalADManager;
import com.obtazo.adv.pay.PaymentManager;
import com.obtazo.statement.SharedInfoService;
import com.obtazo.tuneitup2.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obtazo.statement.activity.AgreementFlow.agreementDialog;
import static com.obtazo.statement.activity.AgreementFlow.assertStarted;
import static com.obtazo.statement.activity.AgreementFlow.firstStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityAgreeTest {

    @Test
    public void agreeStoresTheFlagStartsAdsAndPaymentAndOpensMain() {
        ProtocolActivity protocol = firstStart();
        agreementDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.settle();

        // The stored flag is read back through the shared service.
        assertTrue(SharedInfoService.getInstance(null).getIsAgree());
        assertEquals(Boolean.TRUE, ExternalADManager.getInstance().getNeedShowAD().getValue());
        // FALSE rather than null shows payment was started; before agreement it stays null, as
        // ProtocolActivityTest checks.
        assertEquals(Boolean.FALSE, PaymentManager.getInstance().hasBoughtADRemove().getValue());
        assertStarted(MainActivity.class);
        assertTrue(protocol.isFinishing());
    }
}
