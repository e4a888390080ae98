// Stand-in for the Mux Data video analytics SDK (not served here): converts physical pixels to density-independent pixels.
package com.mux.android.util;

import android.content.Context;

public class UtilKt {
    public static int a(Context context, int px) {
        if (context == null) {
            return -1;
        }
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(px / density);
    }
}
