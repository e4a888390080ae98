/*
 * Returns com.instabug.apm.di.f.q() directly, with no caching or locking here.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.d;

public final class i implements d {
    @Override
    public final Object invoke() {
        return com.instabug.apm.di.f.q();
    }
}
