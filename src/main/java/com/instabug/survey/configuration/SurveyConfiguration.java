/*
 * Declares the settings for turning surveys on and auto-showing them, plus queries for feature
 * availability, an in-progress survey and marking a survey dismissed.
 */
package com.instabug.survey.configuration;

public interface SurveyConfiguration {
    void setSurveyEnabled(boolean isEnabled);

    boolean isSurveyEnabled();

    void setSurveyAutoShow(boolean autoShow);

    boolean isSurveyAutoShow();

    boolean isSurveyFeatureAvailable();

    boolean isSurveyInProgress();

    void setSurveyDismissed(boolean dismissed);

}
