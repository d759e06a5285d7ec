/*
 * Reads and writes the app's settings through static helpers. Each call looks up the default
 * SharedPreferences for the given context again, so this class keeps no state of its own.
 */
package com.ixleto.juyouim.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in its default SharedPreferences.
 */
public class PreferenceUtils {

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return preferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read straight after sees the new value even if the disk write has not finished.
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
