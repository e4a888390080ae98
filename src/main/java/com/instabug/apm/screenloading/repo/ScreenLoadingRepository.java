/*
 * Contract for recording screen loading timings: screen starts and ends by name, metric captures
 * per screen and per stage, plus clearing and stopping the collected state.
 */
package com.instabug.apm.screenloading.repo;

import com.instabug.apm.model.EventTimeMetricCapture;

public interface ScreenLoadingRepository {
    void startScreen(String activityName);

    void addScreenStart(long startTime, String screenName);

    void addScreenEnd(long endTime, String screenName);

    void clear();

    void stop();

    void addScreenLoadingCapture(String screenName, EventTimeMetricCapture capture);

    void addScreenLoadingMetric(String activityName, EventTimeMetricCapture capture, int stage);
}
