/*
 * Supplies the flow use case made by AppFlowServiceLocator.createFlowUseCase, weakly cached in
 * AppFlowServiceLocator.flowCache and checked again under the ServiceLocator class lock before
 * anything is created.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.Provider;
import com.instabug.apm.di.ServiceLocator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * AppFlow use case factory provider
 */
public final class AppFlowUseCaseFactoryProvider implements Provider {

    @Override
    public Object invoke() {

        AppFlowServiceLocator.INSTANCE.getClass();
        Reference reference = AppFlowServiceLocator.flowCache;
        Object obj = null;
        // cached is null both when no reference exists and when its target has been collected;
        // either way the locked path below runs.
        Object cached = reference == null || (obj = reference.get()) == null ? null : obj;
        if (cached == null) {
            synchronized (ServiceLocator.class) {
                Reference reference2 = AppFlowServiceLocator.flowCache;
                if (reference2 == null || (obj = reference2.get()) == null) {
                    Object flowUseCase = AppFlowServiceLocator.createFlowUseCase();
                    // Null from the factory is returned without caching.
                    if (flowUseCase != null) {
                        AppFlowServiceLocator.flowCache = new WeakReference(flowUseCase);
                    }
                    obj = flowUseCase;
                }
            }

            cached = obj;
        }
        return (AppFlowUseCase) cached;
    }
}
