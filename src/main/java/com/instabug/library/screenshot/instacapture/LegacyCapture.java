/*
 * Capture strategy whose doCapture ignores the activity and starts ScreenshotCaptureStarter with
 * the callback; the factory picks it for media projection with type 1.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.screenshot.capture.ScreenshotCaptureStarter;

public final class LegacyCapture extends BaseCapture {
    public static final LegacyCapture INSTANCE = new LegacyCapture();

    private LegacyCapture() {
    }

    @Override
    public final void doCapture(Activity actualScreen, MaskingCallback callback) {
        ScreenshotCaptureStarter.start(callback);
    }
}
