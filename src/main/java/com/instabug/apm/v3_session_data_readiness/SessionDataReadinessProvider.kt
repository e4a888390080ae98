package com.instabug.apm.v3_session_data_readiness

import com.instabug.library.sessionV3.providers.FeatureSessionLazyDataProvider
import java.util.Collections
import java.util.WeakHashMap

/**
 * A [FeatureSessionLazyDataProvider] for V3 sessions.
 *
 * Dispatches readiness queries to all [SessionDataReadinessListener]s held in [sessionListeners].
 */
class SessionDataReadinessProvider : FeatureSessionLazyDataProvider {

    /**
     * Listeners are held weakly; iterating requires synchronizing on this set, as synchronizedSet
     * demands.
     */
    val sessionListeners = Collections.synchronizedSet(
        Collections.newSetFromMap(WeakHashMap<SessionDataReadinessListener, Boolean>())
    )

    /**
     * Implements the [FeatureSessionLazyDataProvider] contract.
     *
     * It creates a new [SessionDataReadinessState] for each session ID and passes it to
     * all registered listeners. After dispatching, it translates the results of the states
     * into the [Map<String, Boolean>] format required by the SDK core.
     *
     * @param sessionIds A list of session IDs to be queried.
     * @return A map where each key is a session ID and the value is true if the data is ready,
     * otherwise false.
     */
    override fun isDataReady(sessionIds: List<String>): Map<String, Boolean> {
        // One state per session ID; duplicate IDs collapse into a single entry.
        val stateMap = sessionIds.associateWithTo(LinkedHashMap()) { SessionDataReadinessState() }

        synchronized(sessionListeners) {
            sessionListeners.forEach { listener ->
                listener.onDataReady(stateMap)
            }
        }

        // Results are read only after every listener has run; an empty ID list yields an empty
        // map.
        return stateMap.mapValues { it.value.ready }
    }
}
