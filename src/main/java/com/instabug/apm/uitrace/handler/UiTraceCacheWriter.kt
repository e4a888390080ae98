package com.instabug.apm.uitrace.handler

import com.instabug.apm.cache.handler.session.SessionCache
import com.instabug.apm.cache.handler.uitrace.UiTraceCache
import com.instabug.apm.cache.model.UiTraceCacheModel
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InstabugApmLogger

/**
 * Writes [UiTraceCacheModel]s to the cache and keeps their sessions' UI trace data in sync.
 */
internal class UiTraceCacheWriter(
    private val uiTraceCache: UiTraceCache,
    private val sessionCache: SessionCache,
    private val configuration: ApmConfiguration,
    private val logger: InstabugApmLogger
) : TraceCompletionHandler {

    override fun deleteAll() {
        uiTraceCache.deleteAll()
        // The session cache is flushed along with the UI trace rows.
        sessionCache.flush()
    }

    override fun update(cacheModel: UiTraceCacheModel) {
        // flag 1 marks a trace that is already cached
        val updated = if (!cacheModel.hasFlag(1)) {
            insert(cacheModel)
            cacheModel.hasFlag(1)
        } else if (cacheModel.uuid != null) {
            uiTraceCache.update(cacheModel)
        } else {
            logger.logSdkError("UITrace was not updated. APM session is null")
            false
        }

        if (updated) {
            // flag 4 marks a trace whose session was found in the cache
            if (cacheModel.hasFlag(1) && !cacheModel.hasFlag(4)) {
                val uuid = cacheModel.uuid
                if (uuid != null) {
                    if (sessionCache.hasSession(uuid)) {
                        // OR keeps the existing bits. For example, flags 1 becomes 5.
                        cacheModel.flags = (cacheModel.flags.toInt() or 4).toByte()
                    }

                    // Removes the session's finished UI traces beyond the allowed count
                    removeOutliers(
                        uuid,
                        configuration.sessionTimeout.toLong()
                    )

                    // Removes unfinished UI traces of other sessions
                    uiTraceCache.removeNonRelativeCapturedUiTraces(uuid)

                    // Keeps only the latest UI traces in cache
                    uiTraceCache.removeSentUITraces(configuration.anrTimeout)
                }
            }
        } else {
            logger.logSdkError("Session meta data was not updated. Failed to update UITrace")
        }
    }

    override fun insert(uiTraceCacheModel: UiTraceCacheModel) {
        // Nothing is inserted when uuid is null or the model is already flagged as cached; -1 then
        // stands for "not inserted", so the flag stays unset.
        val insertedId = uiTraceCacheModel.takeIf { it.uuid != null }?.takeUnless {
            it.hasFlag(1)
        }?.let { uiTraceCache.insert(it) } ?: -1L

        if (insertedId != -1L) {
            uiTraceCacheModel.flags = (uiTraceCacheModel.flags.toInt() or 1).toByte()
        }
    }

    override fun resetDropDurations() {
        uiTraceCache.resetDropDurations()
        // Durations are reset before duplicates are removed.
        uiTraceCache.deleteDuplicateUiTraces()
    }

    /**
     * Returns an integer representing the number of UI traces removed .
     */
    private fun removeOutliers(uuid: String, maxUITraces: Long): Int {
        val maxOrOinactiveUITraces = uiTraceCache.getMaxOrOinactiveUITraces(
            uuid,
            maxUITraces
        )

        // The session is touched only when traces were actually removed; a count of 0 leaves it as
        // is.
        if (maxOrOinactiveUITraces > 0) {
            sessionCache.updateCoreSessionVersion(maxOrOinactiveUITraces, uuid)
        }
        return maxOrOinactiveUITraces
    }
}
