/*
 * Implements the crash flags on top of four preference-backed delegated properties. Each setter
 * and getter goes through its delegate's setValue or getValue together with the matching reflected
 * property from PROPERTIES, so every delegate must stay paired with the right index. Reads combine
 * flags: crash reporting is the stored value ANDed with a constant true field. Non-fatal reporting
 * also requires crash reporting, so turning crash reporting off turns non-fatal reporting off,
 * whatever its own stored value.
 */
package com.instabug.crash.configurations;

import com.instabug.crash.CrashDefaults;
import com.instabug.crash.di.CrashDependencies;

import kotlin.reflect.KProperty;

public final class CrashConfigurationsImpl implements CrashConfigurations {
    public final CrashDependencies.CrashPreferences reportingAvailableProperty;
    public final CrashDependencies.CrashPreferences metaDataCallbackProperty;
    public final CrashDependencies.CrashPreferences nonFatalAvailableProperty;
    public final CrashDependencies.CrashPreferences metadataSyncProperty;
    public final boolean crashReportingEnabledFlag = true;

    /**
     * Reflected property handles handed to the delegates: index 0 is crash reporting, 1 the
     * metadata callback, 2 non-fatal reporting and 3 immediate metadata sync, matching the setters
     * and getters below.
     */
    public static final KProperty<?>[] PROPERTIES = new KProperty[]{
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(CrashConfigurationsImpl.class, "isCrashReportingAvailable", "isCrashReportingAvailable()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(CrashConfigurationsImpl.class, "isCrashMetaDataCallbackEnabled", "isCrashMetaDataCallbackEnabled()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(CrashConfigurationsImpl.class, "isNonFatalReportingAvailable", "isNonFatalReportingAvailable()Z", 0)),
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(CrashConfigurationsImpl.class, "isMetadataImmediateSyncAvailable", "isMetadataImmediateSyncAvailable()Z", 0))
    };

    /**
     * Each delegate is built from the matching CrashDefaults entry.
     */
    public CrashConfigurationsImpl() {
        this.reportingAvailableProperty = CrashDependencies.createProperty(CrashDefaults.crashReportingAvailable);
        this.metaDataCallbackProperty = CrashDependencies.createProperty(CrashDefaults.crashMetadataCallbackEnabled);
        this.nonFatalAvailableProperty = CrashDependencies.createProperty(CrashDefaults.nonFatalReportingAvailable);
        this.metadataSyncProperty = CrashDependencies.createProperty(CrashDefaults.metadataImmediateSyncAvailable);
    }

    @Override
    public void setMetadataImmediateSyncAvailable(boolean flag) {
        this.metadataSyncProperty.setValue(this, PROPERTIES[3], flag);
    }

    @Override
    public void setNonFatalReportingAvailable(boolean flag) {
        this.nonFatalAvailableProperty.setValue(this, PROPERTIES[2], flag);
    }

    @Override
    public void setCrashMetaDataCallbackEnabled(boolean flag) {
        this.metaDataCallbackProperty.setValue(this, PROPERTIES[1], flag);
    }

    @Override
    public void setCrashReportingAvailable(boolean flag) {
        this.reportingAvailableProperty.setValue(this, PROPERTIES[0], flag);
    }

    @Override
    public boolean isNonFatalReportingAvailable() {
        // Example: a stored non-fatal value of true with a stored crash reporting value of false
        // gives true & false = false. The non-short-circuit & reads both values every time.
        return ((Boolean) this.nonFatalAvailableProperty.getValue(this, PROPERTIES[2])).booleanValue() & isCrashReportingAvailable();
    }

    @Override
    public boolean isCrashMetaDataCallbackEnabled() {
        return ((Boolean) this.metaDataCallbackProperty.getValue(this, PROPERTIES[1])).booleanValue();
    }

    @Override
    public boolean isCrashReportingAvailable() {
        // crashReportingEnabledFlag is final and true, so the result always equals the stored
        // reporting value.
        return ((Boolean) this.reportingAvailableProperty.getValue(this, PROPERTIES[0])).booleanValue() & this.crashReportingEnabledFlag;
    }

    @Override
    public boolean isMetadataImmediateSyncAvailable() {
        return ((Boolean) this.metadataSyncProperty.getValue(this, PROPERTIES[3])).booleanValue();
    }
}
