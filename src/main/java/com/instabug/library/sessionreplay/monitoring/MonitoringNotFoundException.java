package com.instabug.library.sessionreplay.monitoring;

/**
 * Thrown when the requested item does not exist.
 */
public final class MonitoringNotFoundException extends Exception {

    public MonitoringNotFoundException(String message) {
        // Same suffix rule as SessionNotFoundException; a null message throws
        // NullPointerException.
        super(message.concat(" Doesn't exist."));
    }
}
