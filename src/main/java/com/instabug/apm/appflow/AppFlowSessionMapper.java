/*
 * Writes the execution-trace and app-flow part of a session into the session JSON. It compares the
 * session's execution counters with the stored lists to derive two counts: items missing but not
 * dropped, and dropped items. It maps the stored traces and flows to JSON arrays with the two
 * mappers and merges everything into one object under the ts key. Nothing is written when counters
 * are absent, or when there are no counted traces, no counted flows and no stored flows.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.map.AppFlowEventJsonMapper;
import com.instabug.apm.cache.model.ExecutionCounters;
import com.instabug.apm.cache.model.SessionEntry;
import com.instabug.apm.networking.mapping.executiontraces.ExecutionTraceMapper;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.library.map.Mapper;

import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppFlowSessionMapper implements SessionJsonMapper {

    public final Mapper appFlowMapper;
    public final Mapper executionTraceMapper;

    public AppFlowSessionMapper(AppFlowEventJsonMapper appFlowMapper, ExecutionTraceMapper executionTraceMapper) {
        this.appFlowMapper = appFlowMapper;
        this.executionTraceMapper = executionTraceMapper;
    }

    @Override
    public void mapToJson(SessionEntry sessionEntry, JSONObject json) throws JSONException {
        // Without counters the session gets no ts entry at all.
        ExecutionCounters counter = sessionEntry.executionCounters;
        if (counter != null) {
            List appFlowEvents = sessionEntry.appFlows;
            // Example: no stored flows, 0 flows counted and 0 traces counted gives 0, so the
            // section is skipped. Stored traces alone do not count toward this check.
            boolean hasData = (appFlowEvents != null ? appFlowEvents.size() : 0) + counter.appFlowsCount + counter.executionTracesCount > 0;
            if (hasData) {
                // (missing minus dropped, dropped) counts of execution traces, or (0, 0)
                Pair pair = new Pair<>(0, 0);
                // Example: 5 traces counted, 2 stored and 1 dropped gives 3 missing. If the check
                // on counts passes, the pair becomes (2, 1). With no counted traces or nothing
                // missing, the pair stays (0, 0).
                int tracesCount = counter.executionTracesCount;
                if (tracesCount > 0) {
                    List storedTraces = sessionEntry.executionTraces;
                    // A null stored list counts as empty, so every counted trace is treated as
                    // missing.
                    int missingTraces = tracesCount - (storedTraces != null ? storedTraces.size() : 0);
                    if (missingTraces > 0) {
                        Pair counts = new Pair<>(missingTraces, counter.executionTracesDroppedCount);
                        if (((Number) counts.d()).intValue() >= ((Number) counts.e()).intValue()) {
                            int missing = ((Number) counts.b()).intValue();
                            int dropped = ((Number) counts.c()).intValue();
                            pair = new Pair<>(missing - dropped, dropped);
                        }
                    }
                }
                int intValue = ((Number) pair.b()).intValue();
                int intValue2 = ((Number) pair.c()).intValue();
                // Same counts for app flows
                Pair pair2 = new Pair<>(0, 0);
                int flowsCount = counter.appFlowsCount;
                // Same derivation as for traces, using the app-flow counters and the stored flows.
                if (flowsCount > 0) {
                    List storedFlows = sessionEntry.appFlows;
                    int missingFlows = flowsCount - (storedFlows != null ? storedFlows.size() : 0);
                    if (missingFlows > 0) {
                        Pair counts = new Pair<>(missingFlows, counter.appFlowsDroppedCount);
                        if (((Number) counts.d()).intValue() >= ((Number) counts.e()).intValue()) {
                            int missing = ((Number) counts.b()).intValue();
                            int dropped = ((Number) counts.c()).intValue();
                            pair2 = new Pair<>(missing - dropped, dropped);
                        }
                    }
                }
                int intValue3 = ((Number) pair2.b()).intValue();
                int intValue4 = ((Number) pair2.c()).intValue();
                // Sums across traces and flows: i totals missing-not-dropped and i2 totals
                // dropped. For example, (2, 1) plus (1, 0) gives i = 3 and i2 = 1.
                int i = intValue + intValue3;
                int i2 = intValue2 + intValue4;
                List executionTraces = sessionEntry.executionTraces;
                JSONArray traceEvents = (JSONArray) executionTraceMapper.map(executionTraces);
                List appFlowEvents2 = sessionEntry.appFlows;
                JSONArray appFlowEventsJSON = (JSONArray) appFlowMapper.map(appFlowEvents2);
                JSONArray arr;
                // If both mappers return null there is no list. Otherwise trace entries come
                // first, then flow entries, in one array.
                if (traceEvents == null && appFlowEventsJSON == null) {
                    arr = null;
                } else {
                    arr = new JSONArray();
                    if (traceEvents != null) {
                        int length = traceEvents.length();
                        for (int index = 0; index < length; index++) {
                            arr.put(traceEvents.get(index));
                        }
                    }
                    if (appFlowEventsJSON != null) {
                        int length = appFlowEventsJSON.length();
                        for (int index = 0; index < length; index++) {
                            arr.put(appFlowEventsJSON.get(index));
                        }
                    }
                }
                JSONObject tracesJson = new JSONObject();
                // Each count is written only when positive and the list only when non-empty, so ts
                // can still hold an empty object.
                if (i > 0) {
                    tracesJson.put("dcsl", i);
                }
                if (i2 > 0) {
                    tracesJson.put("dcrl", i2);
                }
                if (arr != null && arr.length() > 0) {
                    tracesJson.put("tl", arr);
                }
                json.put("ts", tracesJson);
            }
        }
    }

}
