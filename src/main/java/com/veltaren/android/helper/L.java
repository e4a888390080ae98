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

/**
 * Static logging entry point. Debug output goes to logcat, errors go to logcat and Crashlytics,
 * and analytics events go through eventLogger.
 */
public class L {
    public static FirebaseCrashlytics crashlytics;
    public static final Logger logger;
    /**
     * Fixed at 1, so logDebug never prints (it needs 3 or more), while the error methods always
     * pass their level check.
     */
    public static final int logLevel = 1;
    /**
     * Starts as a no-op, so events logged before init are dropped rather than failing; init swaps
     * in the Firebase logger.
     */
    public static EventLogger eventLogger = new NoopEventLogger();

    public interface Logger {
    }

    public interface EventLogger {
        void log(String str, String... strArr);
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
        public final void log(String str, String... strArr) {
            Bundle bundle = new Bundle();
            // Arguments are read as key, value pairs: ("a","1","b","2") gives a bundle {a=1, b=2}.
            // An odd count throws ArrayIndexOutOfBoundsException at the last key.
            for (int i = 0; i < strArr.length; i += 2) {
                bundle.putString(strArr[i], strArr[i + 1]);
            }
            FirebaseAnalytics.getInstance(ApplicationContextKt.getApplicationContext()).logEvent(str, bundle);
        }
    }

    public static class LegacyTree extends Timber.Tree {
        @Override // timber.log.Timber.Tree
        public final boolean isLoggable(int i) {
            // Only priority 6 (Log.ERROR) counts as loggable for this tree.
            return i == 6;
        }

        @Override // timber.log.Timber.Tree
        public final void log(int i, String tag, String str, Throwable th) {
            // Error priority or any throwable takes an error path. Everything else becomes debug
            // output, which logLevel currently suppresses.
            if (i >= 6 || th != null) {
                if (th != null && str != null) {
                    L.logError(L.callerTag(), str, th, new Object[0]);
                } else if (th != null) {
                    L.logException(th);
                } else {
                    L.logErrorMessage(str);
                }
            } else {
                L.logDebug(str);
            }
        }
    }

    public static class NoopEventLogger implements EventLogger {
        private NoopEventLogger() {
        }

        @Override // com.veltaren.android.helper.L.EventLogger
        public final void log(String str, String... strArr) {
        }
    }

    static {
        AndroidLogger androidLogger = new AndroidLogger();
        logger = androidLogger;
        crashlytics = null;
    }

    public static void logDebug(String str, Object... objArr) {
        String callerTag = callerTag();
        if (logLevel >= 3) {
            if (objArr.length > 0) {
                str = String.format(Locale.ENGLISH, str, objArr);
            }
            ((AndroidLogger) logger).getClass();
            Log.d(callerTag, str);
        }
    }

    public static void logError(String str, String str2, Throwable th, Object... objArr) {
        // A null throwable ends the call silently, so a message passed without a throwable is
        // never logged here.
        if (logLevel < 1 || th == null) {
            return;
        }
        String format = objArr.length > 0 ? String.format(Locale.ENGLISH, str2, objArr) : str2;
        ((AndroidLogger) logger).getClass();
        Log.e(str, format, th);
        recordCrashlytics(format, th);
    }

    public static void logErrorMessage(String str, Object... objArr) {
        String callerTag = callerTag();
        if (logLevel < 1) {
            return;
        }
        if (objArr.length > 0) {
            str = String.format(Locale.ENGLISH, str, objArr);
        }
        ((AndroidLogger) logger).getClass();
        Log.e(callerTag, str, null);
        recordCrashlytics(str, null);
    }

    public static void logException(Throwable th) {
        logError(callerTag(), null, th, new Object[0]);
    }

    /**
     * crashlytics stays null until init runs, so calling this any earlier throws
     * NullPointerException.
     */
    public static void recordCrashlytics(String str, Throwable th) {
        if (StringUtils.isNotEmpty(str)) {
            crashlytics.log(str);
        }
        if (th != null) {
            crashlytics.recordException(th);
        }
    }

    public static void init(UdemyApplication application) {
        // Turns on Crashlytics data collection and stores the setting.
        crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        eventLogger = new FirebaseEventLogger();
        // The previous handler is captured before replacement so the new one can delegate to it.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new ServiceStoppingExceptionHandler(application, defaultUncaughtExceptionHandler));
    }

    public static void logCrashlyticsLog(String str, String str2) {
        try {
            // Produces "[tag]: message"; for example ("Player","stopped") gives "[Player]:
            // stopped". Any exception, including a null crashlytics, is swallowed.
            String str3 = "[" + str + "]: " + str2;
            crashlytics.log(str3);
        } catch (Exception unused) {
        }
    }

    public static String callerTag() {
        // Index 5 counts a fixed number of frames up from here. Adding or removing a wrapper
        // between the caller and this method shifts which file and line appear in the tag.
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[5];
        return "EDUAPP:" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber();
    }
}
