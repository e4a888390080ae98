package com.instabug.library.featuresflags.configs;

import com.instabug.library.featuresflags.managers.FeatureFlagsManager;

import org.json.JSONObject;

/**
 * A class holds code responsible for fetching the values of feature-flags configs and updating {@link FeatureFlagsManager}
 */
public final class FeatureFlagsConfigsUpdater implements FeatureFlagConfigListener {

    public final FeatureFlagsConfigsProvider featureFlagsConfigsProvider;
    public final FeatureFlagsManager featureFlagsManager;

    /**
     * the feature flags configs provider which updated here to hold the latest updates that came from configs
     * and the feature flags manager to be delegated with further logic to be applied
     *
     * @param featureFlagsConfigsProvider provider of the configs
     * @param featureFlagsManager         manager to delegate further tasks
     */
    public FeatureFlagsConfigsUpdater(FeatureFlagsConfigsProvider featureFlagsConfigsProvider, FeatureFlagsManager featureFlagsManager) {
        this.featureFlagsConfigsProvider = featureFlagsConfigsProvider;
        this.featureFlagsManager = featureFlagsManager;
    }

    @Override
    public final void applyConfigs(JSONObject response) {
        // A missing or non-object feature_flags entry falls back to mode 2 and limit 200, matching
        // the persisted defaults.
        final JSONObject featureFlagsObject = response.optJSONObject("feature_flags");
        // Apply the latest flags mode
        final int mode = featureFlagsObject != null ?
                featureFlagsObject.optInt("mode", 2) : 2;
        // Both values are persisted before the manager is called.
        featureFlagsConfigsProvider.setMode(mode);
        // Apply the latest store limit
        final int storeLimit = featureFlagsObject != null ?
                featureFlagsObject.optInt("limit", 200)
                : 200;
        // The branch below reads the mode back from the provider instead of using the local value,
        // so it acts on what was stored.
        featureFlagsConfigsProvider.setStoreLimit(storeLimit);

        // If the mode == 0, reset the state
        if (featureFlagsConfigsProvider.getMode() == 0)
            featureFlagsManager.clearFeatureFlags();
        else
            featureFlagsManager.refreshFeatureFlags();
    }
}
