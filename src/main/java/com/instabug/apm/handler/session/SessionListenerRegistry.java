package com.instabug.apm.handler.session;

import com.instabug.apm.di.ServiceLocator;

public abstract class SessionListenerRegistry {

    /**
     * Adds to the SDK's listener store (a set), so adding the same listener again has no effect.
     */
    public static void addListener(SessionListener listener) {
        ServiceLocator.getSessionListenerStore().a(listener);
    }
}
