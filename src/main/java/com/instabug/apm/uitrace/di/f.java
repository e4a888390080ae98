/*
 * Returns the static field h.h as is, without locking or creating anything.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.d;

public final class f implements d {
    @Override
    public final Object invoke() {
        return h.h;
    }
}
