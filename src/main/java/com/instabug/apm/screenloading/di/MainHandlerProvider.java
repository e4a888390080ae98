/*
 * Supplies a new Handler bound to the main looper on each call, so work posted to it runs on the
 * UI thread.
 */
package com.instabug.apm.screenloading.di;

import android.os.Handler;
import android.os.Looper;

import com.instabug.apm.di.Provider;

public final class MainHandlerProvider implements Provider<Handler> {

    @Override
    public Handler invoke() {
        return new Handler(Looper.getMainLooper());
    }
}
