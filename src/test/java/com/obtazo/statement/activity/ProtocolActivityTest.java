/*
 * Checks what a first start shows: the agreement dialog with Agree and Cancel buttons, two links
 * in its message that open the terms and privacy pages, and a gate that back does not get past. It
 * ends by checking that neither ads nor payment have started while the user has not agreed.
 */
package com.obtazo.statement.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.obtazo.TestHost;
import com.obtazo.adv.external.ExternalADManager;
import com.obtazo.adv.pay.PaymentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.obtazo.statement.activity.AgreementFlow.agreementDialog;
import static com.obtazo.statement.activity.AgreementFlow.assertStarted;
import static com.obtazo.statement.activity.AgreementFlow.firstStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    @Test
    public void firstStartShowsTheAgreement() {
        ProtocolActivity protocol = firstStart();
        AlertDialog dialog = agreementDialog();

        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Agree", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The two names in the text open their pages.
        tapLink(message, "Terms of Service");
        // Each assertStarted takes one intent off the queue, so the next tap's check sees only its
        // own page.
        assertStarted(TermsActivity.class);
        tapLink(message, "Privacy Statement");
        assertStarted(PrivacyActivity.class);
        // Back does not get past the gate.
        dialog.onBackPressed();
        TestHost.settle();
        // The dialog stays showing and the gate stays open; with both link intents already taken,
        // a null below means back started nothing.
        assertTrue(dialog.isShowing());
        assertFalse(protocol.isFinishing());
        assertNull(shadowOf(TestHost.app()).getNextStartedActivity());
        // Neither ads nor payment start before the user agrees.
        assertNull(ExternalADManager.getInstance().getNeedShowAD().getValue());
        assertNull(PaymentManager.getInstance().hasBoughtADRemove().getValue());
    }

    private static void tapLink(TextView message, String name) {
        // The cast holds only while the dialog's message is styled text carrying the link spans.
        Spanned text = (Spanned) message.getText();
        for (ClickableSpan link : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Matches a link by the exact text it covers, so the name must equal the span's text,
            // case included.
            if (text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString().equals(name)) {
                // Clicks with the message view as the widget, as a tap on it would.
                link.onClick(message);
                TestHost.settle();
                return;
            }
        }
        // Fails with the full message text so a renamed link is easy to spot.
        throw new AssertionError("no link on " + name + " in: " + text);
    }
}
