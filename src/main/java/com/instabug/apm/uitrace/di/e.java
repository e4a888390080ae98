/*
 * Lazily builds a powermanagement.c from a Context, caches it in f.G and returns it, all while
 * holding the lock on f.class.
 */
package com.instabug.apm.uitrace.di;

import android.content.Context;

import com.instabug.apm.di.d;
import com.instabug.apm.di.f;

public final class e implements d {
    @Override
    public final Object invoke() {
        com.instabug.apm.util.powermanagement.c batteryLevelMonitor;
        synchronized (f.class) {
            if (f.G == null) {
                final Context context = f.g();
                // Without a Context nothing is cached, so null is returned and the next call tries
                // again.
                if (context != null) {
                    f.G = new com.instabug.apm.util.powermanagement.c(context);
                }
            }
            batteryLevelMonitor = f.G;
        }
        return batteryLevelMonitor;
    }
}
