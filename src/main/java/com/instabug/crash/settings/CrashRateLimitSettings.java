/*
 * Tracks crash request rate limiting in the crash preferences by storing the start time of the
 * last request and a limited-until time derived from a retry-after delay. isRateLimited is true
 * only while the current time lies strictly between those two stored times, and only when both are
 * nonzero. Every method is synchronized and does nothing, or returns false, when no preferences
 * holder can be obtained.
 */
package com.instabug.crash.settings;

import android.content.Context;

import android.content.SharedPreferences;
import com.instabug.library.networkv2.limitation.RateLimitationSettings;

public class CrashRateLimitSettings implements RateLimitationSettings {

    public static CrashRateLimitSettings INSTANCE;

    private CrashRateLimitSettings() {
    }

    public static synchronized CrashRateLimitSettings getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashRateLimitSettings();
        }
        return INSTANCE;
    }

    /**
     * Replaces both singletons, discarding any earlier settings object and preferences holder.
     */
    public static synchronized void initialize(Context context) {
        INSTANCE = new CrashRateLimitSettings();
        CrashPreferencesHolder.INSTANCE = new CrashPreferencesHolder(context);
    }

    @Override
    public synchronized void setLastRequestStartedAt(long startedAt) {
        if (CrashPreferencesHolder.getInstance() == null) return;

        SharedPreferences preferences = CrashPreferencesHolder.getInstance().preferences;
        if (preferences != null) {
            preferences.edit().putLong("last_crash_request_started_at", startedAt).apply();
        }
    }

    @Override
    public synchronized boolean isRateLimited() {
        if (CrashPreferencesHolder.getInstance() == null) {
            return false;
        }

        long lastCrashRequestTime = 0;
        SharedPreferences preferences = CrashPreferencesHolder.getInstance().preferences;
        if (preferences != null) {
            lastCrashRequestTime = preferences.getLong("last_crash_request_started_at", 0);
        }

        long crashesRateLimitedUntil = 0;

        SharedPreferences preferences2 = CrashPreferencesHolder.getInstance().preferences;
        if (preferences2 != null) {
            crashesRateLimitedUntil = preferences2.getLong("crashes_rate_limited_until", 0);
        }

        long systemCurrentTime = System.currentTimeMillis();

        // Example: with the last request at 1000 and a limit until 31000, a call at 5000 returns
        // true, and a call at 31000 or later returns false.
        return lastCrashRequestTime != 0
                && crashesRateLimitedUntil != 0
                && systemCurrentTime > lastCrashRequestTime
                && systemCurrentTime < crashesRateLimitedUntil;
    }

    @Override
    public synchronized void setLimitedUntil(int retryAfter) {
        if (CrashPreferencesHolder.getInstance() == null) return;

        SharedPreferences preferences = CrashPreferencesHolder.getInstance().preferences;
        if (preferences != null) {
            // The limit is measured from the stored request start, not from the current time; with
            // no stored start this is 0, so the result is just retryAfter seconds. Example: a
            // start of 1000 with retryAfter 30 stores 1000 + 30000 = 31000.
            long currentTime = preferences.getLong("last_crash_request_started_at", 0);

            long crashesRateLimitedUntil = currentTime + (retryAfter * 1000L);

            preferences.edit().putLong("crashes_rate_limited_until", crashesRateLimitedUntil).apply();
        }
    }

    /**
     * Writes the last crash time under its own key, which isRateLimited does not read.
     */
    public synchronized void setLastCrashTime(long messageTimestamp) {
        if (CrashPreferencesHolder.getInstance() == null) return;

        SharedPreferences preferences = CrashPreferencesHolder.getInstance().preferences;
        if (preferences != null) {
            preferences.edit().putLong("last_crash_time", messageTimestamp).apply();
        }
    }
}
