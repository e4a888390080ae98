/*
 * Strategy for capturing an activity's screen and reporting a bitmap or a Throwable through
 * MaskingCallback; Instance is a shared singleton.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

public interface ScreenshotCapturer {
    public static final Instance INSTANCE = Instance.INSTANCE;

    void capture(Activity actualScreen, MaskingCallback callback);

    public static final class Instance {
        public static final Instance INSTANCE = new Instance();

        private Instance() {
        }
    }
}
