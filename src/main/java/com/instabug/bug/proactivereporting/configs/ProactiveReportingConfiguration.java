package com.instabug.bug.proactivereporting.configs;

/**
 * Contract for Proactive Reporting configs.
 */
public interface ProactiveReportingConfiguration {
}
