package com.instabug.apm.configuration;

import android.content.SharedPreferences;

/** Hands the APM settings classes the preferences file their properties read and write. */
public class SharedPreferencesProvider {
    public final SharedPreferences preferences;

    public SharedPreferencesProvider(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
