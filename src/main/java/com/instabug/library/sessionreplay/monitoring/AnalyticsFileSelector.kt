/*
 * Maps a monitoring subdirectory to the analytics.txt file stored directly inside it.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.FileSelector

import java.io.File

internal class AnalyticsFileSelector : FileSelector<MonitoringSubdirectory> {
    override fun invoke(input: MonitoringSubdirectory): File {
        return File(input, "analytics.txt")
    }
}
