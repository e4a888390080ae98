/*
 * Creates EmailDatadogLogger for injection by calling the no-argument constructor and afterwards
 * setting versionUtils from the stored provider, with a new logger per get() call.
 */
package com.veltaren.android.analytics.datadog;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailDatadogLogger_Factory implements Factory {
    public final Provider<VersionUtils> versionUtilsProvider;

    public EmailDatadogLogger_Factory(Provider<VersionUtils> provider) {
        versionUtilsProvider = provider;
    }

    @Override
    public final Object get() {
        // Construction comes first; the version field is written only once the object exists.
        EmailDatadogLogger emailDatadogLogger = new EmailDatadogLogger();
        emailDatadogLogger.versionUtils = versionUtilsProvider.get();
        return emailDatadogLogger;
    }

    /** The form the generated component calls; the version info is injected afterwards. */
    public static EmailDatadogLogger newInstance() {
        return new EmailDatadogLogger();
    }
}
