/*
 * Builds one ACTION_SEND intent that asks a mail app to compose a feedback message, then starts it
 * from the caller's context. The tags become a bracketed prefix in the subject, the recipient is a
 * fixed address, and an optional attachment travels as a stream with read permission. Callers take
 * the shared instance from getInstance and call either overload; the two-argument form passes no
 * attachment.
 */
package com.obtazo.uicommon.feedback;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.obtazo.commonandroid.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Hands the user's feedback to the system's mail app, addressed to the feedback address shown on
 * the about page, with the tags in the subject and the log zip attached when one is given.
 */
public class FeedbackManager {
	private static final String FEEDBACK_ADDRESS = "feedback@vendor.example";
	private static final String FILE_PROVIDER_AUTHORITY_SUFFIX = ".feedback";

	/**
	 * Created on the first getInstance call; getInstance is synchronized, so two threads making
	 * that first call still end up sharing one instance.
	 */
	private static FeedbackManager sInstance;

	public static synchronized FeedbackManager getInstance() {
		if (sInstance == null) {
			sInstance = new FeedbackManager();
		}
		return sInstance;
	}

	public void showFeedbackActivity(Context context, ArrayList<String> tags) {
		showFeedbackActivity(context, tags, null);
	}

	/**
	 * tags must not be null because the loop walks it; an empty list gives an empty prefix. For
	 * example, tags ["ui", "crash"] build "[ui][crash]", which is formatted with the app name into
	 * the feedback_subject string.
	 */
	public void showFeedbackActivity(Context context, ArrayList<String> tags, Uri attachment) {
		StringBuilder tagText = new StringBuilder();
		for (String tag : tags) {
			tagText.append('[').append(tag).append(']');
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{FEEDBACK_ADDRESS});
		intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, tagText, context.getString(R.string.app_name)));
		if (attachment != null) {
			// A file:// Uri leaving the app throws on Android 7 and later, so the mail app gets the
			// file through the app's FileProvider (res/xml/uicommon_feedback_paths).
			if (ContentResolver.SCHEME_FILE.equals(attachment.getScheme())) {
				// The authority is the package name plus ".feedback", for example
				// com.example.app.feedback. FileProvider.getUriForFile throws
				// IllegalArgumentException when no provider with that authority covers the file's
				// path.
				attachment = FileProvider.getUriForFile(context, context.getPackageName() + FILE_PROVIDER_AUTHORITY_SUFFIX, new File(attachment.getPath()));
			}
			intent.putExtra(Intent.EXTRA_STREAM, attachment);
			// The grant lets whichever app receives the intent read the content Uri for as long as
			// that activity runs.
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		// Only mail apps answer mailto:, so the selector picks the mail app that gets this send.
		intent.setSelector(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
		// startActivity throws ActivityNotFoundException when no app matches the intent, and that
		// exception is not caught here.
		context.startActivity(intent);
	}
}
