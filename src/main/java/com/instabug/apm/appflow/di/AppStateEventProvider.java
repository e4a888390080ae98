/*
 * Returns the AppStateDispatcher's last recorded AppStateEvent, read inside a block synchronized
 * on that dispatcher; each call reads it afresh and nothing is cached.
 */
package com.instabug.apm.appflow.di;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.di.Provider;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.library.core.eventbus.AppStateEvent;

public final class AppStateEventProvider implements Provider {
    @Override
    public Object invoke() {
        AppStateEvent it;
        AppStateDispatcher appStateDispatcher = ServiceLocator.getAppStateDispatcher();
        synchronized (appStateDispatcher) {
            it = appStateDispatcher.lastEvent;
        }
        return it;
    }

}
