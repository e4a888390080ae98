/*
 * Selects, from a monitoring directory, the subdirectories whose names are not among the given
 * cached session ids, and logs their names at verbose level. With an empty id list, every
 * subdirectory is selected.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.SpanSelector
import com.instabug.library.util.extenstions.InstabugLog

internal class IrrelevantDirectoryFilter(
    cachedSessionsIds: ArrayList<String>
) : SpanSelector<MonitoringDirectory, MonitoringSubdirectory> {

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * affect the next invoke.
     */
    private val cachedSessionsIds: List<String> = cachedSessionsIds

    override fun invoke(directory: MonitoringDirectory): List<MonitoringSubdirectory> {
        val irrelevantDirectories = directory.listSubdirectories().filterNot {
            it.getDirectoryName() in cachedSessionsIds
        }
        InstabugLog.verbose(
            "[Monitoring] Deduced irrelevant directories ${irrelevantDirectories.map { it.getDirectoryName() }}",
            "IBG-SR"
        )
        return irrelevantDirectories
    }

}
