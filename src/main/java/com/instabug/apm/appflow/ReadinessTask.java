/*
 * Runs on the readiness checker's executor. It passes the session ids to the handler's filterFlows
 * and marks each returned session's readiness state as not ready. It sets the checker's changed
 * flag when that returned list is non-empty.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessState;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ReadinessTask implements Callable {
    public final AppFlowReadinessChecker checker;
    public final Map sessions;

    public ReadinessTask(AppFlowReadinessChecker appFlowReadinessChecker, LinkedHashMap linkedHashMap) {
        this.checker = appFlowReadinessChecker;
        this.sessions = linkedHashMap;
    }

    @Override
    public final Object call() {
        AppFlowReadinessChecker readinessChecker = this.checker;
        AppFlowStateHandler handler = readinessChecker.readinessHandler;
        Map sessionStates = this.sessions;
        // The map's keys are copied into a list, in the map's iteration order, before being handed
        // to the handler.
        List notReadyIds = handler.filterFlows(CollectionsKt.toList(sessionStates.keySet()));
        Unit result;
        // A null from filterFlows leaves every state and the changed flag untouched, and the task
        // returns null instead of Unit.
        if (notReadyIds != null) {
            if (!notReadyIds.isEmpty()) {
                readinessChecker.changed = true;
            }
            Iterator iterator = notReadyIds.iterator();
            while (iterator.hasNext()) {
                SessionDataReadinessState state = (SessionDataReadinessState) sessionStates.get((String) iterator.next());
                // Returned ids that have no entry in the map are skipped.
                if (state != null) {
                    state.ready = false;
                }
            }
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }
}
