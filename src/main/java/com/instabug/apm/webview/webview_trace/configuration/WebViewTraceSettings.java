/*
 * Contract for reading and writing the WebView tracing settings: the feature flag, request and
 * store limits, callback threshold in milliseconds, partial-view options and a reset. The
 * partial-view percentage has a setter but no getter.
 */
package com.instabug.apm.webview.webview_trace.configuration;

public interface WebViewTraceSettings {

    boolean isFeatureEnabled();

    void setFeatureEnabled(boolean enabled);

    int getRequestLimit();

    void setRequestLimit(int limit);

    int getStoreLimit();

    void setStoreLimit(int limit);

    int getMaxCallbackThresholdMs();

    void setMaxCallbackThresholdMs(int thresholdMs);

    boolean isPartialViewEnabled();

    void setPartialViewEnabled(boolean isEnabled);

    void setPartialViewPercentage(float percentage);

    void reset();
}
