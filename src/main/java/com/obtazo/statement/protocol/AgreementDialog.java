/*
 * Builds the agreement text from a format string that holds the localized names of the terms and
 * privacy pages, and links each name to its route. The text is shown in a dialog whose two buttons
 * each forward one call to the listener. The spans go on the text before it reaches the dialog.
 */
package com.obtazo.statement.protocol;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obtazo.statement.R;

/**
 * The first-run agreement: names the terms of service and the privacy statement (each opens its
 * page) and ends in exactly one of the listener's two calls. It cannot be dismissed otherwise.
 */
public class AgreementDialog {

    public interface AgreementDialogClickListener {
        void onDialogAgreeClick();

        void onDialogCancelClick();
    }

    public static void startDialog(Activity activity, final AgreementDialogClickListener listener) {
        String terms = activity.getString(R.string.statement_terms_of_service);
        String privacy = activity.getString(R.string.statement_end_user_privacy);
        // The format string takes terms first and privacy second; setLink then finds each one by
        // its text.
        SpannableString content = new SpannableString(activity.getString(R.string.statement_agreement_content, terms, privacy));
        setLink(content, terms, "/statement/TermsActivity");
        setLink(content, privacy, "/statement/PrivacyActivity");

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.statement_agreement_title)
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton(R.string.statement_agree, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogAgreeClick();
                    }
                })
                .setNegativeButton(R.string.statement_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogCancelClick();
                    }
                })
                .create();
        dialog.show();
        // The message view exists only once the dialog is shown; it makes the two names clickable.
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void setLink(SpannableString content, String name, final String path) {
        // Only the first match is linked, and name must occur in content: otherwise indexOf gives
        // -1, which setSpan rejects.
        int start = content.toString().indexOf(name);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // ARouter opens the activity registered under path, such as
                // /statement/TermsActivity.
                ARouter.getInstance().build(path).navigation();
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
