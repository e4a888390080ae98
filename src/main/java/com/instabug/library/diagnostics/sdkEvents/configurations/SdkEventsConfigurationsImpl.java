package com.instabug.library.diagnostics.sdkEvents.configurations;

import android.content.SharedPreferences;

import com.instabug.library.settings.SettingsManager;

/**
 * An implementation for holding SDK events configs
 */
public final class SdkEventsConfigurationsImpl implements SdkEventsConfigurations {
    public final SettingsManager settingsManager;
    public final SharedPreferences sharedPreferences;

    /**
     * @param settingsManager   for getting the status of main-module configs
     * @param sharedPreferences for persisting and retrieving feature configs
     */
    public SdkEventsConfigurationsImpl(SettingsManager settingsManager, SharedPreferences sharedPreferences) {
        this.settingsManager = settingsManager;
        // The wrapper is kept under the plain SharedPreferences type, so users of this field see
        // only the standard preferences interface.
        this.sharedPreferences = sharedPreferences;
    }
}
