package com.instabug.commons.diagnostics;

import kotlin.Pair;

/**
 * Contains default values related to diagnostics
 */
public final class DiagnosticsDefaults {

    /**
     * Singleton holder; the defaults themselves are static fields, each pairing a key name with
     * its default value.
     */
    public static final DiagnosticsDefaults INSTANCE = new DiagnosticsDefaults();

    private DiagnosticsDefaults() {
    }

    /**
     * Default value indicating that crash diagnostics is available.
     * <p>
     * available -> true
     */
    public static final Pair<String, Boolean> crashDiagnosticsAvailable = new Pair<>("is_crash_diagnostics_available", true);

    /**
     * Default value of the OS exit info time baseline.
     * <p>
     * time -> -1
     */
    public static final Pair<String, Long> osExitInfoTimeBaseline = new Pair<>("os_exit_info_time_baseline", -1L);
}
