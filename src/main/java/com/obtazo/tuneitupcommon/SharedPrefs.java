/*
 * Thin wrapper over one SharedPreferences file, opened in the constructor with the given name and
 * mode. Getters return the stored value or the caller's default when the key is absent. Each
 * setter, remove and clear creates a fresh editor and saves with apply, so the in-memory value
 * changes at once while the disk write happens in the background.
 */
package com.obtazo.tuneitupcommon;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class SharedPrefs {

    private SharedPreferences mSP = null;
    private static final String TAG = "SharedPrefs";

    public SharedPrefs(Context context, String prefFileName, int mode) {
        mSP = context.getSharedPreferences(prefFileName, mode);
        // A debug line with the file name is logged on every construction.
        Log.d(TAG, "SharedPrefs init:"+prefFileName);
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException
     * instead of returning the default; this applies to every typed getter here.
     */
    public boolean getBoolean(final String key, final boolean defaultValue) {
        return mSP.getBoolean(key, defaultValue);
    }

    public int getInt(final String key, final int defaultValue) {
        return mSP.getInt(key, defaultValue);
    }

    public float getFloat(final String key, final float defaultValue) {
        return mSP.getFloat(key, defaultValue);
    }

    public long getLong(final String key, final long defaultValue) {
        return mSP.getLong(key, defaultValue);
    }

    public String getString(final String key, final String defaultValue) {
        return mSP.getString(key, defaultValue);
    }

    public void setBoolean(final String key, final boolean value) {
        // Each call writes a single key with its own editor, so several values set in a row are
        // saved as separate apply operations.
        mSP.edit().putBoolean(key, value).apply();
    }

    public void setInt(final String key, final int value) {
        mSP.edit().putInt(key, value).apply();
    }

    public void setFloat(final String key, final float value) {
        mSP.edit().putFloat(key, value).apply();
    }

    public void setLong(final String key, final long value) {
        mSP.edit().putLong(key, value).apply();
    }

    public void setString(final String key, final String value) {
        mSP.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mSP.edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return mSP.contains(key);
    }

    public void clear() {
        // Removes every key in this one preferences file, not in other files.
        mSP.edit().clear().apply();
    }

}
