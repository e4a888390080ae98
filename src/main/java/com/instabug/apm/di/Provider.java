package com.instabug.apm.di;

/**
 * A source of one dependency, asked again on each use. It is the SDK's own provider type (kept
 * under a minified name, {@link g}), so the SDK's locator takes these too.
 */
public interface Provider<T> extends g {
    @Override
    T invoke();
}
