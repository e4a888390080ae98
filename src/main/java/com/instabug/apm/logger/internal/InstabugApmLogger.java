package com.instabug.apm.logger.internal;

import android.util.Log;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.model.LogLevel;
import com.instabug.library.util.InstabugSDKLogger;

public class InstabugApmLogger {

    public final ApmConfiguration apmConfiguration;

    public InstabugApmLogger(ApmConfiguration configuration) {
        apmConfiguration = configuration;
    }

    /**
     * Always goes to the SDK logger, whatever the configured log level.
     */
    public static void logSdkError(String string) {
        InstabugSDKLogger.e("IBG-APM", string);
    }

    public final void logDebug(String string) {
        int i = apmConfiguration.getLogLevel();
        boolean z = false;
        // Debug output needs a log level of at least 4. Anything lower, including 0, silences it.
        if (i != 0 && LogLevel.DEBUG <= i) {
            z = true;
        }
        if (z) {
            Log.d("IBG-APM", string);
        }
    }

    public final void logError(String string) {
        int i = apmConfiguration.getLogLevel();
        boolean z;
        // Errors print for a log level of 1 or more. Zero or negative suppresses them.
        if (i != 0 && LogLevel.ERROR <= i) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            Log.e("IBG-APM", string);
        }
    }

    /**
     * The configured level; warnings print from 2 up, debug output from 4 up.
     */
    public final int getLogLevel() {
        return apmConfiguration.getLogLevel();
    }

    public final void logWarning(String string) {
        if (getLogLevel() >= LogLevel.WARNING) {
            Log.w("IBG-APM", string);
        }
    }

    public final void logDebugWithSdk(String string) {
        logDebug(string);
        InstabugSDKLogger.d("IBG-APM", string);
    }

    public final void logErrorWithSdk(String string) {
        logError(string);
        logSdkError(string);
    }

    /**
     * Produces text such as "Failed. java.io.IOException: x".
     */
    public final void logException(String s, Throwable e){
        logError(s + ". " + e.toString());
        logSdkError(s + ". " + e.toString());
    }
}
