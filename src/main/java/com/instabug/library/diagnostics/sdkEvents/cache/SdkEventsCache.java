package com.instabug.library.diagnostics.sdkEvents.cache;

/**
 * Cache abstraction of sdk events
 */
public interface SdkEventsCache {
}
