package com.instabug.crash.configurations;

import com.instabug.crash.di.CrashDependencies;
import com.instabug.crash.utils.CrashReportingUtility;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;

public final class CrashReproConfigs implements ReproConfigurations {

    /**
     * Both flags are true until explicitly set.
     */
    public boolean reproStepsEnabled = true;
    public boolean userReproStepsEnabled = true;

    @Override
    public void setReproStepsEnabledOverride(boolean enabled) {
        throw null;
    }

    @Override
    public void setUserReproStepsEnabled(boolean enabled) {
        userReproStepsEnabled = enabled;
    }

    @Override
    public boolean isUserReproStepsEnabled() {
        return userReproStepsEnabled;
    }

    /**
     * @return True if {@link CrashReproConfigs#reproStepsEnabled} is true, the REPRO_STEPS feature
     * is enabled, crash reporting is enabled, the crash settings check passes and Instabug is enabled.
     */
    @Override
    public boolean isReproStepsCaptureAllowed() {
        // Unlike the user check, this also requires CrashReportingUtility to report crash
        // reporting enabled; && stops at the first false check.
        return reproStepsEnabled &&
                InstabugCore.isFeatureEnabled("REPRO_STEPS") &&
                CrashReportingUtility.isCrashReportingEnabled() &&
                CrashDependencies.getCrashSettings().isNonFatalReportingAvailable() &&
                Instabug.isEnabled();
    }

    @Override
    public void setReproStepsEnabled(boolean enabled) {
        reproStepsEnabled = enabled;
    }

    /**
     * @return True if {@link CrashReproConfigs#userReproStepsEnabled} is true, the REPRO_STEPS
     * feature is enabled, the crash settings check passes and Instabug is enabled.
     */
    @Override
    public boolean isReproStepsCaptureAllowedByUser() {
        // Skips the CrashReportingUtility check but still requires the REPRO_STEPS feature,
        // non-fatal availability and Instabug being enabled.
        return userReproStepsEnabled &&
                InstabugCore.isFeatureEnabled("REPRO_STEPS") &&
                CrashDependencies.getCrashSettings().isNonFatalReportingAvailable() &&
                Instabug.isEnabled();
    }

    @Override
    public boolean isReproStepsEnabled() {
        return reproStepsEnabled;
    }

    @Override
    public boolean isCrashReportingSupported() {
        return CrashReportingUtility.isCrashReportingEnabled();
    }

    @Override
    public int getMaxRetryCount() {
        // Fixed at 5 retries regardless of configuration.
        return 5;
    }

}
