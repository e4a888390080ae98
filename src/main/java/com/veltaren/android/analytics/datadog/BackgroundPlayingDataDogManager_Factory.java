/*
 * Builds BackgroundPlayingDataDogManager for injection: get() creates it with the empty
 * constructor and only then assigns versionUtils from the stored provider, so each call returns a
 * separate manager.
 */
package com.veltaren.android.analytics.datadog;

import com.veltaren.android.core.util.VersionUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackgroundPlayingDataDogManager_Factory implements Factory {
    public final Provider<VersionUtils> versionUtilsProvider;

    public BackgroundPlayingDataDogManager_Factory(Provider<VersionUtils> provider) {
        versionUtilsProvider = provider;
    }

    @Override
    public final Object get() {
        // The field is assigned after the constructor returns, so constructor code does not see
        // the provider's versionUtils.
        BackgroundPlayingDataDogManager backgroundPlayingDataDogManager = new BackgroundPlayingDataDogManager();
        backgroundPlayingDataDogManager.versionUtils = versionUtilsProvider.get();
        return backgroundPlayingDataDogManager;
    }

    /** The form the generated component calls; the version info is injected afterwards. */
    public static BackgroundPlayingDataDogManager newInstance() {
        return new BackgroundPlayingDataDogManager();
    }
}
