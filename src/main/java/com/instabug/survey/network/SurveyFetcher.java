/*
 * Starts a survey fetch only when the surveys feature is enabled and more than 10 seconds have
 * passed since the stored last fetch time. Results go through a SurveyFetchCallback that reports
 * back to this fetcher's listener. That callback also writes the fetch time, but only on its
 * success path, so request errors leave the old time in place.
 */
package com.instabug.survey.network;

import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.instabug.library.internal.sharedpreferences.c;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.network.service.SurveysService;
import com.instabug.survey.settings.SurveyPreferences;
import com.instabug.survey.settings.SurveySettingsUtils;
import com.instabug.survey.utils.SurveyUtils;

public class SurveyFetcher {

    public final FetchListener listener;

    /**
     * Empty marker type; SurveyFetchCallback casts it to SurveyController before calling it.
     */
    public interface FetchListener {}

    public SurveyFetcher(FetchListener listener) {
        this.listener = listener;
    }

    public final void fetchSurveys(@Nullable String locale) {
        if (SurveyUtils.isSurveysFeatureEnabled()) {
            long currentTime = TimeUtils.currentTimeMillis();
            long lastFetchTime;
            // With no preferences instance, -1 makes the elapsed time far larger than 10 s, so the
            // fetch proceeds; a missing store's 0 default does the same.
            if (SurveyPreferences.getInstance() == null) {
                lastFetchTime = -1L;
            } else {
                SharedPreferences sharedPreferences = SurveyPreferences.getInstance().cache;
                lastFetchTime = sharedPreferences != null
                        ? sharedPreferences.getLong("survey_last_fetch_time", SurveySettingsUtils.DEFAULT_INT_VALUE)
                        : 0L;
            }
            // Example: last fetch at 1,000,000 ms and now 1,008,000 ms gives 8,000, not above
            // 10,000, so the call is skipped and the listener is not notified.
            if ((currentTime - lastFetchTime) > 10 * 1000) {
                SurveysService.getInstance().fetchSurveys(locale, new SurveyFetchCallback(this));
            }
        }
    }
}
