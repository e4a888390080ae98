/*
 * Exposes the subdirectory's name, which monitoring code uses as its session span id.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.internal.filestore.Directory

internal class MonitoringSubdirectory(private val name: String, parent: MonitoringDirectory) :
    Directory(parent = parent, name = name) {

    val directoryName: String
        get() = name
}
