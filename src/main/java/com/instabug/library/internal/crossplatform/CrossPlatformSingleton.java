package com.instabug.library.internal.crossplatform;

/**
 * Stateless marker implementation; INSTANCE is the only instance because the constructor is
 * private.
 */
public final class CrossPlatformSingleton implements CrossPlatform {

    public static final CrossPlatformSingleton INSTANCE = new CrossPlatformSingleton();

    private CrossPlatformSingleton() {
        // Singleton constructor
    }
}
