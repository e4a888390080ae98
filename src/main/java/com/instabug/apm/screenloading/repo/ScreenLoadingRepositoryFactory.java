/*
 * Builds a new ScreenLoadingRepositoryImpl on every call. Each one is wired with a fresh
 * loading-cache factory, the cache handler from the service locator and a new auto-capture metrics
 * validator; no instance is reused here.
 */
package com.instabug.apm.screenloading.repo;

import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.screenloading.ScreenLoadingHandlerFactory;
import com.instabug.apm.screenloading.validator.AutoCaptureMetricsValidator;
import com.instabug.library.factory.Factory;

public final class ScreenLoadingRepositoryFactory implements Factory<ScreenLoadingRepository> {

    @Override
    public ScreenLoadingRepository e() {
        return new ScreenLoadingRepositoryImpl(
                new ScreenLoadingHandlerFactory(),
                ServiceLocator.getCacheHandler(),
                new AutoCaptureMetricsValidator()
        );
    }
}
