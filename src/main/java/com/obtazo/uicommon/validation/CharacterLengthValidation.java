/*
 * Accepts text whose length lies between the constructor's minimum and maximum, with both bounds
 * inclusive.
 */
package com.obtazo.uicommon.validation;

import android.content.Context;

public class CharacterLengthValidation extends ValidationExecutor {

	private int mMaxLength = Integer.MAX_VALUE;
	private int mMinLength = 1;

	public CharacterLengthValidation(Context context, String errorMessage, int maxLength, int minLength) {
		super(context,errorMessage);
		mMaxLength = maxLength;
		mMinLength = minLength;
	}

	@Override
	public boolean doValidate(Context context, String textStr) {
		// With min 1 and max 5, "abc" passes, while "" and "abcdef" fail.
		if (textStr.length() >= mMinLength && textStr.length() <= mMaxLength) {
			return true;
		} else {
			return false;
		}
	}

}
