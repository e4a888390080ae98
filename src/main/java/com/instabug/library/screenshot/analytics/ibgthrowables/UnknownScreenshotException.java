/*
 * Checked exception that always carries the same fixed message and no cause.
 */
package com.instabug.library.screenshot.analytics.ibgthrowables;

public final class UnknownScreenshotException extends Exception {
    public UnknownScreenshotException() {
        super("An error happened due to unknown exception");
    }
}
