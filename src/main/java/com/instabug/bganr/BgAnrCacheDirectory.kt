/*
 * Resolves the bg_anr folder under a session directory, creating it and its trace-bl.txt file on
 * demand. It also exposes that folder as the current session's cache directory through the
 * injected SessionCacheDirectory.
 */
package com.instabug.bganr

import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import java.io.File

class BgAnrCacheDirectory(private val parentDir: SessionCacheDirectory) : FileCacheDirectory {

    companion object BgAnrFileHelper {
        fun getOrCreateTraceFile(parentDir: File): File {
            val bgAnrDir = getBgAnrDirectory(parentDir)
            // The folder must exist before createNewFile below can create the trace file inside
            // it.
            if (!bgAnrDir.exists()) {
                bgAnrDir.mkdirs()
            }
            val traceFile = File("${bgAnrDir.absolutePath}${File.separator}trace-bl.txt")
            if (!traceFile.exists()) {
                traceFile.createNewFile()
            }
            return traceFile
        }

        fun getBgAnrDirectory(parentDir: File): File {
            return File("${parentDir.absolutePath}${File.separator}bg_anr")
        }

        /**
         * Returns null when sessionDir cannot be listed or either filtered listing is empty;
         * otherwise returns the first inner match inside the first matching child.
         */
        fun findLatestBgAnrDirectory(sessionDir: File): File? {
            val bgAnrDirs = sessionDir.listFiles(BgAnrFileFilter(2))
            return bgAnrDirs
                ?.firstOrNull()
                ?.listFiles(BgAnrFileFilter(0))
                ?.firstOrNull()
        }
    }

    /**
     * Null while no session directory is current; otherwise returns the path without creating it.
     */
    override fun getFileDirectory(): File? {
        val sessionDir = parentDir.currentSessionDirectory
        return sessionDir?.let { getBgAnrDirectory(it) }
    }
}
