/*
 * Immutable record of one app flow occurrence, read field by field by AppFlowEventJsonMapper to
 * build its JSON.
 */
package com.instabug.apm.appflow.model;

import java.util.HashMap;
import java.util.Map;

public final class AppFlowEvent {
    public final String name;
    public final long startTime;
    public final long startTimestamp;
    /**
     * Nullable; a null end, or one earlier than startTimestamp, gives no duration in the mapper.
     */
    public final Long endTimestamp;
    public final int abandonReason;
    public final boolean background;
    public final String sessionId;
    public final Map attributes;

    public AppFlowEvent(String name, long startTime, long startTimestamp, Long endTimestamp, int abandonReason, boolean background, String str, HashMap hashMap) {
        this.name = name;
        this.startTime = startTime;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.abandonReason = abandonReason;
        this.background = background;
        this.sessionId = str;
        // Keeps the caller's map itself, so later changes to that map show through here.
        this.attributes = hashMap;
    }
}
