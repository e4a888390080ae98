package com.instabug.crash.settings;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.sharedpreferences.SharedPreferencesWrapper;

public class CrashPreferencesHolder {
    public static CrashPreferencesHolder INSTANCE;
    public final SharedPreferencesWrapper preferences;

    public CrashPreferencesHolder(Context context) {
        // Backed by the shared preferences named instabug_crash.
        preferences = CoreServiceLocator.getSharedPreferences(context, "instabug_crash");
    }

    /**
     * Lazily creates the holder from the application context; returns null while that context is
     * unavailable, so callers must check.
     */
    public static CrashPreferencesHolder getInstance() {
        if (INSTANCE == null && Instabug.getApplicationContext() != null) {
            INSTANCE = new CrashPreferencesHolder(Instabug.getApplicationContext());
        }
        return INSTANCE;
    }
}
