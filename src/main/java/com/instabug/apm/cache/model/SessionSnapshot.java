/*
 * Plain holder of one session's id, start, end and duration, its validity and completion flags,
 * and a metrics map, with no logic.
 */
package com.instabug.apm.cache.model;

import java.util.Map;

public class SessionSnapshot {

    public String sessionId;

    public long duration;

    public long startTime;
    public long endTime;


    public boolean isValid;
    public boolean isCompleted;

    public Map metrics;
}
