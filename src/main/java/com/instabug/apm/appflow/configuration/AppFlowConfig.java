/*
 * Holds the app flow settings as six values kept in one shared-preferences store, each with its
 * own key and default, and answers reads of them. The constructor builds one
 * SharedPreferencesProperty per setting and then points a matching _delegate field at that very
 * same object. Reads and parser writes go through the delegate fields, while reset clears through
 * the preference fields, so both reach one stored value. Every delegate read or write passes the
 * entry of $$delegatedProperties for that setting. isFeatureEnabled also requires APM to be
 * enabled, and getRequestLimit passes the stored number through the limit constraint applier
 * before returning it.
 */
package com.instabug.apm.appflow.configuration;

import com.instabug.apm.configuration.SharedPreferencesProperty;
import com.instabug.apm.configuration.SharedPreferencesProvider;
import com.instabug.apm.configuration.ApmConfiguration;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;
import com.instabug.library.util.LimitConstraintApplier;
import com.instabug.library.util.LimitConstraintsApplierImpl;

import kotlin.reflect.KProperty;

public final class AppFlowConfig implements AppFlowConfigProvider {
    /**
     * Property descriptors in a fixed order: 0 request limit, 1 store limit, 2 feature enabled, 3
     * attributes enabled, 4 attributes store limit, 5 idling time threshold. The getters here and
     * the writes in the parser pick entries by position, so reordering the array would pair a
     * value with the wrong descriptor.
     */
    public static final KProperty[] $$delegatedProperties = {kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AppFlowConfig.class, "_requestLimit", "get_requestLimit()I", 0)), kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AppFlowConfig.class, "_storeLimit", "get_storeLimit()I", 0)), kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AppFlowConfig.class, "featureEnabled", "getFeatureEnabled()Z", 0)), kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AppFlowConfig.class, "attributesEnabled", "getAttributesEnabled()Z", 0)), kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AppFlowConfig.class, "attributesStoreLimit", "getAttributesStoreLimit()I", 0)), kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(AppFlowConfig.class, "idlingTimeThresholdMs", "getIdlingTimeThresholdMs()I", 0))};

    public final ApmConfiguration apmConfiguration;
    /**
     * Typed as the interface but cast to LimitConstraintsApplierImpl in getRequestLimit; the
     * constructor only accepts that class, so the cast holds for instances built here.
     */
    public final LimitConstraintApplier limitConstraintsApplier;
    public final PreferencesProperty featureEnabledPreference;
    public final PreferencesProperty attributesEnabledPreference;
    public final PreferencesProperty requestLimitPreference;
    public final PreferencesProperty storeLimitPreference;
    public final PreferencesProperty attributesStoreLimitPreference;
    public final PreferencesProperty idlingTimeThresholdMsPreference;
    public final PreferencesProperty requestLimit_delegate;
    public final PreferencesProperty storeLimit_delegate;
    public final PreferencesProperty featureEnabled_delegate;
    public final PreferencesProperty attributesEnabled_delegate;
    public final PreferencesProperty attributesStoreLimit_delegate;
    public final PreferencesProperty idlingTimeThresholdMs_delegate;

    public int getRequestLimit() {
        KProperty property = $$delegatedProperties[0];
        // Reads the stored request limit (200 when nothing is stored), unboxes it and returns it
        // only after applyConstraints, so callers may see a value that differs from the stored
        // one.
        return ((LimitConstraintsApplierImpl) limitConstraintsApplier).applyConstraints(((Number) requestLimit_delegate.getValue(this, property)).intValue());
    }

    /**
     * Returns true only when APM is enabled and the stored flag is true. When APM is off, the
     * stored flag is never read.
     */
    public boolean isFeatureEnabled() {
        return apmConfiguration.isApmEnabled() && ((Boolean) featureEnabled_delegate.getValue(this, $$delegatedProperties[2])).booleanValue();
    }

    public boolean isAttributesEnabled() {
        // Unlike isFeatureEnabled, this does not check whether APM is enabled; it returns only the
        // stored flag, whose default is true.
        return ((Boolean) attributesEnabled_delegate.getValue(this, $$delegatedProperties[3])).booleanValue();
    }

    public AppFlowConfig(final ApmConfiguration apmConfiguration, final LimitConstraintsApplierImpl limitConstraintsApplier, final SharedPreferencesProvider appFLowPreferencesProvider) {
        this.apmConfiguration = apmConfiguration;
        this.limitConstraintsApplier = limitConstraintsApplier;
        // All six settings share the one preferences instance from the provider; the third
        // argument is each setting's default, and these match the fallbacks parseTraces uses.
        this.featureEnabledPreference = new SharedPreferencesProperty(appFLowPreferencesProvider.preferences, "key_app_flows_feature_enabled", false);
        this.attributesEnabledPreference = new SharedPreferencesProperty(appFLowPreferencesProvider.preferences, "key_app_flow_attributes_enabled", true);
        this.requestLimitPreference = new SharedPreferencesProperty(appFLowPreferencesProvider.preferences, "key_app_flows_request_limit", 200);
        this.storeLimitPreference = new SharedPreferencesProperty(appFLowPreferencesProvider.preferences, "key_app_flows_store_limit", 1000);
        this.attributesStoreLimitPreference = new SharedPreferencesProperty(appFLowPreferencesProvider.preferences, "key_app_flow_attributes_store_limit", 5);
        this.idlingTimeThresholdMsPreference = new SharedPreferencesProperty(appFLowPreferencesProvider.preferences, "key_app_flows_idling_time_threshold_ms", 60000);
        // Delegates alias the preference objects rather than holding separate ones; for example,
        // parseTraces writes 50 through requestLimit_delegate, and a later reset clears that same
        // requestLimitPreference object.
        this.requestLimit_delegate = this.requestLimitPreference;
        this.storeLimit_delegate = this.storeLimitPreference;
        this.featureEnabled_delegate = this.featureEnabledPreference;
        this.attributesEnabled_delegate = this.attributesEnabledPreference;
        this.attributesStoreLimit_delegate = this.attributesStoreLimitPreference;
        this.idlingTimeThresholdMs_delegate = this.idlingTimeThresholdMsPreference;
    }

}
