/*
 * Returns whatever AppFlowServiceLocator.getReadinessManager gives, fetching it again on each call
 * with no caching here.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.di.Provider;

public final class AppFlowDefaultProvider implements Provider {
    @Override
    public Object invoke() {
        AppFlowServiceLocator.INSTANCE.getClass();
        return AppFlowServiceLocator.getReadinessManager();
    }
}
