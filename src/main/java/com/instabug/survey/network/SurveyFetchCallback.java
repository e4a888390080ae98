/*
 * Handles the result of a survey fetch request and reports it to the fetcher's listener. On
 * success it records the fetch time, builds surveys from the response's "published" array and from
 * Survey.fromResponse, and passes the combined list on. A null response, a parse error or a
 * request error is reported as a failure. The listener is cast to SurveyController, so the fetcher
 * must be built with a listener of that type or the cast throws.
 */
package com.instabug.survey.network;

import androidx.annotation.Nullable;

import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.SurveyController;
import com.instabug.survey.models.Survey;
import com.instabug.survey.settings.SurveySettingsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SurveyFetchCallback implements Request.Callbacks<JSONObject, Throwable> {

    public final SurveyFetcher fetcher;

    public SurveyFetchCallback(SurveyFetcher fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * Error path: forwards the request's throwable unchanged.
     */
    @Override
    public final void a(Throwable throwable) {
        ((SurveyController) fetcher.listener).onFetchFailed(throwable);
    }

    @Override
    public final void c(@Nullable JSONObject jsonObject) {
        try {
            // The time is stored before parsing, so a null or unparseable response still counts as
            // a fetch for SurveyFetcher's 10-second check.
            SurveySettingsUtils.setLastFetchTime(TimeUtils.currentTimeMillis());

            if (jsonObject != null) {
                // getJSONArray throws JSONException when "published" is missing, which ends in
                // onFetchFailed rather than an empty list.
                JSONArray surveysArray = jsonObject.getJSONArray("published");
                List<Survey> list = new ArrayList<>();
                for (int i = 0; i < surveysArray.length(); i++) {
                    JSONObject surveyJSON = surveysArray.getJSONObject(i);
                    Survey survey = new Survey();
                    survey.fromJson(surveyJSON.toString());
                    list.add(survey);
                }
                // Surveys from fromResponse are appended after the published ones, so published
                // surveys come first in the list.
                list.addAll(Survey.fromResponse(jsonObject));
                ((SurveyController) fetcher.listener).onSurveysFetched(list);
            } else {
                ((SurveyController) fetcher.listener).onFetchFailed(new NullPointerException("Json response is null"));
            }

        } catch (JSONException e) {
            ((SurveyController) fetcher.listener).onFetchFailed(e);
        }
    }
}
