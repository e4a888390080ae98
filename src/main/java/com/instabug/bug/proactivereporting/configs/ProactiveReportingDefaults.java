/*
 * Abstract holder of default proactive reporting settings as key/default pairs, with both gaps in
 * seconds.
 */
package com.instabug.bug.proactivereporting.configs;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;

public abstract class ProactiveReportingDefaults {
    /**
     * Key name is "enabled"; the other three keys match those in BugPreferenceKeys.
     */
    public static final Pair<String, Boolean> enabledKey = new Pair<>("enabled", true);
    public static final Pair<String, Boolean> dropStateLogsKey = new Pair<>("drop_state_logs", true);
    public static final Pair<String, Long> gapBetweenModalsSecondsKey = new Pair<>("gap_between_modals_seconds", TimeUnit.HOURS.toSeconds(24));
    public static final Pair<String, Long> modalDelayAfterDetectionSecondsKey = new Pair<>("modal_delay_after_detection_seconds", 2L);

}
