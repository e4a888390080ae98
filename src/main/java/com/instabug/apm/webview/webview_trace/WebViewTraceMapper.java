/*
 * Turns a list of cached WebView trace records into a JSON array for syncing. Each record becomes
 * one object with short keys for URL, start time, duration, full-screen flag and optional vitals.
 * Any throwable raised while building is caught into a Kotlin Result, reported as a non-fatal and
 * turned into a null return. Callers therefore get either a complete array or null.
 */
package com.instabug.apm.webview.webview_trace;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter;
import com.instabug.library.map.Mapper;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewTraceMapper implements Mapper {

    @Override
    public Object map(Object o) {
        return toJsonArray((List<WebViewCacheModel>) o);
    }

    public JSONArray toJsonArray(List<WebViewCacheModel> traces) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            WebViewTraceMapper nonEmptyOwner;

            // A null or empty list yields null rather than an empty array.
            nonEmptyOwner = (traces == null || traces.isEmpty()) ? null : this;
            if (nonEmptyOwner == null) {
                result = null;
            } else {
                JSONArray jsonArray = new JSONArray();
                if (traces != null) {
                    for (final WebViewCacheModel trace : traces) {
                        // A null record becomes a null entry, so every other record keeps its
                        // position.
                        jsonArray.put(
                                trace != null
                                        ? toJson(trace)
                                        : null
                        );
                    }
                }

                result = jsonArray;
            }
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(throwable);
        }

        // Log any errors captured along the way
        Throwable exception = Result.a(result);
        // An exception here, such as a JSONException from malformed vitals text, is reported, and
        // the whole batch maps to null.
        if (exception != null) {
            NonFatalReporter.reportNonFatal("Error occurred while syncing WebViewTraces", 0, exception);
        }

        Throwable failure = Result.a(result);
        return (JSONArray) (failure == null ? result : null);
    }

    public static JSONObject toJson(WebViewCacheModel webViewCacheModel) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("u", webViewCacheModel.url);
        jsonObject.put("st", webViewCacheModel.startTimeMicro);
        jsonObject.put("dmus", webViewCacheModel.durationMicro);
        jsonObject.put("fsc", webViewCacheModel.isFullScreen);

        // The vitals text is used only when it is non-null and StringsKt.D returns false for it;
        // otherwise the "vtl" key is left out.
        String jsonString = webViewCacheModel.vitalsJson != null
                ? (!StringsKt.D((CharSequence) webViewCacheModel.vitalsJson) ? webViewCacheModel.vitalsJson : null)
                : null;

        if (jsonString != null) {
            // Vitals are stored as a nested object rather than a string, so text that is not valid
            // JSON throws here.
            jsonObject.put("vtl", new JSONObject(jsonString));
        }

        return jsonObject;
    }
}
