/*
 * Each call returns the executor supplied by AppFlowServiceLocator.getExecutor, with no caching in
 * this class.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.di.Provider;

public final class AppFlowHandlerProvider implements Provider {

    @Override
    public Object invoke() {
        AppFlowServiceLocator.INSTANCE.getClass();
        return AppFlowServiceLocator.getExecutor();
    }
}
