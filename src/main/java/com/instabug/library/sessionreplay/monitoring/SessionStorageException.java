/*
 * Abstract base for storage failures that carry a detail string alongside the usual message and
 * cause.
 */
package com.instabug.library.sessionreplay.monitoring;

public abstract class SessionStorageException extends Exception {
    private final String detail;

    public SessionStorageException(String detail, String message, Throwable cause) {
        super(message, cause);
        this.detail = detail;
    }

    public final String getDetail() {
        return this.detail;
    }
}
