/*
 * Keeps one lazily created instance behind a volatile field with double-checked locking, so
 * concurrent first calls build it only once. The agreement flag is read and written through that
 * instance.
 */
package com.obtazo.statement;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Process-wide holder of the user-agreement flag, kept in its own preferences file. The first
 * getInstance call fixes the context; later calls may pass any context, null included.
 */
public class SharedInfoService {
    private static final String PREF_FILE_STATEMENT = "pref_file_statement";
    private static final String PREF_KEY_IS_AGREE = "pref_key_is_agree";

    private static volatile SharedInfoService sInstance;

    private final SharedPreferences mSP;

    private SharedInfoService(Context context) {
        // The first call needs a non-null context. Holding the application context keeps no
        // activity alive.
        mSP = context.getApplicationContext().getSharedPreferences(PREF_FILE_STATEMENT, Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SharedInfoService.class) {
                if (sInstance == null) {
                    sInstance = new SharedInfoService(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * False until the user has agreed.
     */
    public boolean getIsAgree() {
        return mSP.getBoolean(PREF_KEY_IS_AGREE, false);
    }

    public void setIsAgree(boolean isAgree) {
        // apply returns at once and writes in the background, and getIsAgree sees the new value
        // right away.
        mSP.edit().putBoolean(PREF_KEY_IS_AGREE, isAgree).apply();
    }
}
