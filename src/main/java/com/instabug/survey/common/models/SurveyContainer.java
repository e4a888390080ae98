/*
 * Exposes a survey's id and its SurveyRecord.
 */
package com.instabug.survey.common.models;

public interface SurveyContainer {

    long getSurveyId();

    SurveyRecord getSurvey();
}
