/*
 * Empty interface that DefaultNetworkDiagnosticsSettings implements without any required methods.
 */
package com.instabug.library.networkDiagnostics.configuration;

public interface NetworkDiagnosticsSettings {
}
