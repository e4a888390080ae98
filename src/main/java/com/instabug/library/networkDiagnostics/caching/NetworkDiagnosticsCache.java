/*
 * Empty interface that declares no methods, so implementers take on no obligations.
 */
package com.instabug.library.networkDiagnostics.caching;

public interface NetworkDiagnosticsCache {
}
