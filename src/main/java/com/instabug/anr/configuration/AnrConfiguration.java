/*
 * Defines the stored ANR settings: the ANR and ANR v2 availability flags and the last early-ANR
 * migration time in milliseconds, alongside the repro-step settings it inherits.
 */
package com.instabug.anr.configuration;

import com.instabug.library.visualusersteps.ReproConfigurationsProvider;

public interface AnrConfiguration extends ReproConfigurationsProvider {
    void setAnrAvailable(boolean available);

    boolean isAnrAvailable();

    void setAnrV2Available(boolean isAnrV2Available);

    boolean isAnrV2Available();

    long getLastEarlyAnrMigrationMillis();

    void setLastEarlyAnrMigrationMillis(long migrationTimePoint);
}
