/*
 * Reads a boolean flag through a corePref delegate stored under NETWORK_DIAGNOSTICS_CALLBACK_KEY
 * with Boolean.TRUE as its default. The delegate is queried with the single KProperty in
 * properties, which names the Kotlin property networkDiagnosticsEnabled.
 */
package com.instabug.library.networkDiagnostics.configuration;


import com.instabug.library.internal.sharedpreferences.CorePrefPropertyKt;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

/**
 * Holds the network diagnostics enabled flag, which defaults to true.
 */
public final class DefaultNetworkDiagnosticsSettings implements NetworkDiagnosticsSettings {

    public static final String NETWORK_DIAGNOSTICS_CALLBACK_KEY = "network_diagnostics_callback";
    public final ReadWriteProperty<Object, Boolean> enabledDelegate =
            CorePrefPropertyKt.corePref(
                    NETWORK_DIAGNOSTICS_CALLBACK_KEY,
                    Boolean.TRUE
            );

    /**
     * Holds a single descriptor, which is passed to the delegate as property metadata on every
     * read.
     */
    public static final KProperty[] properties = new KProperty[]{
            kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(DefaultNetworkDiagnosticsSettings.class, "networkDiagnosticsEnabled", "getNetworkDiagnosticsEnabled()Z", 0))};

    public final boolean isNetworkDiagnosticsEnabled() {
        // Each call reads through the delegate, and no value is cached in this class.
        return this.enabledDelegate.getValue(this, properties[0]);
    }

}
