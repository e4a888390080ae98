/*
 * Holds only a single shared instance and has no state or behaviour.
 */
package com.instabug.library.screenshot.instacapture;

public final class CaptureHolder {
    public static final CaptureHolder INSTANCE = new CaptureHolder();

    private CaptureHolder() {
    }
}
