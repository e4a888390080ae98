/*
 * Counts screenshot captures, drops and occurrences of each error code in a single
 * ScreenshotAnalytics instance, which onEvent mutates and snapshot copies. A snapshot gets new
 * AtomicIntegers holding the current values, so later events do not change a snapshot already
 * returned. A ResetEvent replaces the instance with an empty one. Any other event, such as
 * OnConfigurationChanged, only writes a debug log.
 */
package com.instabug.library.screenshot.analytics

import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter
import com.instabug.library.screenshot.analytics.ibgthrowables.UnknownScreenshotException
import com.instabug.library.util.InstabugSDKLogger
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Implementation of [ScreenshotsAnalyticsHolder] that collects analytics for
 * screenshot-related events.
 */
internal class CommonAnalyticsCollector : ScreenshotsAnalyticsHolder, Subscriber<AnalyticsEvent> {

    private var analytics: ScreenshotAnalytics = ScreenshotAnalytics()

    override fun snapshot(): ScreenshotAnalytics {
        // Copying values rather than counter references detaches the snapshot, and the map keeps
        // the order in which error codes first arrived.
        val capturedErrorCodes = LinkedHashMap(
            analytics.capturedErrorCodes
                .map { it.key to AtomicInteger(it.value.get()) }
                .toMap()
        )

        return ScreenshotAnalytics(
            _screenShotCaptureCount = AtomicInteger(analytics.screenShotCaptureCount.get()),
            _screenShotDroppedCount = AtomicInteger(analytics.screenShotDroppedCount.get()),
            _capturedErrorCodes = capturedErrorCodes
        )
    }

    override fun onEvent(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.ErrorCodeEvent -> {
                analytics.run {

                    // Code "583" also reports a non-fatal and is then counted like any other code.
                    if (event.errorCode == "583") {
                        NonFatalReporter.reportNonFatal(
                            "Unknown exception happened",
                            0,
                            UnknownScreenshotException()
                        )
                    }

                    // The first occurrence of a code creates a counter at 0, so the increment
                    // below brings it to 1. A second event with the same code brings it to 2.
                    if (!capturedErrorCodes.containsKey(event.errorCode)) {
                        capturedErrorCodes[event.errorCode] = AtomicInteger()
                    }

                    capturedErrorCodes[event.errorCode]?.incrementAndGet()
                }
            }
            is AnalyticsEvent.ScreenshotEvent.CaptureEvent -> analytics.screenShotCaptureCount.incrementAndGet()
            is AnalyticsEvent.ScreenshotEvent.DropEvent -> analytics.screenShotDroppedCount.incrementAndGet()
            is AnalyticsEvent.ResetEvent -> analytics = ScreenshotAnalytics()
            else -> InstabugSDKLogger.d(
                "IBG-Core",
                "CommonAnalyticsCollector tracks all relevant events"
            )
        }
    }
}
