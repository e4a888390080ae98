/*
 * Declares no methods; ViewRectCollector implements it, and Instance supplies one shared object.
 */
package com.instabug.library.screenshot.instacapture;

public interface CaptureDefaults {
    public static final Instance INSTANCE = Instance.INSTANCE;

    public static final class Instance {
        public static final Instance INSTANCE = new Instance();

        private Instance() {
        }
    }
}
