/*
 * Keeps three network interception settings in SharedPrefsFeatureStore objects built by a
 * PercentageFeatureStoreFactory: a PercentageFeature for the W3C external trace ID and two boolean
 * header-attachment flags that default to false. The trace-ID feature counts as enabled when the
 * stored SDK sample value is below the backend value. Setting the percentage draws a random sample
 * only when none is set or the backend value is zero, and otherwise just updates the backend
 * value. reset clears all three stores.
 */
package com.instabug.library.networkinterception.config;

import com.instabug.library.internal.servicelocator.CoreServiceLocator.PercentageFeatureStoreFactory;
import com.instabug.library.internal.servicelocator.CoreServiceLocator.SharedPrefsFeatureStore;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;
import com.instabug.library.percentagefeatures.PercentageFeature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

import kotlin.reflect.KProperty;

/**
 * Management class for network interception related configurations.
 * Implements [IBGNetworkInterceptionConfigurationProvider] to provide network configuration-related functionalities.
 */
public final class NetworkInterceptionConfig implements IBGNetworkInterceptionConfigurationProvider {

    /**
     * Descriptors handed to the delegates: index 0 is the percentage feature, 1 the
     * generated-header flag and 2 the captured-header flag. Every getValue or setValue call must
     * use the matching index.
     */
    public static final KProperty[] properties = {
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(NetworkInterceptionConfig.class, "w3CNetworkExternalTraceIdPercentageFeature", "getW3CNetworkExternalTraceIdPercentageFeature()Lcom/instabug/library/percentagefeatures/PercentageFeature;", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(NetworkInterceptionConfig.class, "isAttachingGeneratedW3CExternalTraceIdFeatureAvailable", "isAttachingGeneratedW3CExternalTraceIdFeatureAvailable()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(NetworkInterceptionConfig.class, "isAttachingCapturedW3CExternalTraceIdFeatureAvailable", "isAttachingCapturedW3CExternalTraceIdFeatureAvailable()Z", 0))
    };


    /**
     * Manages the percentage feature for the W3C network external trace ID availability from the SDK and BE.
     * Holds a PercentageFeature instance indicating whether the feature is enabled.
     */
    public final SharedPrefsFeatureStore w3cExternalTraceIdPercentageFeature;
    /**
     * This is the same object as w3cExternalTraceIdPercentageFeature, assigned in the constructor.
     * Reads and writes use this name while reset uses the other, so both refer to one stored
     * value; the two fields below pair up the same way.
     */
    public final SharedPrefsFeatureStore w3cExternalTraceIdPercentageDelegate;

    /**
     * Manages the feature for the W3C header availability.
     * Holds the availability of the generated W3C header attachment.
     */
    public final SharedPrefsFeatureStore generatedW3cAttachingAvailable;

    public final SharedPrefsFeatureStore generatedW3cAttachingDelegate;

    /**
     * Manages the feature for the availability of captured W3C header attachment.
     * Holds whether the captured W3C feature is enabled.
     */
    public final SharedPrefsFeatureStore capturedW3cAttachingAvailable;
    public final SharedPrefsFeatureStore capturedW3cAttachingDelegate;


    public NetworkInterceptionConfig(PercentageFeatureStoreFactory percentageFactory) {

        this.w3cExternalTraceIdPercentageFeature  = percentageFactory.createFeatureStore(new PercentageFeature(), "W3C_EXTERNAL_TRACE_ID_AVAILABLE");
        this.w3cExternalTraceIdPercentageDelegate =this.w3cExternalTraceIdPercentageFeature;


        // Both header flags are created with false as their default value.
        this.generatedW3cAttachingAvailable  = percentageFactory.createFeatureStore(Boolean.valueOf(false), "GENERATED_W3C_ATTACHING_AVAILABLE");
        this.generatedW3cAttachingDelegate  =this.generatedW3cAttachingAvailable;



        this.capturedW3cAttachingAvailable  = percentageFactory.createFeatureStore(Boolean.valueOf(false), "CAPTURED_W3C_ATTACHING_AVAILABLE");
        this.capturedW3cAttachingDelegate  =this.capturedW3cAttachingAvailable;
    }


    @Override
    public final boolean isW3cExternalTraceIdEnabled() {
        // Enabled only when a value exists and sdkValue is strictly below beValue. For example,
        // sdkValue 0.30 with beValue 0.5 gives true, while sdkValue 0.50 with beValue 0.5 gives
        // false.
        PercentageFeature percentage = (PercentageFeature)(this.w3cExternalTraceIdPercentageDelegate.getValue(this, properties[0]));
        return percentage != null && percentage.sdkValue < percentage.beValue;

    }

    @Override
    public final boolean isW3cGeneratedHeaderEnabled() {
        // Unboxes the stored Boolean, whose store was created with false as its default.
        return (Boolean)this.generatedW3cAttachingDelegate.getValue(this, properties[1]);
    }

    @Override
    public final boolean isW3cCaughtHeaderEnabled() {
        return (Boolean)this.capturedW3cAttachingDelegate.getValue(this, properties[2]);
    }

    @Override
    public final void setW3cGeneratedHeaderEnabled(boolean value) {
        this.generatedW3cAttachingDelegate.setValue(this, properties[1], value);
    }

    @Override
    public final void setW3cCaughtHeaderEnabled(boolean value) {
        this.capturedW3cAttachingDelegate.setValue(this, properties[2], value);
    }

    @Override
    public final void setW3cExternalTraceIdEnabled(double percentage) {
        PreferencesProperty delegate = this.w3cExternalTraceIdPercentageDelegate;
        // The stored PercentageFeature is read so it can be updated in place rather than rebuilt.
        PercentageFeature current = (PercentageFeature) delegate.getValue(this, properties[0]);
        PercentageFeature copy = null;
        if (current != null) {
            double firstValue = current.sdkValue;

            // A new sample is drawn when either value is zero, so an existing sample survives
            // repeated backend updates. After beValue has been set to 0, the next call draws
            // again.
            if (firstValue == 0.0 || current.beValue == 0.0) {
                // Set sdk value
                double max = 1.0;
                Random random = new Random();
                // nextDouble returns a value in [0, 1), which is then rounded to two decimals
                // half-up. For example, 0.4567 becomes 0.46 and 0.996 becomes 1.0. A draw such as
                // 0.004 rounds to 0.0, so the next call draws again.
                double sdkValue = random.nextDouble() * max;
                BigDecimal bigDecimal = BigDecimal.valueOf(sdkValue);
                double sdkValueRounded = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
                current.sdkValue = sdkValueRounded;
            }

            // Set backend value in percentage
            current.beValue = percentage;
            // The mutated object is written back. When nothing was stored, copy stays null and
            // null is written, which makes isW3cExternalTraceIdEnabled return false.
            copy = current;
        }
        PreferencesProperty property = this.w3cExternalTraceIdPercentageDelegate;
        KProperty propertyKey = properties[0];
        property.setValue(this, propertyKey, copy);

    }

    @Override
    public final void reset() {
        // Clears each of the three stores created in the constructor, reaching them through the
        // non-delegate field names.
        this.w3cExternalTraceIdPercentageFeature.clear();
        this.generatedW3cAttachingAvailable.clear();
        this.capturedW3cAttachingAvailable.clear();
    }
}
