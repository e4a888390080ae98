/*
 * Maps the crash repro mode in the runtime modes map onto the shared repro settings.
 */
package com.instabug.crash.configurations

import com.instabug.crash.di.CrashDependencies
import com.instabug.library.visualusersteps.ReproRuntimeConfigurationsHandler

class ReproModesHandler : ReproRuntimeConfigurationsHandler {
    /**
     * Does nothing if key 6 is absent or null; a non-Int value makes the cast throw.
     */
    override fun handle(modesMap: MutableMap<Any?, Any?>) {

        // Mode level: above 0 enables repro steps, above 1 also enables screenshots
        val crashMode = modesMap[6] as Int? ?: return

        val reproProvider = CrashDependencies.getReproConfigurations()

        // Example: mode 1 enables steps but not screenshots, and mode 0 disables both.
        reproProvider.setReproStepsEnabled(crashMode > 0)
        reproProvider.setReproScreenshotsEnabled(crashMode > 1)
    }
}
