/*
 * Exposes stored session replay monitoring data to the session reporting layer. Collecting reads
 * the stored metrics for the requested ids from the monitoring store, maps each record to JSON and
 * tags it "sra". Dropping deletes the same ids' data from the store. Both operations select
 * matching spans through a SpanIdsSelector built from the given ids.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.SpanIdsSelector
import com.instabug.library.model.v3Session.IBGSessionData
import com.instabug.library.sessionV3.providers.FeatureSessionDataController
import com.instabug.library.util.extenstions.InstabugLog

import java.util.concurrent.ExecutionException

import org.json.JSONObject

class SessionReplayDataController(
    private val dataStore: SessionMonitoringStore,
    private val sessionDataMapper: MonitoringDataMapper
) : FeatureSessionDataController {
    /**
     * Collect session data for the given sessions and return a map of session id to feature session
     * data.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    override fun collectSessionsData(sessionIds: List<String>): Map<String, IBGSessionData> {
        InstabugLog.logDebug("[Monitoring] Collecting session data for sessions $sessionIds", "IBG-SR")
        val parser = SessionMetricsParser()
        val filter = SpanIdsSelector(sessionIds)
        // get() blocks until the store's retrieval finishes, and its interruption or failure
        // surfaces as the declared exceptions.
        val sessionsInfo = dataStore.retrieve(parser, filter).get().toMutableList()

        val sessionData = mutableMapOf<String, IBGSessionData>()
        for (info in sessionsInfo) {
            val mappedInfo = sessionDataMapper.map(info)
            // The cast throws if the mapper returns anything other than a JSONObject.
            val ibgSessionData = IBGSessionData("sra", mappedInfo as JSONObject)
            // A repeated session id overwrites the earlier entry, so the result holds at most one
            // entry per id.
            sessionData[info.sessionId] = ibgSessionData
        }

        return sessionData
    }

    /**
     * Tell the controller to drop the given sessions data.
     */
    override fun dropSessionsData(sessionIds: List<String>) {
        InstabugLog.logDebug("[Monitoring] Dropping session data for sessions $sessionIds", "IBG-SR")
        val filter = SpanIdsSelector(sessionIds)
        return dataStore.delete(filter)
    }
}
