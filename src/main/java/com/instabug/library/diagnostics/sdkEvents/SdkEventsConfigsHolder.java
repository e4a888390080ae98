/*
 * Wraps one SdkEventsConfigurationsImpl, exposed only through the SdkEventsConfigurations
 * interface, in a final field set once by the constructor.
 */
package com.instabug.library.diagnostics.sdkEvents;

import com.instabug.library.diagnostics.sdkEvents.configurations.SdkEventsConfigurations;
import com.instabug.library.diagnostics.sdkEvents.configurations.SdkEventsConfigurationsImpl;

/**
 * This holder is responsible for holding the SdkEvent configs
 */
public final class SdkEventsConfigsHolder {

    public final SdkEventsConfigurations configurations;

    public SdkEventsConfigsHolder(SdkEventsConfigurationsImpl configurations) {
        this.configurations = configurations;
    }
}
