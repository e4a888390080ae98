/*
 * Mutable record of one app launch: its start, end and first-draw times, a launch type that starts
 * as "cold", and named metric values.
 */
package com.instabug.apm.cache.model;

import java.util.HashMap;
import java.util.Map;

public class AppLaunchData {

    public Map metrics = new HashMap<>();

    public long launchStartTime;
    public long launchEndTime = -1;
    public long firstDrawTime = -1;
    public String launchType = "cold";

    /**
     * Puts the value under the key and replaces any earlier one; it does nothing when the public
     * metrics field has been set to null.
     */
    public final void addMetric(Long metricValue, String key){
        if (metrics != null) {
            metrics.put(key, metricValue);
        }
    }
}
