/*
 * Runs on the pool thread and decides whether to open SurveyActivity. It needs a cached copy that
 * should show, a current activity and a SurveyController. It then prepares, schedules cleanup, may
 * reset answers, marks the survey shown and starts the activity with the survey as an extra.
 */
package com.instabug.survey.common;

import android.app.Activity;
import android.content.Intent;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.SurveyController;
import com.instabug.survey.cache.SurveyCache;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.utils.SurveyUtils;

class SurveyDisplayTask implements Runnable {

    public final SurveyDisplayRunnable runnable;

    public SurveyDisplayTask(SurveyDisplayRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // shouldShow is asked of the cached copy, while the survey object passed in is the one
        // that is reset, marked shown and sent to the activity.
        Survey cachedSurvey = SurveyCache.getSurveyById(runnable.survey.getId());
        if (cachedSurvey != null && cachedSurvey.shouldShow()) {
            Activity currentActivity = InstabugInternalTrackingDelegate.h.c();
            if (currentActivity != null && SurveyController.getInstance() != null) {
                SurveyController.getInstance().prepareForShowing();

                SurveyUtils.postAfterShowingSurveyCleanup();

                // Answers are reset only for a resettable survey that has at least one event and
                // was not submitted, so onShown and the intent below see the reset state.
                if (runnable.survey.isResettable() && runnable.survey.getEvents() != null && runnable.survey.getEvents().size() > 0 && !runnable.survey.isSubmitted())
                    runnable.survey.resetAnswers();

                runnable.survey.onShown();

                Intent i = new Intent(currentActivity, SurveyActivity.class);
                i.putExtra("survey", runnable.survey);
                currentActivity.startActivity(i);
                // Passing zero for both animations suppresses the activity transition.
                currentActivity.overridePendingTransition(0, 0);
            }
        } else {
            // A survey missing from the cache also lands here and logs the same message.
            InstabugSDKLogger.h("a", "this survey " + runnable.survey.getId() + " is answered and outdated");
        }
    }
}
