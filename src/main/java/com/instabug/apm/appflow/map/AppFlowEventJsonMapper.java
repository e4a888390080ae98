/*
 * Turns a list of AppFlowEvent objects into a JSONArray with one JSONObject per event, in list
 * order. A null or empty input gives null rather than an empty array. Each object holds short keys
 * for the background flag, name, start time, a constant true flag and the session id. It then
 * holds either a duration taken from the two timestamps or, when no duration can be computed, an
 * abandonment label, and finally the attributes when there are any.
 */
package com.instabug.apm.appflow.map;

import com.instabug.apm.appflow.model.AppFlowEvent;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppFlowEventJsonMapper implements Mapper {
    static {
        new Companion(0);
    }

    @Override // com.instabug.library.map.Mapper
    public final Object map(Object input) {
        // The cast is unchecked, so a non-List input throws ClassCastException.
        List<AppFlowEvent> appFlows = (List) input;
        JSONArray jSONArray = null;
        if (appFlows != null) {
            if (!(!appFlows.isEmpty())) {
                appFlows = null;
            }
            if (appFlows != null) {
                ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(appFlows, 10));
                try {
                    for (AppFlowEvent appFlow : appFlows) {
                        JSONObject json = new JSONObject();
                        json.put("bg", appFlow.background);
                        json.put("n", appFlow.name);
                        json.put("st", appFlow.startTime);
                        json.put("if", true);
                        json.put("fsid", appFlow.sessionId);
                        Long l = appFlow.endTimestamp;
                        Long l2 = null;
                        // The duration is end minus start only when the end is not before the
                        // start: start 1000 and end 1500 give 500, while an end of 900 or a null
                        // end gives no duration.
                        if (l != null) {
                            long endTime = l.longValue();
                            long startTimestamp = appFlow.startTimestamp;
                            if (endTime >= startTimestamp) {
                                l2 = l;
                            }
                            l = l2;
                            if (l != null) {
                                l2 = Long.valueOf(l.longValue() - startTimestamp);
                            }
                        }
                        // put never returns null, so the abandonment reason is only written when there is no duration
                        if (l2 == null || json.put("dmus", l2.longValue()) == null) {
                            int abandonReason = appFlow.abandonReason;
                            String str;
                            // Reason 1 becomes abandonment, 2 becomes force_abandonment, and any
                            // other code writes no er key.
                            if (abandonReason != 1) {
                                if (abandonReason != 2) {
                                    str = null;
                                } else {
                                    str = "force_abandonment";
                                }
                            } else {
                                str = "abandonment";
                            }
                            if (str != null) {
                                json.put("er", str);
                            }
                        }
                        Map map = appFlow.attributes;
                        // An empty map is treated like no attributes, so the att key is left out.
                        Map attributes = !map.isEmpty() ? map : null;
                        if (attributes != null) {
                            json.put("att", new JSONObject(attributes));
                        }
                        destination.add(json);
                    }
                } catch (JSONException e) {
                    // A JSONException aborts the whole mapping instead of skipping the one event.
                    throw new IllegalStateException(e);
                }
                jSONArray = new JSONArray(destination);
            }
        }
        return jSONArray;
    }

    public static final class Companion {
        public Companion(int marker) {
            this();
        }

        private Companion() {
        }
    }
}
