/*
 * Holds one wrapper around the shared preferences named instabug_crash, obtained through the core
 * service locator.
 */
package com.instabug.crash.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public class CrashPreferencesHolder {
    public static CrashPreferencesHolder INSTANCE;
    public final SharedPreferences preferences;

    public CrashPreferencesHolder(Context context) {
        preferences = CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_crash");
    }

    /**
     * Creates the instance on the first call made once an application context exists, and returns
     * null before that, so callers must null-check the result.
     */
    public static CrashPreferencesHolder getInstance() {
        if (INSTANCE == null && Instabug.getApplicationContext() != null) {
            INSTANCE = new CrashPreferencesHolder(Instabug.getApplicationContext());
        }
        return INSTANCE;
    }
}
