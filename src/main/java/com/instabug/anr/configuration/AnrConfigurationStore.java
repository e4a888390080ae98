/*
 * Implements the ANR settings by keeping three stored values in preference-backed properties
 * created from CrashSettings keys, and the repro-step flags in plain in-memory fields. Reads
 * combine stored flags with other state. ANR availability also requires crash reporting to be
 * enabled. ANR v2 availability also requires ANR availability. The repro-step checks further
 * depend on the REPRO_STEPS feature and the screenshot setting.
 */
package com.instabug.anr.configuration;

import com.instabug.crash.CrashSettings;
import com.instabug.crash.di.CrashDependencies;
import com.instabug.crash.di.CrashDependencies.CrashPreferences;
import com.instabug.crash.utils.CrashReportingUtility;
import com.instabug.library.core.InstabugCore;

import kotlin.reflect.KProperty;

public final class AnrConfigurationStore implements AnrConfiguration {

    /**
     * Property references passed to the preference getters and setters. Index 0 goes with ANR
     * availability, 1 with the migration time and 2 with ANR v2 availability, so the indices used
     * below must stay matched to these entries.
     */
    public static final KProperty[] delegatedProperties = {
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AnrConfigurationStore.class, "isAnrAvailable", "isAnrAvailable()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AnrConfigurationStore.class, "lastEarlyAnrMigrationMillis", "getLastEarlyAnrMigrationMillis()J", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AnrConfigurationStore.class, "isAnrV2Available", "isAnrV2Available()Z", 0))};

    /**
     * Always true, so it never changes the result of isAnrAvailable.
     */
    public final boolean supportsAnr = true;
    public final CrashPreferences anrAvailableProperty;
    public final CrashPreferences migrationMillisProperty;
    public final CrashPreferences anrV2AvailableProperty;
    /**
     * These two flags are held only in memory, so each new instance starts with both true.
     */
    public boolean reproStepsEnabled = true;
    public boolean reproStepsSupported = true;

    public AnrConfigurationStore() {
        anrAvailableProperty = CrashDependencies.createProperty(CrashSettings.ANR_AVAILABILITY);
        migrationMillisProperty = CrashDependencies.createProperty(CrashSettings.LAST_EARLY_ANR_MIGRATION_MILLIS);
        anrV2AvailableProperty = CrashDependencies.createProperty(CrashSettings.ANR_V2_AVAILABILITY);
    }

    @Override
    public void setAnrAvailable(boolean available) {
        anrAvailableProperty.setValue(this, delegatedProperties[0], available);
    }

    @Override
    public boolean isAnrAvailable() {
        // Uses the non-short-circuit &, so the stored flag is read even when crash reporting is
        // off. The result is true only when all three operands are true.
        return CrashReportingUtility.isCrashReportingEnabled() & supportsAnr & (boolean) anrAvailableProperty.getValue(this, delegatedProperties[0]);
    }

    @Override
    public void setAnrV2Available(boolean isAnrV2Available) {
        anrV2AvailableProperty.setValue(this, delegatedProperties[2], isAnrV2Available);
    }

    @Override
    public boolean isAnrV2Available() {
        // A stored v2 flag of true still yields false whenever isAnrAvailable() is false.
        return (boolean) anrV2AvailableProperty.getValue(this, delegatedProperties[2]) && this.isAnrAvailable();
    }

    @Override
    public long getLastEarlyAnrMigrationMillis() {
        // The stored value is cast to Number and converted with longValue() to give a long.
        return ((Number) migrationMillisProperty.getValue(this, delegatedProperties[1])).longValue();
    }

    @Override
    public void setLastEarlyAnrMigrationMillis(long migrationTimePoint) {
        migrationMillisProperty.setValue(this, delegatedProperties[1], migrationTimePoint);
    }

    @Override
    public void setEnabledReproSteps(boolean enabled) {
        reproStepsEnabled = enabled;
    }

    @Override
    public boolean isEnabledReproSteps() {
        return reproStepsEnabled;
    }

    @Override
    public void setSupportedReproSteps(boolean supported) {
        reproStepsSupported = supported;
    }

    @Override
    public boolean isSupportedReproSteps() {
        return reproStepsSupported;
    }

    @Override
    public boolean shouldContinueCapturingReproSteps() {
        // Continuing needs four things: the in-memory enabled flag, the screenshot setting, the
        // REPRO_STEPS feature and ANR availability. Starting, below, checks the supported flag
        // instead and ignores the screenshot setting.
        return reproStepsEnabled && CrashReportingUtility.isReproScreenshotsEnabled() && InstabugCore.isFeatureEnabled("REPRO_STEPS") && isAnrAvailable();
    }

    @Override
    public boolean shouldStartCapturingReproSteps() {
        return reproStepsSupported && InstabugCore.isFeatureEnabled("REPRO_STEPS") && isAnrAvailable();
    }

    @Override
    public int maxCapturedSteps() {
        // A fixed cap of 6 steps that no setter in this store changes.
        return 6;
    }

    @Override
    public boolean shouldTakeScreenshots() {
        // Depends only on the crash-reporting screenshot setting, not on ANR availability.
        return CrashReportingUtility.isReproScreenshotsEnabled();
    }

    @Override
    public void setReproScreenshotsEnabled(boolean enabled) {
        throw null;
    }
}
