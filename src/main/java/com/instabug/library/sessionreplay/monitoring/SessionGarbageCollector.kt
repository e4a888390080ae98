package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.logscollection.GarbageCollector
import com.instabug.library.sessionV3.cache.SessionCache
import com.instabug.library.util.extenstions.InstabugLog

/**
 * Garbage collector to keep the SR monitoring storage clean.
 *
 * It keeps only what's relevant, i.e. the sessions that are still in the sessions cache. Anything else is removed.
 */
internal class SessionGarbageCollector(
    private val sessionCacheManager: SessionCache,
    private val dataStore: SessionMonitoringStore,
) : GarbageCollector {

    override fun invoke() {
        InstabugLog.logVerbose("[Monitoring] Garbage collector running...", "IBG-SR")

        val cachedSessionsIds = sessionCacheManager.querySessions(null, null).map { it.id }
        InstabugLog.logDebug("[Monitoring] Found sessions $cachedSessionsIds in cache", "IBG-SR")

        // Built from the cached ids so that the store drops data of sessions no longer in the
        // sessions cache.
        val dataDropFilter = IrrelevantDirectoryFilter(cachedSessionsIds)
        dataStore.delete(dataDropFilter)
    }
}
