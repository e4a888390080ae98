/*
 * Applies one lifecycle change to a SessionReplayMonitor: ending a session, cleansing the data
 * store or, for any other action code, disabling monitoring. Ending and disabling both clear the
 * current session id first.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.util.extenstions.InstabugLog

internal class MonitoringActionRunnable(
    private val monitor: SessionReplayMonitor,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            SESSION_END -> {
                InstabugLog.debug("[Monitoring] Session ended", "IBG-SR")
                monitor.currentSessionId = null

                // Runs only when replay is enabled. The provider's id is cleared before the
                // provider is invoked, so monitoringDirectory is rebuilt without the ended
                // session; then the data store and the logging monitor shut down.
                if (monitor.sessionReplayEnabled) {
                    with(monitor) {
                        directoryProvider.setSessionId(null)
                        monitoringDirectory = directoryProvider()

                        dataStore.shutdown()
                        loggingMonitor.shutdown()
                    }
                }
            }

            CLEANSE_DIR -> {
                InstabugLog.debug("[Monitoring] Cleansing monitoring data", "IBG-SR")
                monitor.dataStore.cleanse()
            }

            else -> {
                InstabugLog.debug("[Monitoring] SR got disabled", "IBG-SR")
                monitor.apply {
                    currentSessionId = null
                    shutdownMonitoring()
                }
            }
        }
    }

    private companion object {
        const val SESSION_END = 0
        const val CLEANSE_DIR = 1
    }
}
