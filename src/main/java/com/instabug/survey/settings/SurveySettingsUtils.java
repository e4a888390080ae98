/*
 * Static helpers around survey settings. They store the last fetch time in the survey preferences
 * and read the app version's first-seen time from the core settings cache. They also force the
 * SurveySettings singleton to be created and check that surveys are both enabled and available.
 */
package com.instabug.survey.settings;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.c;
import com.instabug.library.settings.d;

import java.util.concurrent.TimeUnit;

public abstract class SurveySettingsUtils {
    /**
     * Default for a never-stored fetch time, so a first run sees a very large elapsed time.
     */
    public static final int DEFAULT_INT_VALUE = 0;
    /**
     * Seven days, which is 604,800,000 ms.
     */
    public static final long CACHE_DURATION_MILLIS = TimeUnit.DAYS.toMillis(7); // 7days

    /**
     * Does nothing when preferences or the editor are unavailable; apply writes in the background.
     */
    public static void setLastFetchTime(long time) {
        if (SurveyPreferences.getInstance() == null) {
            return;
        }

        SharedPreferences.Editor editor = SurveyPreferences.getInstance().editor;
        if (editor != null) {
            editor.putLong("survey_last_fetch_time", time);
            editor.apply();
        }
    }

    /**
     * Returns -1 when either lookup yields null or the key was never stored.
     */
    public static long getFirstSeenVersionTime() {
        long firstSeenTime = -1L;
        d settingsManager = androidx.media3.exoplayer.drm.d.m();
        if (settingsManager != null) {
            c settingsCachePreferences = d.d().a;
            if (settingsCachePreferences != null) {
                firstSeenTime = settingsCachePreferences.getLong("instabug_app_version_first_seen", -1L);
            }
        }

        return firstSeenTime;
    }

    public static void ensureSettings() {
        // Only the singleton's creation matters here; getClass discards the result.
        SurveySettings.getInstance().getClass();
    }

    public static void ensureSettingsLoaded() {
        SurveySettings.getInstance().getClass();
    }

    public static boolean isSurveyAvailable() {
        // Both flags must be true; either one false hides surveys.
        return SurveySettings.getInstance().enabled && SurveySettings.getInstance().available;
    }
}
