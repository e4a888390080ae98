package com.instabug.commons.metadata;

import androidx.annotation.NonNull;

import com.instabug.anr.model.AnrIncident;
import com.instabug.crash.models.Crash;
import com.instabug.crash.models.CrashMetadata;

/**
 * Interface for providing metadata fields for crashes and ANRs.
 */
public interface CrashMetadataProvider {
    /**
     * Provides metadata fields for a crash.
     *
     * @param crash The Crash object.
     * @return A CrashMetadata object containing the metadata fields.
     */
    CrashMetadata getCrashMetadata(@NonNull Crash crash);

    /**
     * Provides metadata fields for an ANR.
     *
     * @param anrIncident The AnrIncident object.
     * @return A CrashMetadata object containing the metadata fields.
     */
    CrashMetadata getAnrMetadata(@NonNull AnrIncident anrIncident);
}
