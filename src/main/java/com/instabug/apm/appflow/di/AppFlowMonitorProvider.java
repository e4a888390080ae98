/*
 * Supplies the session readiness use case created by
 * AppFlowServiceLocator.createSessionReadinessUseCase. It keeps that use case in a weak cache
 * private to this class and checks the cache again under the ServiceLocator class lock before
 * creating another.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.di.Provider;
import com.instabug.apm.di.ServiceLocator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AppFlowMonitorProvider implements Provider {
    private static volatile Reference sessionReadinessCache;

    @Override
    public Object invoke() {
        AppFlowServiceLocator.INSTANCE.getClass();
        Reference reference = sessionReadinessCache;
        Object useCase = null;
        if (reference == null || (useCase = reference.get()) == null) {
            synchronized (ServiceLocator.class) {
                Reference reference2 = sessionReadinessCache;
                if (reference2 == null || (useCase = reference2.get()) == null) {
                    useCase = AppFlowServiceLocator.createSessionReadinessUseCase();
                    // A null result is returned as is and not cached, so creation is attempted
                    // again on the next call.
                    if (useCase != null) {
                        sessionReadinessCache = new WeakReference(useCase);
                    }
                }
            }
        }
        return (AppFlowUseCase) useCase;
    }

}
