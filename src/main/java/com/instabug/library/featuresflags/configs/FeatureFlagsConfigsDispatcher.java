package com.instabug.library.featuresflags.configs;

import com.instabug.library.internal.servicelocator.Provider;

import java.util.List;

import org.json.JSONObject;

/**
 * Inside feature flags component, we need a dispatcher that dispatches our feature flags configurations to different consumers
 */
public final class FeatureFlagsConfigsDispatcher implements FeatureFlagConfigListener {
    /**
     * The list is stored by reference, so later changes to it affect which consumers receive
     * configs.
     */
    public final List<Provider<FeatureFlagConfigListener>> providers;

    /**
     * for each provider we will be calling {@link FeatureFlagsConfigsDispatcher#applyConfigs(JSONObject)} to provide the providers with configs
     *
     * @param providers to provide them with configs
     */
    public FeatureFlagsConfigsDispatcher(List<Provider<FeatureFlagConfigListener>> providers) {
        this.providers = providers;
    }

    /**
     * Update the consumers with the given configs, a failure in one consumer is reported and does not stop the others
     *
     * @param response holds the configurations that corresponds to feature-flags
     */
    @Override
    public final void applyConfigs(JSONObject response) {
        // Consumers are notified in list order and resolved on every dispatch. A null listener is
        // skipped, and a provider or listener that throws does not stop the rest.
        for (Provider<FeatureFlagConfigListener> provider : providers) {
            try {
                FeatureFlagConfigListener listener = provider.invoked();
                if (listener != null) {
                    listener.applyConfigs(response);
                }
            } catch (Throwable throwable) {
                String message = com.instabug.library.util.extenstions.GenericExtKt.constructErrorMessage(null, throwable);
                com.instabug.library.core.InstabugCore.reportError(throwable, message);
                com.instabug.library.util.InstabugSDKLogger.e("IBG-Core", message, throwable);
            }
        }
    }

}
