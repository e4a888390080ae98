package com.instabug.apm.di;

import com.instabug.apm.handler.session.f;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;

/**
 * The APM locator the APM files call by name. It answers from the SDK's own APM locator (kept
 * under a minified name, {@link i}), so both share one set of instances.
 */
public final class ServiceLocator {

    private ServiceLocator() {
    }

    public static DatabaseManager getDatabaseManager() {
        return i.P();
    }

    /** The SDK's store of session listeners, the one its session handler notifies. */
    public static f getSessionListenerStore() {
        return i.G0();
    }

    /** Loads the SDK's APM locator, so that its static set-up has run before it is used. */
    public static void initialize() {
        i.I();
    }
}
