// Stand-in for the Mux Data video analytics SDK (not served here): its logger.
package com.mux.stats.sdk.core.util;

import android.util.Log;

public class MuxLogger {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }
}
