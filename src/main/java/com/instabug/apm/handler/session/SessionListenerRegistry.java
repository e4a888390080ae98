package com.instabug.apm.handler.session;

import com.instabug.apm.di.ServiceLocator;

public abstract class SessionListenerRegistry {

    /**
     * Casts the store to SessionListenerStoreImpl; adding the same listener again has no effect.
     */
    public static void addListener(SessionListener listener) {
        ((SessionListenerStoreImpl) ServiceLocator.getSessionListenerStore()).listeners.add(listener);
    }
}
