/*
 * Keeps one ScreenLoadingWrapper per screen name, each holding a fresh metric handler from the
 * factory, and collects timing captures into it. A wrapper leaves the map when startScreen is
 * called for the same name, or when stop() flushes everything. In both cases its snapshot is
 * written to the UI-trace cache only if the validator accepts it.
 */
package com.instabug.apm.screenloading.repo

import com.instabug.apm.cache.handler.uitrace.UiTraceCacheHandler
import com.instabug.apm.model.EventTimeMetricCapture
import com.instabug.apm.screenloading.ScreenLoadingHandlerFactory
import com.instabug.apm.screenloading.validator.AutoCaptureMetricsValidator
import com.instabug.library.util.collections.LimitedLinkedHashmap

internal class ScreenLoadingRepositoryImpl(
    private val factory: ScreenLoadingHandlerFactory,
    private val cacheHandler: UiTraceCacheHandler,
    private val validator: AutoCaptureMetricsValidator
) : ScreenLoadingRepository {

    /**
     * Insertion-ordered map keyed by screen name, sized by AllowedScreensSize (5).
     */
    private val wrappers =
        LimitedLinkedHashmap<String, ScreenLoadingWrapper>(AllowedScreensSize)

    override fun clear() {
        wrappers.clear()
    }

    /**
     * Creates a wrapper only when none exists for the name, so an end without a start still leaves
     * an entry with this timestamp; an existing wrapper is left untouched.
     */
    override fun addScreenEnd(timestamp: Long, screenName: String) {
        if (wrappers[screenName] == null)
            addScreenStart(timestamp, screenName)
    }

    override fun addScreenLoadingCapture(screenName: String, timeMetric: EventTimeMetricCapture) {
        wrappers[screenName]?.uiLoadingMetricHandler?.let {
            // Slot 9 is set only while it is still a placeholder, so the first capture wins and
            // later ones are ignored.
            if (it.isPlaceholder(9))
                it.setCapture(9, timeMetric)
        }
    }

    override fun addScreenLoadingMetric(
        screenName: String,
        timeMetric: EventTimeMetricCapture,
        index: Int
    ) {
        wrappers[screenName]?.uiLoadingMetricHandler?.setCapture(index, timeMetric)
    }

    private fun persistWrapper(wrapper: ScreenLoadingWrapper) {
        wrapper.uiLoadingMetricHandler.getSnapshot()?.let {
            if (validator.isValid(it))
                cacheHandler.persist(it, wrapper.uiTraceId)
        }
    }

    /**
     * Any earlier wrapper for this name is persisted before removal, so its collected metrics are
     * saved rather than silently lost.
     */
    override fun startScreen(screenName: String) {
        wrappers[screenName]?.let { persistWrapper(it) }
        wrappers.remove(screenName)
    }

    /**
     * Replaces any existing wrapper for the name without persisting it.
     */
    override fun addScreenStart(timestamp: Long, screenName: String) {
        wrappers.put(
            screenName,
            ScreenLoadingWrapper(factory.create(), timestamp)
        )
    }

    override fun stop() {
        wrappers.entries.forEach { persistWrapper(it.value) }
        wrappers.clear()
    }

    companion object {
        const val AllowedScreensSize = 5
    }
}
