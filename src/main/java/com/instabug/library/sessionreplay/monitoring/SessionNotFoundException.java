package com.instabug.library.sessionreplay.monitoring;

/**
 * Thrown when the requested item does not exist.
 */
public final class SessionNotFoundException extends Exception {

    public SessionNotFoundException(String message) {
        // Appends " Doesn't exist."; "session-1" becomes "session-1 Doesn't exist.". A null
        // message throws NullPointerException.
        super(message.concat(" Doesn't exist."));
    }
}
