/*
 * Declares read and write access to four crash flags: crash reporting, non-fatal reporting, the
 * crash metadata callback, and immediate metadata sync.
 */
package com.instabug.crash.configurations;

public interface CrashConfigurations {
    void setMetadataImmediateSyncAvailable(boolean flag);

    void setNonFatalReportingAvailable(boolean flag);

    void setCrashMetaDataCallbackEnabled(boolean flag);

    void setCrashReportingAvailable(boolean flag);

    boolean isNonFatalReportingAvailable();

    boolean isCrashMetaDataCallbackEnabled();

    boolean isMetadataImmediateSyncAvailable();

    boolean isCrashReportingAvailable();
}
