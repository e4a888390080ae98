/*
 * Bridges session-data readiness callbacks to the app-flow handler through a ReadinessTask run on
 * the executor. The task writes its outcome back into this object's changed flag, which isReady()
 * reports.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import com.instabug.apm.common.concurrent.OrderedExecutorUtils;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessListener;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * Asks the handler on the executor which of the given sessions are not ready yet
 * and clears their readiness flag; waits for that task to finish.
 */
public final class AppFlowReadinessChecker implements SessionDataReadinessListener {

    public final AppFlowStateHandler readinessHandler;
    public final ExecutorService executor;
    /**
     * Set to true by ReadinessTask once any session comes back as not ready. No code in this class
     * resets it, so isReady() stays true after that.
     */
    public boolean changed = false;

    public AppFlowReadinessChecker(ExecutorService executor, AppFlowStateHandler handler) {
        this.executor = executor;
        this.readinessHandler = handler;
    }

    @Override
    public void onDataReady(LinkedHashMap sessions) {
        Object con;
        try {
            // get() blocks the calling thread until the task finishes. Any throwable from submit,
            // the wait or the task is caught and turned into a failure value.
            con = executor.submit(new ReadinessTask(
                    AppFlowReadinessChecker.this,
                    sessions)
            ).get();
        } catch (Throwable th) {
            con = ResultKt.createFailure(th);
        }
        // Only a caught throwable produces a failure here. It is logged and not rethrown, so
        // onDataReady does not propagate errors.
        Throwable a2 = con instanceof Result.Failure ? ((Result.Failure) con).exception : null;
        if (a2 != null) {
            OrderedExecutorUtils.logExecutorError(a2);
        }
    }

    @Override
    public boolean isReady() {
        return changed;
    }
}
