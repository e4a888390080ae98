/*
 * Mutable, serializable per-survey state. It tracks identity, show count, whether the survey was
 * dismissed, answered or cancelled, its availability and targeting rules, and the question and
 * page reached. Counters and indices change in place through increment methods, and everything
 * else goes through plain setters.
 */
package com.instabug.survey.common.models;

import androidx.annotation.Nullable;

import java.io.Serializable;

public class SurveyRecord implements Serializable {
    /**
     * Set only by the constructor; there is no setter.
     */
    private int index = 0;

    private long surveyId;
    private String name;

    /**
     * incrementShowCount adds one with no upper bound, and setShowCount can overwrite the count
     * directly.
     */
    private int showCount = 0;

    private boolean dismissed;

    private boolean answered;
    private boolean cancelled;

    private SurveyAvailability availability;
    private long sentAt;
    private long dismissedAt;

    /**
     * The constructor always fills this with a new SurveyTargetingRules, so null appears only
     * after setRules(null).
     */
    @Nullable
    private SurveyTargetingRules rules;

    /**
     * Both start at -1, so the first nextQuestionIndex or incrementPageIndex call yields 0.
     */
    private int questionIndex;
    private int pageIndex;

    private boolean visible;

    /**
     * answered is not set here and keeps the Java default of false, and availability stays
     * NOT_AVAILABLE until setAvailability is called.
     */
    public SurveyRecord(int initialIndex) {
        index = initialIndex;
        dismissed = false;
        cancelled = false;
        availability = SurveyAvailability.NOT_AVAILABLE;
        visible = true;
        rules = new SurveyTargetingRules();
        questionIndex = -1;
        pageIndex = -1;
    }

    public final void incrementShowCount() {
        showCount++;
    }

    public final boolean isAnswered() {
        return answered;
    }

    public final boolean isDismissed() {
        return dismissed;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final boolean isVisible() {
        return visible;
    }

    public final int getIndex() {
        return index;
    }

    public final void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public final void setDismissedAt(long dismissedAt) {
        this.dismissedAt = dismissedAt;
    }

    public final void setAvailability(SurveyAvailability availability) {
        this.availability = availability;
    }

    public final void setRules(SurveyTargetingRules rules) {
        this.rules = rules;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public final void setSentAt(long sentAt) {
        this.sentAt = sentAt;
    }

    public final void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public final long getDismissedAt() {
        return dismissedAt;
    }

    public final void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public final void setSurveyId(long surveyId) {
        this.surveyId = surveyId;
    }

    public final void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public final int getQuestionIndex() {
        return questionIndex;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Reads, bumps and writes back, so starting from the initial -1, one call gives 0.
     */
    public final void incrementPageIndex() {
        int i = pageIndex;
        i++;
        pageIndex = i;
    }

    public final int getShowCount() {
        return showCount;
    }

    public final long getSentAt() {
        return sentAt;
    }

    public final long getSurveyId() {
        return surveyId;
    }

    public final SurveyAvailability getAvailability() {
        return availability;
    }

    public final SurveyTargetingRules getRules() {
        return rules;
    }

    public final String getName() {
        return name;
    }

    /**
     * Pre-increments and returns the new value: starting from -1, successive calls return 0, 1, 2.
     */
    public final int nextQuestionIndex() {
        ++questionIndex;
        return questionIndex;
    }
}
