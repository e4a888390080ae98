/*
 * The closed set of events the screenshot analytics collectors receive: error codes, capture, drop
 * and configuration-change signals, and a reset.
 */
package com.instabug.library.screenshot.analytics

internal sealed class AnalyticsEvent {

    class ErrorCodeEvent(val errorCode: String) : AnalyticsEvent()

    sealed class ScreenshotEvent : AnalyticsEvent() {
        object CaptureEvent : ScreenshotEvent()

        object DropEvent : ScreenshotEvent()

        object OnConfigurationChanged : ScreenshotEvent()
    }

    object ResetEvent : AnalyticsEvent()
}
