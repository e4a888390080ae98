/*
 * Reports diagnostics for the SDK: the lifecycle hooks do nothing, and a features-fetched core
 * event passes its status code to the configurations provider. Calling reportDiagnosticEvents
 * reads the OS's process-exit records from the baseline onward, provided an application context
 * exists and the diagnostics feature is enabled. Each record becomes one calibration event, typed
 * by its exit reason, and goes to the locator's reporter.
 */
package com.instabug.commons.diagnostics

import android.app.ApplicationExitInfo
import android.content.Context
import com.instabug.anr.diagnostics.AnrIncidentType
import com.instabug.commons.Module
import com.instabug.commons.ExitInfoParser
import com.instabug.commons.diagnostics.di.DiagnosticsLocator
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent
import com.instabug.commons.utils.SDKCoreDiagnosticsFeature
import com.instabug.crash.diagnostics.CrashIncidentType
import com.instabug.library.Instabug
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.terminations.diagnostics.TerminationIncidentType

class DiagnosticsCoreEventListener : Module {
    override fun onSdkInitialized(context: Context) {
    }

    override fun onSdkStarted(context: Context) {
    }

    override fun onSdkStopped() {
    }

    override fun onSdkPaused() {
    }

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        when (sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> {
                // The event's status code goes to the provider; every other core event type is
                // ignored.
                DiagnosticsLocator.configurationsProvider.value
                    .handleConfiguration(sdkCoreEvent.statusCode)
            }

            else -> Unit
        }
    }

    override fun reportDiagnosticEvents() {
        // With no application context nothing is parsed or reported.
        Instabug.getApplicationContext()?.let { context ->
            if (SDKCoreDiagnosticsFeature.isEnabled) {
                // Each parsed exit record yields exactly one event, and every event is marked with
                // source "os" and task "captured".
                ExitInfoParser()
                    .parseExitInfo(context, DiagnosticsDefaults.osExitInfoTimeBaseline)
                    .exitInfos
                    .asSequence()
                    .map { it.internalReason }
                    .map { reason ->
                        CalibrationDiagnosticEvent(
                            incidentType = when (reason) {
                                // Exit reasons not listed below fall through to the default
                                // incident type.
                                ApplicationExitInfo.REASON_ANR -> AnrIncidentType()
                                ApplicationExitInfo.REASON_CRASH -> CrashIncidentType()
                                // The locator's mapper is invoked once for each native-crash
                                // record, so each such event gets its own incident type.
                                ApplicationExitInfo.REASON_CRASH_NATIVE -> DiagnosticsLocator.osExitReasonMapper.invoke()
                                ApplicationExitInfo.REASON_USER_REQUESTED -> TerminationIncidentType()
                                else -> CalibrationDiagnosticEvent.OSExitReasonMapper.DefaultIncidentType()
                            },
                            osTask = "captured",
                            source = "os"
                        )
                    }
                    .forEach(DiagnosticsLocator.getReporter()::report)
            }
        }
    }
}
