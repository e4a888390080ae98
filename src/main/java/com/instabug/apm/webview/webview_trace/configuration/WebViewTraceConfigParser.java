/*
 * Reads the WebView trace section of a feature configuration and writes its values into the
 * settings. parseConfiguration looks for "ui" and then "webviews" inside it. When either is
 * missing, it logs an error and resets. Otherwise applySettings writes each value, and any
 * throwable it raises is caught and handed to d.B. reset only delegates to the settings.
 */
package com.instabug.apm.webview.webview_trace.configuration;

import androidx.media3.exoplayer.drm.d;

import com.instabug.apm.configuration.ConfigurationListener;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InstabugApmLogger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONObject;

public final class WebViewTraceConfigParser implements ConfigurationListener {

    public final WebViewTraceSettings settings;

    public WebViewTraceConfigParser(WebViewTraceSettings settings) {
        this.settings = settings;
    }

    @Override
    public void parseConfiguration(JSONObject featureJsonObject) {
        final JSONObject uiJsonObject = featureJsonObject.optJSONObject("ui");
        final JSONObject resultObject;
        if (uiJsonObject != null) {
            resultObject = uiJsonObject.optJSONObject("webviews");
        } else {
            resultObject = null;
        }

        // Both levels must be present; a configuration without "ui" ends in the same reset as one
        // without "webviews".
        if (resultObject != null) {
            Object outcome;
            try {
                Result.Companion companion = Result.Companion;

                applySettings(resultObject);
                outcome = Unit.INSTANCE;
            } catch (Throwable throwable) {
                Result.Companion companion = Result.Companion;

                outcome = ResultKt.createFailure(throwable);
            }

            Throwable failure = Result.a(outcome);
            if (failure != null) {
                d.B(null, failure, 0, failure, "IBG-Core", failure);
            }
        } else {
            ServiceLocator.getApmLogger();
            InstabugApmLogger.logSdkError(
                    "Can't parse WebViews configurations, object is null."
            );
            reset();
        }
    }

    public void applySettings(JSONObject webViewTraceJson) {
        // If the "enabled" toggle is missing, the feature defaults to disabled.
        boolean isEnabled = webViewTraceJson.optBoolean("enabled", false);
        settings.setFeatureEnabled(isEnabled);

        // Limits and partial-view values are written only when the feature is enabled. For
        // example, {"enabled": true} alone stores 200, 1000, 2000 ms, false and 0.75.
        if (isEnabled) {
            settings.setRequestLimit(webViewTraceJson.optInt("limit_per_request", 200));
            settings.setStoreLimit(webViewTraceJson.optInt("store_limit", 1000));
            settings.setMaxCallbackThresholdMs(webViewTraceJson.optInt("max_callback_threshold_ms", 2000));

            settings.setPartialViewEnabled(webViewTraceJson.optBoolean("partial_enabled", false));
            settings.setPartialViewPercentage((float) webViewTraceJson.optDouble("partial_percentage", 0.75));
        } else {
            // This runs after the enabled flag has already been written as false, so every
            // setting, including that flag, is cleared together.
            reset();
        }
    }

    @Override
    public void reset() {
        settings.reset();
    }
}
