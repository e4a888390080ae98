/*
 * Caps the app-flow events attached to a cached session at the configured request limit.
 * trimToLimit fetches the session's events from the state handler, keeps the newest by start time
 * when over the limit, records total and dropped counts in the metadata, then assigns the result
 * to the entry.
 */
package com.instabug.apm.appflow

import com.instabug.apm.appflow.configuration.AppFlowConfig
import com.instabug.apm.appflow.configuration.AppFlowConfigProvider
import com.instabug.apm.appflow.handler.AppFlowStateHandler
import com.instabug.apm.appflow.model.AppFlowEvent
import com.instabug.apm.cache.model.SessionEntry
import com.instabug.apm.networking.mapping.sessions.SessionModelUpdater

internal class AppFlowSessionUpdater(
    private val sessionHandler: AppFlowStateHandler,
    private val configuration: AppFlowConfigProvider
) : SessionModelUpdater {

    class DescendingCountComparator : Comparator<AppFlowEvent> {
        override fun compare(lhs: AppFlowEvent, rhs: AppFlowEvent): Int {
            // Arguments are swapped, ordering events by start time from latest to earliest.
            return compareValues(rhs.startTime, lhs.startTime)
        }
    }

    override fun trimToLimit(sessionCacheModel: SessionEntry, sessionId: String) {
        val retainedFlowEvents = sessionHandler.getFlowEvents(sessionId)
        // The provider must be an AppFlowConfig at runtime, or this cast throws
        // ClassCastException.
        val requestLimit = (configuration as AppFlowConfig).requestLimit
        val trimmedFlowEvents =
            if (retainedFlowEvents.size > requestLimit) {
                retainedFlowEvents.sortedWith(DescendingCountComparator())
                    .take(requestLimit)
            } else {
                retainedFlowEvents
            }

        val metadata = sessionCacheModel.metadata
        if (metadata != null) {
            val acceptedCount = trimmedFlowEvents.size
            val observedCount = retainedFlowEvents.size
            // If event(s) are dropped, update metadata accordingly to
            // include the count of discarded events
            if (acceptedCount < observedCount) {
                metadata.appFlowsTotalCount = observedCount.toLong()
                metadata.appFlowsDroppedCount = observedCount - acceptedCount
            }
        }

        sessionCacheModel.appFlows = trimmedFlowEvents
    }
}
