/*
 * Wraps a survey with its manager, so that when the presentation queue runs it, the display work
 * moves to SurveyDisplayTask.
 */
package com.instabug.survey.common;

import com.instabug.library.util.threading.PoolProvider;
import com.instabug.survey.models.Survey;

/**
 * Hands the survey display task over to the thread pool.
 */
class SurveyDisplayRunnable implements Runnable {

    public final SurveyManager surveyManager;
    public final Survey survey;

    public SurveyDisplayRunnable(SurveyManager surveyManager, Survey survey) {
        this.surveyManager = surveyManager;
        this.survey = survey;
    }

    @Override
    public final synchronized void run() {
        // The task reads the survey back through this object's public fields, so nothing else
        // needs to be passed to it.
        PoolProvider.postIOTaskWithCheck(new SurveyDisplayTask(this));
    }
}
