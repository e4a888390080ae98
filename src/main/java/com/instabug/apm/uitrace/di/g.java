/*
 * Returns the factory built by h.a(), which is kept only through a weak reference in h.g and is
 * rebuilt whenever that reference is unset or cleared.
 */
package com.instabug.apm.uitrace.di;

import com.instabug.apm.di.d;
import com.instabug.library.factory.ParameterizedFactory;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class g implements d {
    @Override
    public final Object invoke() {
        Reference reference = h.g;
        ParameterizedFactory parameterizedFactory = reference != null ? (ParameterizedFactory) reference.get() : null;
        if (parameterizedFactory == null) {
            synchronized (com.instabug.apm.di.f.class) {
                Reference reference2 = h.g;
                parameterizedFactory = reference2 != null ? (ParameterizedFactory) reference2.get() : null;
                // Checked again under the lock so callers that raced past the first check do not
                // build a second factory.
                if (parameterizedFactory == null) {
                    parameterizedFactory = h.a();
                    // Because the reference is weak, the factory can be collected once callers
                    // drop it.
                    h.g = new WeakReference(parameterizedFactory);
                }
            }
        }
        return parameterizedFactory;
    }
}
