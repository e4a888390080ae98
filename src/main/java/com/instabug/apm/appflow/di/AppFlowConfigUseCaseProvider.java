/*
 * Supplies the ConfigGatedEnableAction built from the flow handler and the app flow configuration,
 * reusing one instance while something else still holds it. The cache is a weak reference checked
 * once without a lock and again while holding the ServiceLocator class lock. Since it is only
 * written under that lock, concurrent callers build at most one instance per empty cache.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.configuration.AppFlowConfigProvider;
import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.appflow.usecases.ConfigGatedEnableAction;
import com.instabug.apm.di.Provider;
import com.instabug.apm.di.ServiceLocator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AppFlowConfigUseCaseProvider implements Provider {

    /**
     * The reference is weak, so the cached action can be collected once no caller holds it; the
     * next invoke then builds a new one.
     */
    private static volatile Reference configGatedEnableActionCache;


    @Override
    public Object invoke() {
        AppFlowStateHandler handler;
        AppFlowConfigProvider appFlowConfiguration;
        AppFlowServiceLocator.INSTANCE.getClass();
        Reference reference = configGatedEnableActionCache;
        Object obj = null;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.class) {
                Reference reference2 = configGatedEnableActionCache;
                if (reference2 == null || (obj = reference2.get()) == null) {
                    handler = AppFlowServiceLocator.getFlowHandler();
                    ConfigGatedEnableAction configGatedEnableAction = null;
                    // When either the handler or the configuration is null, nothing is built or
                    // cached and null is returned, so a later call tries again.
                    if (handler != null && (appFlowConfiguration = AppFlowServiceLocator.getAppFlowConfiguration()) != null) {
                        configGatedEnableAction = new ConfigGatedEnableAction(handler, appFlowConfiguration);
                    }
                    if (configGatedEnableAction != null) {
                        configGatedEnableActionCache = new WeakReference(configGatedEnableAction);
                    }
                    obj = configGatedEnableAction;
                }
            }
        }
        return (AppFlowUseCase) obj;
    }
}
