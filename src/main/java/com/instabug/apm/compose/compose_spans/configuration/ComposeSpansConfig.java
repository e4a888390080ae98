/*
 * Keeps the compose span settings in preferences: a feature flag, a layout flag, and request and
 * store limits, each with a default. The feature flag and both limits live in the regular shared
 * preferences, and the layout flag lives in the resettable ones. ComposeSpansConfigParser writes
 * these values from remote configuration and clears them on reset. isEnabled combines both flags
 * with the APM switch. Each value is read and written through a Kotlin property delegate, keyed by
 * an entry of the properties array.
 */
package com.instabug.apm.compose.compose_spans.configuration;

import android.content.SharedPreferences;

import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.apm.configuration.ResettablePreferencesProperty;
import com.instabug.apm.configuration.ResettablePreferencesProvider;
import com.instabug.apm.configuration.SharedPreferencesProperty;
import com.instabug.apm.configuration.SharedPreferencesProvider;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;
import com.instabug.library.util.LimitConstraintApplier;
import com.instabug.library.util.LimitConstraintsApplierImpl;

import kotlin.reflect.KProperty;

/**
 * A class responsible for managing Compose Span configurations such as global on/off switches,
 * limit constraints, etc.
 */
public final class ComposeSpansConfig implements ComposeSpansConfigHolder {
    /**
     * APM configuration
     */
    public final ApmConfiguration apmConfig;

    public final LimitConstraintApplier limitApplier;

    /**
     * Feature enabled local preference
     */
    public final PreferencesProperty featureEnabledPref;

    /**
     * Layout enabled local preference
     */
    public final PreferencesProperty layoutEnabledPref;

    /**
     * Request limit local preference
     */
    public final PreferencesProperty requestLimitPref;

    /**
     * Store limit local preference
     */
    public final PreferencesProperty storeLimitPref;

    /**
     * These four fields point to the same objects as the *Pref fields above, so the parser writes
     * through these and clears through those, and both reach the same stored value.
     */
    public final PreferencesProperty requestLimit;
    public final PreferencesProperty storeLimit;
    public final PreferencesProperty featureEnabled;
    public final PreferencesProperty layoutEnabled;

    /**
     * Local switch, always on
     */
    public final boolean alwaysTrue;

    public ComposeSpansConfig(
            ApmConfiguration apmConfig,
            LimitConstraintsApplierImpl limitApplier,
            SharedPreferencesProvider prefsProvider,
            ResettablePreferencesProvider resettablePrefsProvider
    ) {
        this.apmConfig = apmConfig;
        this.limitApplier = limitApplier;
        SharedPreferences preferences = prefsProvider.preferences;
        // Only the layout flag uses the resettable provider; the other three settings share the
        // regular preferences.
        this.featureEnabledPref = new SharedPreferencesProperty(preferences, "key_compose_trace_feature_enabled", Boolean.FALSE);
        this.layoutEnabledPref = new ResettablePreferencesProperty(resettablePrefsProvider.preferences, "key_compose_layout_be_enabled", Boolean.TRUE);
        // The defaults of 200 and 1000 match the parser's fallbacks for a missing
        // "limit_per_request" or "store_limit".
        this.requestLimitPref = new SharedPreferencesProperty(preferences, "key_compose_trace_request_limit", 200);
        this.storeLimitPref = new SharedPreferencesProperty(preferences, "key_compose_trace_store_limit", 1000);

        this.requestLimit = requestLimitPref;
        this.storeLimit = storeLimitPref;
        this.featureEnabled = featureEnabledPref;
        this.layoutEnabled = layoutEnabledPref;
        this.alwaysTrue = true;
    }

    /**
     * All four checks must pass: the APM switch, feature flag, the constant local switch and the
     * layout flag. A fresh config is disabled because featureEnabled defaults to false.
     */
    public final boolean isEnabled() {
        // The APM check runs first and && short-circuits, so neither flag preference is read while
        // APM is off.
        return apmConfig.isApmEnabled()
                && (Boolean) featureEnabled.getValue(this, properties[2])
                && alwaysTrue
                && (Boolean) layoutEnabled.getValue(this, properties[3]);
    }

    /**
     * The order is fixed: index 0 is the request limit, 1 the store limit, 2 the feature flag and
     * 3 the layout flag. This class and ComposeSpansConfigParser look the properties up by these
     * indices.
     */
    public static final KProperty[] properties = {
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(ComposeSpansConfig.class, "_requestLimit", "get_requestLimit()I", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(ComposeSpansConfig.class, "_storeLimit", "get_storeLimit()I", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(ComposeSpansConfig.class, "featureEnabled", "getFeatureEnabled()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(ComposeSpansConfig.class, "composeCustomLayoutBEEnabled", "getComposeCustomLayoutBEEnabled()Z", 0)),
    };
}
