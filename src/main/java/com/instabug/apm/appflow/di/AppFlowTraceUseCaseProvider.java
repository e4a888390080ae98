/*
 * Supplies the AppStateChangeAction that combines the flow handler with the app flow
 * configuration, weakly cached in AppFlowServiceLocator.appStateChangeActionCache. A lock-free
 * read is tried first. On a miss, the cache is read again under the ServiceLocator class lock, and
 * only then is a new action built, so a live instance another thread stored meanwhile is reused.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.configuration.AppFlowConfigProvider;
import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.appflow.usecases.AppStateChangeAction;
import com.instabug.apm.di.Provider;
import com.instabug.apm.di.ServiceLocator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AppFlowTraceUseCaseProvider implements Provider {


    @Override
    public Object invoke() {
        AppFlowStateHandler handler;
        AppFlowConfigProvider appFlowConfiguration;
        AppFlowServiceLocator.INSTANCE.getClass();
        Reference reference = AppFlowServiceLocator.appStateChangeActionCache;
        Object obj = null;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.class) {
                Reference reference2 = AppFlowServiceLocator.appStateChangeActionCache;
                if (reference2 == null || (obj = reference2.get()) == null) {
                    handler = AppFlowServiceLocator.getFlowHandler();
                    AppStateChangeAction appStateChangeAction = null;
                    // Both the handler and the configuration must be non-null; the configuration
                    // is not even fetched when the handler is null, and a null result is returned
                    // uncached so the next call tries again.
                    if (handler != null && (appFlowConfiguration = AppFlowServiceLocator.getAppFlowConfiguration()) != null) {
                        appStateChangeAction = new AppStateChangeAction(handler, appFlowConfiguration);
                    }
                    if (appStateChangeAction != null) {
                        AppFlowServiceLocator.appStateChangeActionCache = new WeakReference(appStateChangeAction);
                    }
                    obj = appStateChangeAction;
                }
            }
        }
        return (AppFlowUseCase) obj;
    }
}
