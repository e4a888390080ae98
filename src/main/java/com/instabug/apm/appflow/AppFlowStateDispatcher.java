/*
 * Relays app state transitions to two app-flow use cases on an executor, resolving each use case
 * from its provider inside the task.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appStateDispacher.AppStateEventPair;
import com.instabug.apm.appStateDispacher.AppStateListener;
import com.instabug.apm.appflow.di.AppFlowConfigUseCaseProvider;
import com.instabug.apm.appflow.di.AppFlowTraceUseCaseProvider;
import com.instabug.apm.di.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function1;

public final class AppFlowStateDispatcher implements AppStateListener {

    public final Provider sessionProvider;
    public final Provider eventProvider;

    public final Executor executor;

    public AppFlowStateDispatcher(AppFlowConfigUseCaseProvider sessionProvider, AppFlowTraceUseCaseProvider eventProvider, ExecutorService executor) {
        this.sessionProvider = sessionProvider;
        this.eventProvider = eventProvider;
        this.executor = executor;
    }

    @Override
    public void onAppStateChanged(AppStateEventPair appStateEventPair) {
        // Both use cases run in the same task in a fixed order, the session use case first and
        // then the event use case. A null from either provider skips only that use case.
        Runnable runnable = () -> {
            Function1 sessionUseCase = (Function1) sessionProvider.invoke();
            if (sessionUseCase != null) {
                sessionUseCase.invoke(appStateEventPair);
            }
            Function1 eventUseCase = (Function1) eventProvider.invoke();
            if (eventUseCase != null) {
                eventUseCase.invoke(appStateEventPair);
            }
        };
        // The transition is handled asynchronously, so onAppStateChanged returns before either use
        // case runs.
        executor.execute(runnable);
    }

}
