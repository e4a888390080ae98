/*
 * Immutable holder of a timestamp and two strings.
 */
package com.instabug.apm.appflow.model;

public final class AppFlowTimestamp {
    public final long timestamp;
    public final String key;
    public final String value;

    /**
     * flowName is stored in key, and key is stored in value.
     */
    public AppFlowTimestamp(long timestamp, String flowName, String key) {
        this.timestamp = timestamp;
        this.key = flowName;
        this.value = key;
    }
}
