/*
 * Singleton holder whose only member is its own instance.
 */
package com.instabug.bug.proactivereporting.configs;

public final class ProactiveReportingConfigs {
    private ProactiveReportingConfigs() {
    }

    public static final ProactiveReportingConfigs instance = new ProactiveReportingConfigs();
}
