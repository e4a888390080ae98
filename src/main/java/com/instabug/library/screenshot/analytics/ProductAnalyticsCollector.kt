/*
 * Adds error codes that record a product feature switching from enabled to disabled between
 * configuration changes. On each OnConfigurationChanged it reads the current state of repro steps,
 * screenshots, visual user steps and capture. It counts a code only on an enabled-to-disabled
 * transition and remembers each state for the next event. snapshot uses the common collector's
 * snapshot while repro steps are enabled, or empty analytics otherwise, and then merges the
 * product codes into it. A ResetEvent clears the product codes and sets every remembered state
 * back to enabled.
 */
package com.instabug.library.screenshot.analytics

import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.visualusersteps.ReproConfigurationsProvider
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * This class implements [ScreenshotsAnalyticsHolder]
 * and records, as error codes, the product features (repro steps, screenshots,
 * visual user steps, capture) that get turned off on a configuration change.
 *
 * @param analyticsHolder [ScreenshotsAnalyticsHolder] holding common analytics (capture and drop counts, error codes).
 * @param reproConfigurations [ReproConfigurationsProvider] to read the product configurations.
 */
internal class ProductAnalyticsCollector(
    analyticsHolder: CommonAnalyticsCollector,
    private val reproConfigurations: ReproConfigurationsProvider
) : ScreenshotsAnalyticsHolder,
    Subscriber<AnalyticsEvent> {

    private val analyticsHolder: ScreenshotsAnalyticsHolder = analyticsHolder

    private val productsErrorCodes: LinkedHashMap<String, AtomicInteger> =
        LinkedHashMap<String, AtomicInteger>()

    /**
     * Every remembered state starts as enabled, so a feature that is already off at the first
     * configuration change is counted once.
     */
    private var previousReproStepsEnabled: Boolean = true

    private var previousScreenshotEnabled: Boolean = true

    private var previousVisualStepsEnabled: Boolean = true

    private var previousCaptureEnabled: Boolean = true

    override fun snapshot(): ScreenshotAnalytics {
        // This check reads reproConfigurations, while onEvent reads the repro-steps state from
        // InstabugCore.
        val snapshot = if (reproConfigurations.isReproStepsEnabled()) {
            analyticsHolder.snapshot()
        } else {
            ScreenshotAnalytics()
        }
        // putAll overwrites a common code that has the same key. The snapshot then holds the same
        // AtomicInteger objects as productsErrorCodes.
        snapshot.capturedErrorCodes.putAll(productsErrorCodes)
        return snapshot
    }

    override fun onEvent(event: AnalyticsEvent) {
        if (event is AnalyticsEvent.ScreenshotEvent.OnConfigurationChanged) {
            // Example: the previous state was true and the current one is false, so "587" is
            // counted. If the next event is still false, nothing is added until the feature turns
            // on and off again.
            val isReproStepsEnabled = InstabugCore.isFeatureEnabled("REPRO_STEPS")
            trackFeatureDisabled(
                isEnabled = isReproStepsEnabled,
                errorCode = "587",
                previousStateEnabled = previousReproStepsEnabled
            )
            previousReproStepsEnabled = isReproStepsEnabled

            val isScreenshotsEnabled = reproConfigurations.isScreenshotsEnabled()
            trackFeatureDisabled(
                isEnabled = isScreenshotsEnabled,
                errorCode = if (reproConfigurations.getReproMode() == 1) "5881" else "5882",
                previousStateEnabled = previousScreenshotEnabled
            )
            previousScreenshotEnabled = isScreenshotsEnabled

            // Visual user steps are compared only while screenshots are enabled. The remembered
            // visual state is updated either way, so a turn-off that happens while screenshots are
            // off is never counted.
            if (isScreenshotsEnabled) {
                val isVisualUserStepsEnabled = reproConfigurations.isVisualUserStepsEnabled()
                trackFeatureDisabled(
                    isEnabled = isVisualUserStepsEnabled,
                    errorCode = if (reproConfigurations.getReproMode() == 1) "5861" else "5862",
                    previousStateEnabled = previousVisualStepsEnabled
                )
            }

            previousVisualStepsEnabled = reproConfigurations.isVisualUserStepsEnabled()

            val isCaptureEnabled = reproConfigurations.isCaptureEnabled()
            trackFeatureDisabled(
                isEnabled = isCaptureEnabled,
                errorCode = if (reproConfigurations.getReproMode() == 1) "5851" else "5852",
                previousStateEnabled = previousCaptureEnabled
            )
            previousCaptureEnabled = isCaptureEnabled
        }

        if (event is AnalyticsEvent.ResetEvent) {
            this.productsErrorCodes.clear()
            this.previousReproStepsEnabled = true
            this.previousScreenshotEnabled = true
            this.previousVisualStepsEnabled = true
            this.previousCaptureEnabled = true
        }
    }

    private fun trackFeatureDisabled(
        isEnabled: Boolean,
        errorCode: String,
        previousStateEnabled: Boolean
    ) {
        // Only the true-to-false transition counts; false-to-false and any change to true leave
        // the counts unchanged.
        if (!isEnabled && previousStateEnabled) {
            val count = productsErrorCodes.getOrPut(errorCode) { AtomicInteger() }
            count.incrementAndGet()
        }
    }
}
