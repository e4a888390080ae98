/*
 * Answers for an input timestamp by delegating to AppFlowStateHandler.isFlowWithinWindow, but only
 * when the current app state event is a background one.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.di.AppStateEventProvider;
import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import com.instabug.apm.di.Provider;
import com.instabug.library.core.eventbus.AppStateEvent;

public final class AppFlowStateUseCase implements AppFlowUseCase {
    public final AppFlowStateHandler stateHandler;
    public final Provider appStateEventProvider;

    public AppFlowStateUseCase(AppStateEventProvider provider, AppFlowStateHandler handler) {
        this.appStateEventProvider = provider;
        this.stateHandler = handler;
    }

    @Override
    public final Object invoke(Object timestamp) {
        // The input must be a Number; anything else throws ClassCastException.
        long tmp0 = ((Number) timestamp).longValue();
        AppStateEvent appStateEvent = (AppStateEvent) this.appStateEventProvider.invoke();
        // A foreground event, a null event or any other type returns false without consulting the
        // handler.
        if (appStateEvent instanceof AppStateEvent.BackgroundAppStateEvent) {
             return this.stateHandler.isFlowWithinWindow(((AppStateEvent.BackgroundAppStateEvent) appStateEvent).getTimeStampMillis(), tmp0);
        }
       return false;
    }
}
