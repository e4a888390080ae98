package com.instabug.library.internal.crossplatform;

/**
 * Stateless implementation; INSTANCE is the only instance because the constructor is private.
 */
public final class CrossPlatformSingleton implements CrossPlatform {

    public static final CrossPlatformSingleton INSTANCE = new CrossPlatformSingleton();

    private CrossPlatformSingleton() {
        // Singleton constructor
    }

    /** Passes the notice on to the SDK's own cross-platform notifier. */
    @Override
    public void a() {
        com.instabug.library.internal.crossplatform.a.a.a();
    }
}
