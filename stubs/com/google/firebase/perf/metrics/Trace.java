// Stand-in for Firebase Performance's Trace: records its start and stop times, attributes and metrics in memory; nothing is sent.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private final Map<String, Long> metrics = new HashMap<>();
    private long startTimeMillis = -1L;
    private long endTimeMillis = -1L;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startTimeMillis == -1L) {
            startTimeMillis = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void stop() {
        if (startTimeMillis != -1L && endTimeMillis == -1L) {
            endTimeMillis = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void putAttribute(String attribute, String value) {
        if (endTimeMillis == -1L) {
            attributes.put(attribute, value);
        }
    }

    public synchronized String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public synchronized void putMetric(String metricName, long value) {
        if (endTimeMillis == -1L) {
            metrics.put(metricName, value);
        }
    }
}
