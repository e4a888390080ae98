/*
 * Persists the feature flags mode and store limit as preference-backed properties, reading and
 * writing them through ReadWriteProperty delegates created by corePref. Unset values read as 2 for
 * mode and 200 for the limit.
 */
package com.instabug.library.featuresflags.configs;

import com.instabug.library.internal.sharedpreferences.CorePrefPropertyKt;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class FeatureFlagsConfigsProviderImpl implements FeatureFlagsConfigsProvider {

    /**
     * Property references handed to the delegates; index 0 must stay mode and index 1 storeLimit,
     * because the accessors below rely on those positions.
     */
    public static final KProperty[] $$delegatedProperties = {
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(FeatureFlagsConfigsProviderImpl.class, "mode", "getMode()I", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(FeatureFlagsConfigsProviderImpl.class, "storeLimit", "getStoreLimit()I", 0))
    };

    // Persisted preference properties.
    public final ReadWriteProperty<Object, Integer> mode = CorePrefPropertyKt.corePref("mode", 2);
    /**
     * Stored under the preference key limit rather than storeLimit.
     */
    public final ReadWriteProperty<Object, Integer> storeLimit = CorePrefPropertyKt.corePref("limit", 200);

    public FeatureFlagsConfigsProviderImpl() {
    }

    /**
     * @return store limit of the feature flags
     */
    @Override
    public final int getStoreLimit() {
        // The delegate returns a boxed value, which is read as a Number and narrowed to int.
        return ((Number) this.storeLimit.getValue(this, $$delegatedProperties[1])).intValue();
    }

    /**
     * Sets the store limit of the feature flags
     */
    @Override

    public final void setStoreLimit(int newLimit) {
        this.storeLimit.setValue(this, $$delegatedProperties[1], newLimit);
    }

    /**
     * Gets the mode of the feature flags
     */
    @Override
    public final int getMode() {
        return ((Number) this.mode.getValue(this, $$delegatedProperties[0])).intValue();
    }

    /**
     * Sets the mode of the feature flags
     */
    @Override
    public final void setMode(int mode) {
        this.mode.setValue(this, $$delegatedProperties[0], mode);
    }
}
