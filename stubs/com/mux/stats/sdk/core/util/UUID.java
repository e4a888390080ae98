// Stand-in for the Mux Data video analytics SDK (not served here): its random id source.
package com.mux.stats.sdk.core.util;

public class UUID {
    public static String a() {
        return java.util.UUID.randomUUID().toString();
    }
}
