/*
 * Capture strategy that starts RequestPermissionActivityLauncher with the activity and the
 * callback; the factory picks it for media projection with type 0.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;

import com.instabug.library.internal.video.RequestPermissionActivityLauncher;

public final class PermissionCapture extends BaseCapture {
    public static final PermissionCapture INSTANCE = new PermissionCapture();

    private PermissionCapture() {
    }

    @Override
    public final void doCapture(Activity actualScreen, MaskingCallback callback) {
        RequestPermissionActivityLauncher.start(actualScreen, false, true, callback);
    }
}
