/*
 * Read-only view of the two app flow enable flags.
 */
package com.instabug.apm.appflow.configuration;

public interface AppFlowConfigProvider {
    boolean isFeatureEnabled();

    boolean isAttributesEnabled();
}
