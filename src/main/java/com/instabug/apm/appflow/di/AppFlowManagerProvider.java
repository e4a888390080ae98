/*
 * Builds a new AppFlowStateDispatcher on every call, wiring fresh trace and config use case
 * providers with the locator's executor; nothing is cached.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appflow.AppFlowStateDispatcher;
import com.instabug.apm.di.Provider;

public final class AppFlowManagerProvider implements Provider {

    @Override
    public Object invoke() {
        AppFlowServiceLocator.INSTANCE.getClass();
        return new AppFlowStateDispatcher(new AppFlowTraceUseCaseProvider(), new AppFlowConfigUseCaseProvider(), AppFlowServiceLocator.getExecutor());
    }

}
