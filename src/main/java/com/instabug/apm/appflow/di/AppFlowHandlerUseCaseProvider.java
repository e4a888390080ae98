/*
 * Supplies a ResetHandlerAction wrapping the flow handler, weakly cached in
 * AppFlowServiceLocator.readinessCache, a field owned by the locator rather than by this class.
 * The cache is read once without a lock and checked again under the ServiceLocator class lock
 * before a new action is built.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.appflow.usecases.ResetHandlerAction;
import com.instabug.apm.di.Provider;
import com.instabug.apm.di.ServiceLocator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AppFlowHandlerUseCaseProvider implements Provider {


    /**
     * Holds no state; all caching lives in AppFlowServiceLocator.
     */
    public AppFlowHandlerUseCaseProvider() {

    }


    @Override
    public Object invoke() {
        AppFlowStateHandler handler;
        AppFlowServiceLocator.INSTANCE.getClass();
        Reference reference = AppFlowServiceLocator.readinessCache;
        Object obj = null;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.class) {
                Reference reference2 = AppFlowServiceLocator.readinessCache;
                if (reference2 == null || (obj = reference2.get()) == null) {
                    handler = AppFlowServiceLocator.getFlowHandler();
                    ResetHandlerAction resetHandlerAction = null;
                    // Without a handler, no action is built, null is returned and the cache keeps
                    // its old value, so the next call retries.
                    if (handler != null) {
                        resetHandlerAction = new ResetHandlerAction(handler);
                    }
                    if (resetHandlerAction != null) {
                        AppFlowServiceLocator.readinessCache = new WeakReference(resetHandlerAction);
                    }
                    obj = resetHandlerAction;
                }
            }
        }
        return (AppFlowUseCase) obj;
    }
}
