/*
 * Registers ANRs with calibration diagnostics under the name "anr", and reports them only while
 * the ANR configuration says ANR is available.
 */
package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrDependencies
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

/**
 * Calibration diagnostics incident type for ANRs.
 */

class AnrIncidentType : CalibrationDiagnosticEvent.IncidentType {
    override val diagnosticsName = "anr"
    override val reportingPredicate: () -> Boolean = {
        AnrDependencies.getConfiguration().isAnrAvailable()
    }
}
