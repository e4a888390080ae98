/*
 * Final class declaring no members, so it holds no state or behaviour.
 */
package com.instabug.library.networkDiagnostics.configuration;

public final class NetworkDiagnosticsConfig {
}
