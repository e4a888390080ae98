/*
 * Supplies a ClearFlowsAction wrapping the flow handler, weakly cached in
 * AppFlowServiceLocator.sessionCache. The cache is read once without a lock and again under the
 * ServiceLocator class lock. A new action is built only when both reads find nothing, either
 * because no action was cached or because it has been collected.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.handler.AppFlowStateHandler;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.appflow.usecases.ClearFlowsAction;
import com.instabug.apm.di.Provider;
import com.instabug.apm.di.ServiceLocator;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class AppFlowSyncUseCaseProvider implements Provider {


    @Override
    public Object invoke() {
        ClearFlowsAction clearFlowsAction;
        AppFlowServiceLocator.INSTANCE.getClass();
        Reference reference = AppFlowServiceLocator.sessionCache;
        Object obj = null;
        if (reference == null || (obj = reference.get()) == null) {
            synchronized (ServiceLocator.class) {
                Reference reference2 = AppFlowServiceLocator.sessionCache;
                if (reference2 == null || (obj = reference2.get()) == null) {
                    AppFlowStateHandler flowHandler = AppFlowServiceLocator.getFlowHandler();
                    // With no flow handler, null is returned and the cache is left untouched, so
                    // the next call tries again.
                    if (flowHandler != null) {
                        clearFlowsAction = new ClearFlowsAction(flowHandler);
                    } else {
                        clearFlowsAction = null;
                    }
                    if (clearFlowsAction != null) {
                        AppFlowServiceLocator.sessionCache = new WeakReference(clearFlowsAction);
                    }
                    obj = clearFlowsAction;
                }
            }
        }
        return (AppFlowUseCase) obj;
    }

}
