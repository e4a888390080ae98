/*
 * Lazily holds one shared SharedPreferences store named "instabug_survey" and a single editor made
 * from it. SurveyFetcher reads the last fetch time from this store, and SurveySettingsUtils writes
 * it back through the editor.
 */
package com.instabug.survey.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

public class SurveyPreferences {

    public static SurveyPreferences instance;
    public SharedPreferences cache;
    public SharedPreferences.Editor editor;

    /**
     * A null context, or a null store from the locator, leaves cache and editor null, and readers
     * check each before use.
     */
    public SurveyPreferences(Context context) {
        if (context == null) {
            return;
        }

        cache = CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_survey");
        if (cache != null) {
            // The one editor is reused by every writer, and each write must apply or commit on its
            // own.
            editor = cache.edit();
        }
    }

    /**
     * Not synchronized. The instance stays null until Instabug.getApplicationContext() returns a context, so every
     * caller must handle null.
     */
    public static SurveyPreferences getInstance() {
        if (instance == null) {
            Context context = Instabug.getApplicationContext();
            if (context != null) {
                instance = new SurveyPreferences(context);
            }
        }
        return instance;
    }
}
