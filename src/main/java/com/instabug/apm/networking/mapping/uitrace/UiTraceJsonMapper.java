/*
 * Serializes cached UI traces into a JSON array, one object per trace in input order. Each object
 * gets the screen name, display metrics, durations and start and render times. Device fields are
 * added only when their value is set. An "sl" object is built from app-launch data when present,
 * and a "wv" array comes from the web view trace mapper. Both mappers are injected once and read
 * on every call, and no state is kept between calls.
 */
package com.instabug.apm.networking.mapping.uitrace;

import com.instabug.apm.cache.model.AppLaunchData;
import com.instabug.apm.cache.model.UiTraceCacheModel;
import com.instabug.apm.networking.mapping.uiloading.UiLoadingJsonMapper;
import com.instabug.apm.networking.mapping.uiloading.UiLoadingMapper;
import com.instabug.apm.webview.webview_trace.WebViewTraceMapper;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements UiTraceMapper using JSON format for converting a list of UiTraceCacheModel objects
 * into a JSONArray.
 */

public class UiTraceJsonMapper implements UiTraceMapper {

    /**
     * Only tested against null here, to decide whether the "sl" block is written.
     */
    public final UiLoadingMapper uiLoadingMapper;
    public final WebViewTraceMapper webViewTraceMapper;

    public UiTraceJsonMapper(final UiLoadingJsonMapper uiLoadingMapper, final WebViewTraceMapper webViewTraceMapper) {
        this.uiLoadingMapper = uiLoadingMapper;
        this.webViewTraceMapper = webViewTraceMapper;
    }

    /**
     * Converts a list of UiTraceCacheModel objects into a JSONArray.
     *
     * @param uiTraces List of UiTraceCacheModel objects to convert.
     * @return JSONArray containing JSON representations of UiTraceCacheModel objects.
     */
    @Override
    public JSONArray toJsonArray(List<UiTraceCacheModel> uiTraces) throws JSONException {
        // Empty input yields an empty array; a null list throws NullPointerException at the loop.
        JSONArray traces = new JSONArray();

        for (UiTraceCacheModel uiTraceCacheModel : uiTraces) {
            JSONObject traceJson = new JSONObject();
            // With Android's org.json, putting a null value removes the key, so a null screen name
            // or metrics string leaves "n" or "dmus" out instead of writing null.
            traceJson.put("n", uiTraceCacheModel.screenName);
            traceJson.put("dmus", uiTraceCacheModel.displayMetricsJson);
            long launchDuration = uiTraceCacheModel.launchDuration;
            long screenDuration = uiTraceCacheModel.screenDuration;
            // -1 marks an unset duration, and the two durations are written together or not at
            // all; for example, launch 350 with screen -1 writes neither "ldd" nor "sdd".
            if (launchDuration != -1 && screenDuration != -1) {
                traceJson.put("ldd", launchDuration);
                traceJson.put("sdd", screenDuration);
            }
            traceJson.put("ud", uiTraceCacheModel.duration);
            traceJson.put("st", uiTraceCacheModel.startTime);
            traceJson.put("rr", uiTraceCacheModel.rootActivityRenderTime);

            // -1 is the unset battery level, so a real level of 0 is still written.
            if (uiTraceCacheModel.batteryLevel != -1) {
                traceJson.put("bl", uiTraceCacheModel.batteryLevel);
            }
            if (uiTraceCacheModel.connectionType != null) {
                traceJson.put("cn", uiTraceCacheModel.connectionType);
            }
            if (uiTraceCacheModel.subNetworkType != null) {
                traceJson.put("snt", uiTraceCacheModel.subNetworkType);
            }
            if (uiTraceCacheModel.deviceOrientation != null) {
                traceJson.put("o", uiTraceCacheModel.deviceOrientation);
            }
            if (uiTraceCacheModel.deviceModelName != null) {
                traceJson.put("mn", uiTraceCacheModel.deviceModelName);
            }
            if (uiTraceCacheModel.isPowerSaveModeEnabled != null) {
                traceJson.put("pws", uiTraceCacheModel.isPowerSaveModeEnabled);
            }

            AppLaunchData appLaunchData = uiTraceCacheModel.appLaunchData;
            // The launch block needs both launch data on the trace and an injected loading mapper;
            // inside it, null fields are omitted by the same org.json rule.
            if (appLaunchData != null && uiLoadingMapper != null) {
                JSONObject slJson = new JSONObject();
                String type = appLaunchData.type;
                Map<String, Long> sTtgs = appLaunchData.sTtgs;

                slJson.put("dmus", appLaunchData.displayMetrics);
                slJson.put("st", appLaunchData.screenStart);

                if (type != null) {
                    slJson.put("t", type);
                }

                if (sTtgs != null) {
                    JSONObject ttgsJson = new JSONObject();
                    // Each duration is wrapped in a single-element array, e.g. an entry "a" -> 120
                    // becomes "a": [120].
                    for (Map.Entry<String, Long> entry : sTtgs.entrySet()) {
                        JSONArray durationArray = new JSONArray();
                        durationArray.put(entry.getValue());
                        ttgsJson.put(entry.getKey(), durationArray);
                    }
                    slJson.put("stgs", ttgsJson);
                }

                traceJson.put("sl", slJson);
            }

            List wv = uiTraceCacheModel.webViewTraces;
            // The web view mapper is called for every trace, even when its list is null or empty;
            // a null result just omits "wv".
            JSONArray webViewTraces = webViewTraceMapper.toJsonArray(wv);
            if (webViewTraces != null) {
                traceJson.put("wv", webViewTraces);
            }
            traces.put(traceJson);
        }

        return traces;
    }
}
