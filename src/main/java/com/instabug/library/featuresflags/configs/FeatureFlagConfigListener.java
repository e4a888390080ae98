package com.instabug.library.featuresflags.configs;

import org.json.JSONObject;

/**
 * Takes its settings from the features response. It is the SDK's own config listener (kept under a
 * minified name, {@link b}), so the SDK's features handling can hand the response to it.
 */
public interface FeatureFlagConfigListener extends b {

    void applyConfigs(JSONObject response);

    @Override
    default void a(JSONObject response) {
        applyConfigs(response);
    }
}
