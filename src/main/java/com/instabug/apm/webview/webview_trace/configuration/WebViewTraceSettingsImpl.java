/*
 * Keeps the WebView tracing settings in shared preferences, with one preference-backed property
 * per setting, and adds runtime rules when they are read. Each accessor passes the matching entry
 * of the static properties array to the property's getValue or setValue, so the index it uses must
 * match its setting. The feature counts as enabled only when APM and UI tracing are also enabled,
 * and both limits go through the constraint applier on every read. reset clears all six entries.
 */
package com.instabug.apm.webview.webview_trace.configuration;

import android.content.SharedPreferences;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.configuration.ApmConfigurationImpl;
import com.instabug.apm.configuration.SharedPreferencesProperty;
import com.instabug.apm.configuration.SharedPreferencesProvider;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;
import com.instabug.library.util.LimitConstraintApplier;
import com.instabug.library.util.LimitConstraintsApplierImpl;

import kotlin.reflect.KProperty;

public final class WebViewTraceSettingsImpl implements WebViewTraceSettings {

    public final ApmConfiguration apmConfiguration;
    public final LimitConstraintApplier limitConstraintApplier;
    /**
     * A constant true, so this term of isFeatureEnabled always passes.
     */
    public final boolean alwaysAvailable = true;

    /**
     * Created in the constructor; reset clears the settings through these fields.
     */
    public final PreferencesProperty requestLimitProperty;
    public final PreferencesProperty storeLimitProperty;
    public final PreferencesProperty featureEnabledProperty;
    public final PreferencesProperty maxCallbackThresholdProperty;
    public final PreferencesProperty partialViewEnabledProperty;
    public final PreferencesProperty partialViewPercentageProperty;

    /**
     * Hold the same objects as the Property fields above and are used by the getters and setters,
     * so clearing through either name affects both.
     */
    public final PreferencesProperty requestLimitRef;
    public final PreferencesProperty storeLimitRef;
    public final PreferencesProperty featureEnabledRef;
    public final PreferencesProperty maxCallbackThresholdRef;
    public final PreferencesProperty partialViewEnabledRef;
    public final PreferencesProperty partialViewPercentageRef;

    public WebViewTraceSettingsImpl(
            ApmConfigurationImpl apmConfiguration,
            LimitConstraintsApplierImpl limitConstraintApplier,
            SharedPreferencesProvider preferencesProvider
    ) {
        this.apmConfiguration = apmConfiguration;
        this.limitConstraintApplier = limitConstraintApplier;
        // All six properties share this one preferences instance, each under its own key.
        SharedPreferences preferences = preferencesProvider.preferences;
        // The defaults given here (false, 200, 1000, 2000, false, 0.75) equal the fallbacks the
        // configuration parser uses when a key is absent.
        this.featureEnabledProperty = new SharedPreferencesProperty(
                preferences,
                "key_web_view_trace_feature_enabled",
                false
        );
        this.requestLimitProperty = new SharedPreferencesProperty(
                preferences,
                "key_web_view_trace_request_limit",
                200
        );
        this.storeLimitProperty = new SharedPreferencesProperty(
                preferences,
                "key_web_view_trace_store_limit",
                1000
        );
        this.maxCallbackThresholdProperty = new SharedPreferencesProperty(
                preferences,
                "key_web_view_trace_max_callback_threshold",
                2000
        );
        this.partialViewEnabledProperty = new SharedPreferencesProperty(
                preferences,
                "key_web_view_trace_partial_feature_enabled",
                false
        );
        this.partialViewPercentageProperty = new SharedPreferencesProperty(
                preferences,
                "key_web_view_trace_partial_view_percentage",
                0.75F
        );
        // These assignments alias the same objects, so the getters see whatever reset cleared
        // through the Property fields.
        this.requestLimitRef = this.requestLimitProperty;
        this.storeLimitRef = this.storeLimitProperty;
        this.featureEnabledRef = this.featureEnabledProperty;
        this.maxCallbackThresholdRef = this.maxCallbackThresholdProperty;
        this.partialViewEnabledRef = this.partialViewEnabledProperty;
        this.partialViewPercentageRef = this.partialViewPercentageProperty;
    }

    @Override
    public boolean isFeatureEnabled() {
        // All four conditions must hold. For example, a stored true with UI tracing off reports
        // false, while the stored flag stays true.
        return apmConfiguration.isApmEnabled()
                && apmConfiguration.isUiTraceEnabled()
                && (boolean) this.featureEnabledRef.getValue(this, properties[2])
                && this.alwaysAvailable;
    }

    @Override
    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabledRef.setValue(this, properties[2], featureEnabled);
    }

    @Override
    public int getRequestLimit() {
        // The stored value, 200 by default, always goes through applyConstraints on read, never
        // returned as is.
        return ((LimitConstraintsApplierImpl) limitConstraintApplier).applyConstraints(
                ((Number) this.requestLimitRef.getValue(this, properties[0])).intValue()
        );
    }

    @Override
    public void setRequestLimit(int requestLimit) {
        this.requestLimitRef.setValue(this, properties[0], requestLimit);
    }

    @Override
    public int getStoreLimit() {
        // Same as the request limit: the stored value, 1000 by default, always goes through
        // applyConstraints on read.
        return ((LimitConstraintsApplierImpl) limitConstraintApplier).applyConstraints(
                ((Number) this.storeLimitRef.getValue(this, properties[1])).intValue()
        );
    }

    @Override
    public void setStoreLimit(int storeLimit) {
        this.storeLimitRef.setValue(this, properties[1], storeLimit);
    }

    @Override
    public int getMaxCallbackThresholdMs() {
        // Unlike the limits, the threshold is returned as stored, 2000 ms by default, with no
        // constraints applied.
        return ((Number) this.maxCallbackThresholdRef.getValue(this, properties[3])).intValue();
    }

    @Override
    public void setMaxCallbackThresholdMs(int maxCallbackThresholdMs) {
        this.maxCallbackThresholdRef.setValue(this, properties[3], maxCallbackThresholdMs);
    }

    @Override
    public boolean isPartialViewEnabled() {
        // Unboxes the stored flag; unlike isFeatureEnabled, this flag does not depend on the APM
        // or UI tracing state.
        return (boolean) this.partialViewEnabledRef.getValue(this, properties[4]);
    }

    @Override
    public void setPartialViewEnabled(boolean isPartialViewEnabled) {
        this.partialViewEnabledRef.setValue(this, properties[4], isPartialViewEnabled);
    }

    @Override
    public void setPartialViewPercentage(float partialViewPercentage) {
        // The percentage is written here, but this class has no getter for it.
        this.partialViewPercentageRef.setValue(this, properties[5], partialViewPercentage);
    }

    @Override
    public void reset() {
        // Clears all six entries through the Property fields, the enabled flag included.
        featureEnabledProperty.clear();
        requestLimitProperty.clear();
        storeLimitProperty.clear();
        maxCallbackThresholdProperty.clear();
        partialViewEnabledProperty.clear();
        partialViewPercentageProperty.clear();
    }

    /**
     * Property descriptors used by the accessors by index: 0 request limit, 1 store limit, 2
     * feature flag, 3 callback threshold, 4 partial-view flag, 5 partial-view percentage.
     * Reordering the entries would pair the getters and setters with the wrong descriptor.
     */
    public static final KProperty[] properties = {
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(WebViewTraceSettingsImpl.class, "_requestLimit", "get_requestLimit()I", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(WebViewTraceSettingsImpl.class, "_storeLimit", "get_storeLimit()I", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(WebViewTraceSettingsImpl.class, "featureEnabled", "getFeatureEnabled()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(WebViewTraceSettingsImpl.class, "maxCallbackThresholdMs", "getMaxCallbackThresholdMs()I", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(WebViewTraceSettingsImpl.class, "partialViewEnabled", "getPartialViewEnabled()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(WebViewTraceSettingsImpl.class, "partialViewPercentage", "getPartialViewPercentage()F", 0))
    };
}
