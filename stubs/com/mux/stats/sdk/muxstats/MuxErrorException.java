// Stand-in for the Mux Data video analytics SDK (not served here): a playback error with its code, message and context.
package com.mux.stats.sdk.muxstats;

public class MuxErrorException extends Exception {
    private final int code;
    private final String context;

    public MuxErrorException(int code, String message, String context) {
        super(message);
        this.code = code;
        this.context = context;
    }

    public int b() {
        return code;
    }

    public String c() {
        return context;
    }
}
