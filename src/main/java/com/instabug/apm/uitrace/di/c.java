/*
 * Returns f.i() unchanged, calling it while holding the lock on f.class that the sibling providers
 * also take.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.d;
import com.instabug.apm.di.f;

public final class c implements d {
    @Override
    public final Object invoke() {
        com.instabug.apm.handler.uitrace.customuitraces.b customUiTraceHandler;
        synchronized (f.class) {
            customUiTraceHandler = f.i();
        }
        return customUiTraceHandler;
    }
}
