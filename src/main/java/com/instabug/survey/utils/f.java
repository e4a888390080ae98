/*
 * Schedules work on the main thread and reports whether the surveys feature is enabled. Methods a
 * and b do the same thing: each posts a Runnable to a main-looper Handler that reads a settings
 * constant and fetches the settings singleton. Any exception, whether from posting or from
 * running, is logged and not rethrown. c compares the core feature state for SURVEYS with ENABLED.
 */
package com.instabug.survey.utils;

import android.os.Handler;
import android.os.Looper;

import com.instabug.library.Feature$State;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.settings.a;

public abstract class f {
    public static void a() {
        try {
            // Posting to the main looper makes the runnable run on the UI thread, whatever thread
            // calls this method.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public final void run() {
                    try {
                        int maxNumberOfSurvey = com.instabug.survey.settings.c.b_3;
                        a.a().getClass();
                    } catch (Exception e) {
                        InstabugSDKLogger.e("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
                    }
                }
            });
        } catch (Exception e) {
            InstabugSDKLogger.e("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
        }
    }

    public static void b() {
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public final void run() {
                    try {
                        int maxNumberOfSurvey = com.instabug.survey.settings.c.b_3;
                        a.a().getClass();
                    } catch (Exception e) {
                        InstabugSDKLogger.e("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
                    }
                }
            });
        } catch (Exception e) {
            InstabugSDKLogger.e("IBG-Surveys", "AfterShowingSurveyRunnable has been failed to run.", e);
        }
    }

    public static boolean c() {
        // Any state other than ENABLED gives false.
        return InstabugCore.g("SURVEYS") == Feature$State.ENABLED;
    }
}
