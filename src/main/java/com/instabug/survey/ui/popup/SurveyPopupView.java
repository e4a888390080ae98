/*
 * Callbacks the popup presenter calls: two dialog requests that carry a message and two button
 * labels, and notices after it answers, updates or completes a survey or starts an in-app review.
 */
package com.instabug.survey.ui.popup;

import com.instabug.library.core.ui.BaseContract;
import com.instabug.survey.models.Survey;

/**
 * View layer for the Survey popup screen
 */
public interface SurveyPopupView extends BaseContract.View {
    void onSurveyUpdated(Survey survey);

    void onSecondQuestionSelected(Survey survey);

    void onSurveyCompleted(Survey survey);

    void onSurveyAnswered(Survey survey);

    void showPrimaryDialog(String message, String first, String second);

    void showSecondaryDialog(String message, String first, String second);

    void onInAppReviewStart(Survey survey);
}
