/*
 * Lazily builds a powermanagement.a from a Context, caches it in f.F and returns it, all while
 * holding the lock on f.class.
 */
package com.instabug.apm.uitrace.di;

import android.content.Context;

import com.instabug.apm.di.d;
import com.instabug.apm.di.f;

public final class a implements d {
    @Override
    public final Object invoke() {
        com.instabug.apm.util.powermanagement.a batteryLevelReceiver;
        synchronized (f.class) {
            if (f.F == null) {
                final Context context = f.g();
                // Without a Context nothing is cached, so null is returned and the next call tries
                // again.
                if (context != null) {
                    f.F = new com.instabug.apm.util.powermanagement.a(context);
                }
            }
            batteryLevelReceiver = f.F;
        }
        return batteryLevelReceiver;
    }
}
