/*
 * Models the sr-monitoring storage folder, which holds one subdirectory per session span, named by
 * the span id. The factory keeps the id given to setCurrentSpanId and builds a fresh directory
 * carrying that id on each invoke. The built directory reports the subdirectory with that id as
 * current and all the others as old. With a null id there is no current span, so every
 * subdirectory counts as old.
 */
package com.instabug.library.sessionreplay.monitoring

import android.content.Context
import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.SpansDirectory
import com.instabug.library.internal.filestore.SpansDirectoryFactory
import com.instabug.library.util.extenstions.InstabugLog
import com.instabug.library.util.extenstions.getOrReportError
import com.instabug.library.util.extenstions.toDirectory

import java.io.File

internal class MonitoringDirectory(
    parent: Directory,
    private val directoryName: String?
) : SpansDirectory<MonitoringSubdirectory>(parent = parent, name = "sr-monitoring") {

    override fun getOldSpansDirectories(): List<MonitoringSubdirectory> {
        // Every sub directory other than the current one is an old span
        val directories = runCatching {
            // A null result from listFiles becomes an empty list. Any thrown error also falls back
            // to the empty list handed to getOrReportError.
            listFiles { file -> file.isDirectory && file.name != directoryName }
                ?.map { MonitoringSubdirectory(name = it.name, parent = this) }
                ?: emptyList()
        }.getOrReportError(
            emptyList(),
            InstabugLog.formatMessage("[Monitoring] Error retrieving monitoring old spans directories"),
            "IBG-SR"
        )

        return directories
    }

    override fun getCurrentSpanDirectory(): Directory? {
        return directoryName?.let { MonitoringSubdirectory(name = it, parent = this) }
    }

    internal class MonitoringDirectoryFactory(
        private val ctxGetter: () -> Context?,
        private val rootDirGetter: (Context) -> File?
    ) : SpansDirectoryFactory<MonitoringDirectory> {
        /**
         * This is read only when invoke runs, so setCurrentSpanId must be called first for a new
         * id to take effect.
         */
        private var directoryName: String? = null

        override fun setCurrentSpanId(directoryName: String?) {
            this.directoryName = directoryName
        }

        override fun invoke(): MonitoringDirectory? {
            val root = rootDirGetter(ctxGetter() ?: return null)
                ?.let { toDirectory(it) }
                ?: return null
            return MonitoringDirectory(parent = root, directoryName = directoryName)
        }
    }
}
