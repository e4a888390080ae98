/*
 * Holds bug-reporting preference keys as kotlin Pairs of stored key name and default value, all as
 * static constants next to a singleton instance.
 */
package com.instabug.bug.preferences;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public final class BugPreferenceKeys {
    private BugPreferenceKeys() {
    }

    public static final BugPreferenceKeys instance = new BugPreferenceKeys();
    public static final Pair<String, Boolean> bugsRsaAvailabilityKey = new Pair<>("bugs_rsa_availability", true);
    /**
     * Defaults to an empty string until a locale is stored.
     */
    public static final Pair<String, String> bugsLastFetchedLocaleKey = new Pair<>("bugs_last_fetched_locale", "");
    public static final Pair<String, Boolean> proactiveReportingEnabledKey = new Pair<>("proactive_reporting_enabled", true);
    public static final Pair<String, Boolean> dropStateLogsKey = new Pair<>("drop_state_logs", true);
    /**
     * Stored in seconds: 24 hours gives a default of 86400.
     */
    public static final Pair<String, Long> gapBetweenModalsSecondsKey = new Pair<>("gap_between_modals_seconds", TimeUnit.HOURS.toSeconds(24));
    public static final Pair<String, Long> modalDelayAfterDetectionSecondsKey = new Pair<>("modal_delay_after_detection_seconds", 2L);

    /**
     * Stored in milliseconds, unlike the two gaps above, with a default of 0.
     */
    public static final Pair<String, Long> lastModalTimeMillisKey = new Pair<>("last_modal_time_millis", 0L);
}
