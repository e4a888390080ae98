/*
 * Applies the "composables" object of a remote configuration to ComposeSpansConfig. When the key
 * is absent, it logs an error and clears all four stored preferences through reset. When the
 * object turns the feature off, it also resets. When the feature is on, it stores the layout flag
 * and both limits, and falls back to the same defaults the config uses. Any throwable raised while
 * parsing is caught and wrapped in a Kotlin failure result instead of propagating.
 */
package com.instabug.apm.compose.compose_spans.configuration;

import androidx.media3.exoplayer.drm.d;

import com.instabug.apm.configuration.ConfigurationListener;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InstabugApmLogger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONObject;

public final class ComposeSpansConfigParser implements ConfigurationListener {
    public final ComposeSpansConfigHolder owner;

    public ComposeSpansConfigParser(ComposeSpansConfig owner) {
        this.owner = owner;
    }

    @Override
    public final void reset() {
        ComposeSpansConfigHolder composeSpansConfigHolder = owner;
        ((ComposeSpansConfig) composeSpansConfigHolder).featureEnabledPref.clear();
        ((ComposeSpansConfig) composeSpansConfigHolder).layoutEnabledPref.clear();
        ((ComposeSpansConfig) composeSpansConfigHolder).requestLimitPref.clear();
        ((ComposeSpansConfig) composeSpansConfigHolder).storeLimitPref.clear();
    }

    @Override
    public final void parseConfig(JSONObject json) {
        Object result;
        try {
            int companion = Result.b;
            // A "composables" key whose value is not a JSON object passes this check, but
            // parseComposables then changes nothing and no reset happens.
            if (json.has("composables")) {
                parseComposables(json);
            } else {
                // Initialization runs before logging, as in the executor error path.
                ServiceLocator.initialize();
                InstabugApmLogger.logSdkError("Can't parse compose spans configurations, object is null.");
                reset();
            }
            result = Unit.INSTANCE;
        } catch (Throwable throwable) {
            int companion2 = Result.b;
            // Any exception from JSON access or preference writes ends up here as a failure result
            // and does not reach the caller.
            result = ResultKt.createFailure(throwable);
        }

        Throwable error = Result.a(result);
        if (error != null) {
            d.B(null, error, 0, error, "IBG-Core", error);
        }
    }

    public final void parseComposables(JSONObject json) {
        JSONObject composables = json.optJSONObject("composables");
        if (composables != null) {
            // A missing "enabled" field counts as false, which leads to a full reset.
            boolean isEnabled = composables.optBoolean("enabled", false);
            ComposeSpansConfig composeSpansConfig = (ComposeSpansConfig) this.owner;
            // The flag is written before the branch, so on the disabled path it is stored as false
            // and then cleared again by reset.
            composeSpansConfig.featureEnabled.setValue(composeSpansConfig, ComposeSpansConfig.properties[2], isEnabled);
            if (!isEnabled) {
                reset();
            } else {
                // Example: {"enabled":true,"limit_per_request":50} stores the feature on, the
                // layout on, a request limit of 50 and a store limit of 1000.
                composeSpansConfig.layoutEnabled.setValue(composeSpansConfig, ComposeSpansConfig.properties[3], composables.optBoolean("custom_ibg_compose_layout_enabled", true));
                ComposeSpansConfig composeSpansConfig2 = composeSpansConfig;
                composeSpansConfig2.requestLimit.setValue(composeSpansConfig2, ComposeSpansConfig.properties[0], composables.optInt("limit_per_request", 200));
                ComposeSpansConfig composeSpansConfig3 = composeSpansConfig;
                composeSpansConfig3.storeLimit.setValue(composeSpansConfig3, ComposeSpansConfig.properties[1], composables.optInt("store_limit", 1000));
            }
        }
    }
}
