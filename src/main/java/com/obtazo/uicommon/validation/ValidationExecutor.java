/*
 * Subclasses implement doValidate. The constructor only stores the context and the message, and
 * getErrorMessage returns that message unchanged whatever doValidate has answered.
 */
package com.obtazo.uicommon.validation;

import android.content.Context;

/**
 * Base of a text validation: doValidate tells whether a text passes, and getErrorMessage is the
 * message to show when it does not.
 */
public abstract class ValidationExecutor {

	protected Context mContext;
	protected String mErrorMessage;

	public ValidationExecutor(Context context, String errorMessage) {
		mContext = context;
		mErrorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public abstract boolean doValidate(Context context, String textStr);

}
