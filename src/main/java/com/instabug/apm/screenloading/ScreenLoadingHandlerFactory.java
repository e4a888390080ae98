/*
 * Builds a UI loading cache whose timing strategy depends on the OS level. The API 29 strategy is
 * used on Android 10 (Q) and later, and the legacy one below that. Each call makes a new strategy
 * and cache, and calls the service locator's initialization before building the cache.
 */
package com.instabug.apm.screenloading;

import android.os.Build;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.handler.uitrace.uiloading.DefaultUiLoadingCache;
import com.instabug.apm.handler.uitrace.uiloading.LegacyUiLoadingStrategy;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingApi29Strategy;
import com.instabug.apm.handler.uitrace.uiloading.UiLoadingStrategy;
import com.instabug.library.factory.Factory;

public final class ScreenLoadingHandlerFactory implements Factory<DefaultUiLoadingCache> {
    @Override
    public DefaultUiLoadingCache e() {
        UiLoadingStrategy loadingStrategy;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            loadingStrategy = new UiLoadingApi29Strategy();
        } else {
            loadingStrategy = new LegacyUiLoadingStrategy();
        }

        ServiceLocator.ensureInitialized();
        return new DefaultUiLoadingCache(loadingStrategy);
    }
}
