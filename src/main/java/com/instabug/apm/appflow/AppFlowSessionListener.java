/*
 * Forwards each session change to an app-flow session handler on a background executor. Both the
 * executor and the handler are fetched from their providers at call time.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.di.AppFlowHandlerProvider;
import com.instabug.apm.appflow.di.AppFlowMonitorProvider;
import com.instabug.apm.di.Provider;
import com.instabug.apm.handler.session.SessionListener;
import com.instabug.library.model.common.Session;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;

public final class AppFlowSessionListener implements SessionListener {

    public final Provider executorProvider;
    public final Provider mapperProvider;

    public AppFlowSessionListener(AppFlowHandlerProvider executorProvider, AppFlowMonitorProvider mapperProvider) {
        this.executorProvider = executorProvider;
        this.mapperProvider = mapperProvider;
    }

    @Override
    public void onNewSessionStarted(Session previousSession, Session newSession) {
        ((Executor) executorProvider.invoke()).execute(() -> {
            Function2 sessionHandler = (Function2) mapperProvider.invoke();
            if (sessionHandler != null) {
                sessionHandler.invoke(previousSession, newSession);
            }
        });
    }

}
