/*
 * Builds EnrollmentDatadogLogger for dependency injection: get() constructs the logger without
 * arguments, then assigns versionUtils from the provider, giving a new logger on each call.
 */
package com.veltaren.android.analytics.datadog;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnrollmentDatadogLogger_Factory implements Factory {
    public final Provider<VersionUtils> versionUtilsProvider;

    public EnrollmentDatadogLogger_Factory(Provider<VersionUtils> provider) {
        versionUtilsProvider = provider;
    }

    /**
     * Leaves versionUtils unassigned; only get() sets it.
     */
    public static EnrollmentDatadogLogger newInstance() {
        return new EnrollmentDatadogLogger();
    }

    @Override
    public final Object get() {
        EnrollmentDatadogLogger enrollmentDatadogLogger = new EnrollmentDatadogLogger();
        enrollmentDatadogLogger.versionUtils = versionUtilsProvider.get();
        return enrollmentDatadogLogger;
    }
}
