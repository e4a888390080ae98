package com.instabug.library.networkDiagnostics.configuration;

import androidx.compose.foundation.text.a;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.servicelocator.CoreServiceLocator.SharedPrefsProperty;

import kotlin.reflect.KProperty;

/**
 * Holds the network diagnostics enabled flag, which defaults to true.
 */
public final class DefaultNetworkDiagnosticsSettings implements NetworkDiagnosticsSettings {

    public static final String NETWORK_DIAGNOSTICS_CALLBACK_KEY = "network_diagnostics_callback";
    /**
     * Stored in shared preferences under NETWORK_DIAGNOSTICS_CALLBACK_KEY, with Boolean.TRUE
     * returned until a value is written.
     */
    public final SharedPrefsProperty enabledDelegate =
            CoreServiceLocator.createPreferencesProperty(
                    Boolean.TRUE,
                    NETWORK_DIAGNOSTICS_CALLBACK_KEY
            );

    /**
     * Property metadata passed to the delegate; entry 0 identifies the enabled flag.
     */
    public static final KProperty[] properties = new KProperty[]{
            a.s(DefaultNetworkDiagnosticsSettings.class, "networkDiagnosticsEnabled", "getNetworkDiagnosticsEnabled()Z", 0)};

    public final boolean isNetworkDiagnosticsEnabled() {
        return (Boolean)this.enabledDelegate.getValue(this, properties[0]);
    }

}
