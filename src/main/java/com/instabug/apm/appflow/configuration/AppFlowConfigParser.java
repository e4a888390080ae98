/*
 * Reads the app flow section of a remote configuration JSON and writes it into the AppFlowConfig
 * behind configProvider. parse chooses between two paths: parseTraces, which stores each value
 * through the config's delegate fields, and reset, which clears all six stored settings. Any
 * Throwable thrown along the way is caught inside parse and turned into a failure result, so
 * configuration errors do not reach the caller. The provider is cast to AppFlowConfig at each
 * write and in reset, so it must be that class.
 */
package com.instabug.apm.appflow.configuration;

import androidx.media3.exoplayer.drm.d;

import com.instabug.apm.configuration.ConfigurationListener;
import com.instabug.apm.di.ServiceLocator;
import com.instabug.apm.logger.internal.InstabugApmLogger;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONObject;

public final class AppFlowConfigParser implements ConfigurationListener {
    public final AppFlowConfigProvider configProvider;

    public AppFlowConfigParser(AppFlowConfigProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final void parse(JSONObject jsonObject) {
        Object result;
        try {
            int companion = Result.b;

            // Only the presence of the key is checked here; when "traces" exists but is not a JSON
            // object, parseTraces writes nothing and the stored settings stay as they were.
            if (jsonObject.has("traces")) {
                parseTraces(jsonObject);
            } else {
                ServiceLocator.getApmConfiguration();
                InstabugApmLogger.logSdkError( "Can't parse app flow configurations, object is null.");
                // A missing "traces" key clears every stored app flow setting instead of keeping
                // the previous values.
                reset();
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            int companion = Result.b;
            // Capturing the Throwable as a failure value keeps exceptions from parsing or storage
            // inside this method.
            result = ResultKt.createFailure(th);
        }
        Throwable failure = Result.a(result);
        if (failure != null) {
            d.B(null, failure, 0, failure, "IBG-Core", failure);
        }
    }

    public final void parseTraces(JSONObject jSONObject) {
        JSONObject optJSONObject = jSONObject.optJSONObject("traces");
        if (optJSONObject != null) {
            boolean optBoolean = optJSONObject.optBoolean("enabled", false);
            AppFlowConfig appFlowConfig = (AppFlowConfig) this.configProvider;
            Boolean valueOf = Boolean.valueOf(optBoolean);
            appFlowConfig.getClass();
            // The enabled flag is stored before anything else, falling back to false when the key
            // is absent or not readable as a boolean.
            appFlowConfig.featureEnabled_delegate.setValue(appFlowConfig, AppFlowConfig.$$delegatedProperties[2], valueOf);
            if (!optBoolean) {
                // When the feature is disabled, reset clears every setting, including the flag
                // just written, and the remaining keys are never read.
                reset();
                return;
            }

            // Each remaining value falls back to the same default as in the AppFlowConfig
            // constructor; for example {"enabled":true,"limit_per_request":50} stores 50 as
            // request limit, 1000 as store limit, 5 as attributes store limit and 60000 as idling
            // threshold.
            boolean optBoolean2 = optJSONObject.optBoolean("attributes_enabled", true);
            AppFlowConfig appFlowConfig2 = (AppFlowConfig) this.configProvider;
            Boolean valueOf2 = Boolean.valueOf(optBoolean2);
            appFlowConfig2.getClass();
            appFlowConfig2.attributesEnabled_delegate.setValue(appFlowConfig2, AppFlowConfig.$$delegatedProperties[3], valueOf2);

            int optInt = optJSONObject.optInt("limit_per_request", 200);
            AppFlowConfig appFlowConfig3 = (AppFlowConfig) this.configProvider;
            Integer valueOf3 = Integer.valueOf(optInt);
            appFlowConfig3.getClass();
            // Index 0 of $$delegatedProperties is the request limit descriptor; each write below
            // likewise uses the slot that matches its delegate.
            appFlowConfig3.requestLimit_delegate.setValue(appFlowConfig3, AppFlowConfig.$$delegatedProperties[0], valueOf3);

            int optInt2 = optJSONObject.optInt("store_limit", 1000);
            AppFlowConfig appFlowConfig4 = (AppFlowConfig) this.configProvider;
            Integer valueOf4 = Integer.valueOf(optInt2);
            appFlowConfig4.getClass();
            appFlowConfig4.storeLimit_delegate.setValue(appFlowConfig4, AppFlowConfig.$$delegatedProperties[1], valueOf4);

            int optInt3 = optJSONObject.optInt("store_attributes_limit", 5);
            AppFlowConfig appFlowConfig5 = (AppFlowConfig) this.configProvider;
            Integer valueOf5 = Integer.valueOf(optInt3);
            appFlowConfig5.getClass();
            appFlowConfig5.attributesStoreLimit_delegate.setValue(appFlowConfig5, AppFlowConfig.$$delegatedProperties[4], valueOf5);

            int optInt4 = optJSONObject.optInt("idling_time_threshold_ms", 60000);
            AppFlowConfig appFlowConfig6 = (AppFlowConfig) this.configProvider;
            Integer valueOf6 = Integer.valueOf(optInt4);
            appFlowConfig6.getClass();
            appFlowConfig6.idlingTimeThresholdMs_delegate.setValue(appFlowConfig6, AppFlowConfig.$$delegatedProperties[5], valueOf6);
        }
    }

    @Override
    public final void reset() {
        AppFlowConfig appFlowConfig = (AppFlowConfig) this.configProvider;
        // Clearing goes through the preference fields, which are the same objects the delegate
        // fields use, so every later read of the config sees the cleared values.
        appFlowConfig.featureEnabledPreference.clear();
        appFlowConfig.attributesEnabledPreference.clear();
        appFlowConfig.requestLimitPreference.clear();
        appFlowConfig.storeLimitPreference.clear();
        appFlowConfig.attributesStoreLimitPreference.clear();
        appFlowConfig.idlingTimeThresholdMsPreference.clear();
    }
}
