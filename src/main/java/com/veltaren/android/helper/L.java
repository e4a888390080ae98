/*
 * Routes app logging to Android's Log, Firebase Crashlytics and Firebase Analytics through static
 * methods. Until init runs, crashlytics is null and eventLogger drops every event. init swaps in
 * the Firebase-backed logger and chains an uncaught exception handler. Timber messages arrive
 * through LegacyTree, which sends errors to logError, logException or logErrorMessage; these in
 * turn call recordCrashlytics. The fixed logLevel of 1 lets errors through and keeps debug output
 * silent.
 */
package com.veltaren.android.helper;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.core.context.ApplicationContextKt;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class L {
    public static FirebaseCrashlytics crashlytics;
    public static final Logger logger;
    public static final int logLevel = 1;
    public static EventLogger eventLogger = new NoopEventLogger();

    public interface Logger {
    }

    public interface EventLogger {
        void log(String event, String... keyValues);
    }

    public static class AndroidLogger implements Logger {
        private AndroidLogger() {
        }
    }

    public static class FirebaseEventLogger implements EventLogger {
        private FirebaseEventLogger() {
        }

        @Override // com.veltaren.android.helper.L.EventLogger
        @SuppressLint({"MissingPermission"})
        public final void log(String event, String... keyValues) {
            Bundle bundle = new Bundle();
            // Reads keyValues as alternating key and value, so ("course", "7", "page", "home")
            // gives two bundle entries; an odd count makes the last step read past the array's
            // end.
            for (int i = 0; i < keyValues.length; i += 2) {
                bundle.putString(keyValues[i], keyValues[i + 1]);
            }
            FirebaseAnalytics.getInstance(ApplicationContextKt.getApplicationContext()).logEvent(event, bundle);
        }
    }

    public static class LegacyTree extends Timber.Tree {
        @Override // timber.log.Timber.Tree
        public final boolean isLoggable(int priority) {
            // Only priority 6, Android's ERROR level, counts as loggable.
            return priority == 6;
        }

        @Override // timber.log.Timber.Tree
        public final void log(int priority, String tag, String message, Throwable throwable) {
            // Error priority or any throwable goes to the error paths; with both a message and a
            // throwable, logError keeps the two together.
            if (priority >= 6 || throwable != null) {
                if (throwable != null && message != null) {
                    L.logError(L.callerTag(), message, throwable, new Object[0]);
                } else if (throwable != null) {
                    L.logException(throwable);
                } else {
                    L.logErrorMessage(message);
                }
            } else {
                L.logDebug(message);
            }
        }
    }

    public static class NoopEventLogger implements EventLogger {
        private NoopEventLogger() {
        }

        @Override // com.veltaren.android.helper.L.EventLogger
        public final void log(String event, String... keyValues) {
        }
    }

    static {
        logger = new AndroidLogger();
        crashlytics = null;
    }

    public static void logDebug(String message, Object... args) {
        String callerTag = callerTag();
        // With logLevel fixed at 1 this test is never true, so debug output is dropped; callerTag
        // still runs first, before the level test.
        if (logLevel >= 3) {
            if (args.length > 0) {
                message = String.format(Locale.ENGLISH, message, args);
            }
            Log.d(callerTag, message);
        }
    }

    public static void logError(String tag, String message, Throwable throwable, Object... args) {
        // A null throwable returns at once, so message-only errors must go through logErrorMessage
        // instead.
        if (logLevel < 1 || throwable == null) {
            return;
        }
        String format = args.length > 0 ? String.format(Locale.ENGLISH, message, args) : message;
        Log.e(tag, format, throwable);
        recordCrashlytics(format, throwable);
    }

    public static void logErrorMessage(String message, Object... args) {
        String callerTag = callerTag();
        if (logLevel < 1) {
            return;
        }
        if (args.length > 0) {
            message = String.format(Locale.ENGLISH, message, args);
        }
        Log.e(callerTag, message, null);
        recordCrashlytics(message, null);
    }

    public static void logException(Throwable throwable) {
        // Passes a null message, which recordCrashlytics skips, so only the throwable is recorded.
        logError(callerTag(), null, throwable, new Object[0]);
    }

    public static void recordCrashlytics(String message, Throwable throwable) {
        // Reads crashlytics without a null check, so init must run before any error is logged.
        if (StringUtils.isNotEmpty(message)) {
            crashlytics.log(message);
        }
        if (throwable != null) {
            crashlytics.recordException(throwable);
        }
    }

    public static void init(UdemyApplication application) {
        // Turns on Crashlytics data collection and stores the setting.
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        eventLogger = new FirebaseEventLogger();
        // Taken before the replacement so that the new handler can pass each crash on to it.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new ServiceStoppingExceptionHandler(application, defaultUncaughtExceptionHandler));
    }

    public static void logCrashlyticsLog(String tag, String message) {
        // Any exception, including the one raised when crashlytics is still null before init, is
        // swallowed, so this call never disturbs the caller.
        try {
            crashlytics.log("[" + tag + "]: " + message);
        } catch (Exception unused) {
        }
    }

    public static String callerTag() {
        // Index 5 assumes a fixed call depth between the logging call site and here; adding or
        // removing a wrapper layer makes the tag name a different frame. The tag looks like
        // "EDUAPP:Foo.java:42".
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
        return "EDUAPP:" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber();
    }
}
