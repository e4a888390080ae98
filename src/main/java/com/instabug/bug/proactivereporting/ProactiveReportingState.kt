/*
 * Holds proactive-reporting state: a pending-prompts map keyed by integer, and the configuration.
 * The configuration is exposed only as ProactiveReportingConfiguration and defaults to the shared
 * config store.
 */
package com.instabug.bug.proactivereporting

import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfigStore
import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfiguration

internal class ProactiveReportingState(
    configsProvider: ProactiveReportingConfigStore = ProactiveReportingConfigStore.instance
) {
    val configsProvider: ProactiveReportingConfiguration = configsProvider
    val pendingPrompts = mutableMapOf<Int, PendingPrompt>()
}
