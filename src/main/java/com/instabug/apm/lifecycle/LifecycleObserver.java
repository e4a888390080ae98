package com.instabug.apm.lifecycle;

/**
 * Marker interface for lifecycle metrics providers.
 */
public interface LifecycleObserver {


}
