package com.instabug.crash.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.crash.di.CrashDependencies

/**
 * The diagnostic incident type for crashes.
 *
 * @property type The identifier for the incident type, "crash" in this case.
 * @property dataProvider A function that supplies the incident data from [CrashDependencies].
 */
internal class CrashIncidentType : CalibrationDiagnosticEvent.IncidentType {
    override val type = "crash"
    /**
     * A single shared provider object; each call reads the crash settings current at that moment,
     * not a value captured when the type was built.
     */
    override val dataProvider: () -> Any? = CrashEventProvider

    /**
     * Supplies the crash diagnostics data.
     */
    private object CrashEventProvider : () -> Any? {
        override fun invoke(): Any? {
            return CrashDependencies.getCrashSettings().getDiagnosticsData()
        }
    }
}
