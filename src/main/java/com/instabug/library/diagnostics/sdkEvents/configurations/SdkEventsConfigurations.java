package com.instabug.library.diagnostics.sdkEvents.configurations;

/**
 * An interface that abstracts the configs of SDK-events
 */
public interface SdkEventsConfigurations {
}
