package com.instabug.library.logging.disklogs

import com.instabug.library.util.FileUtils
import com.instabug.library.util.TimeUtils
import java.io.File
import java.io.IOException

internal object LogFileUtils {
    private const val DEFAULT_INDEX = 0

    /**
     * Creates a new file with the current timestamp as a name
     *
     * @param parent The parent directory of the file
     * @return File instance or null
     */
    @Throws(IOException::class)
    fun createLogFile(parent: File?): File? {
        if (parent == null) return null
        // Named by the current millis, e.g. "/logs/1700000000000.txt"; a second call in the same
        // millisecond returns that existing file.
        val fileName = parent.absolutePath + '/' + TimeUtils.currentTimeMillis() + ".txt"
        val logFile = File(fileName)
        if (!logFile.exists()) {
            // Returns null when createNewFile reports failure.
            if (logFile.createNewFile()) return logFile
        } else {
            return logFile
        }
        return null
    }

    /**
     * @return Timestamp of the file creation time if it can be parsed,
     * -1 otherwise
     */
    fun getFileTimestamp(file: File?): Long {
        var timeStamp: Long = -1L
        if (file != null) {
            try {
                val fileName = file.name
                if (fileName.endsWith(".txt")) {
                    // Removes every ".txt" in the name, e.g. "123.txt" gives 123; a non-numeric
                    // name leaves -1.
                    timeStamp = fileName.replace(".txt", "").toLong()
                } else {
                    timeStamp = fileName.toLong()
                }
            } catch (ignored: Exception) {
                // No need to do anything here we'll retain -1
            }
        }
        return timeStamp
    }

    /**
     * Deletes the oldest created file in that directory
     *
     * @param parent The parent directory that you need to delete from
     */
    fun deleteOldestFile(parent: File?) {
        if (parent == null) return

        val files = parent.listFiles()
        // A null listing (not a directory or an I/O error) or an empty one deletes nothing.
        if (!files.isNullOrEmpty()) {
            val fileList = files.toMutableList()
            FileUtils.sortByLastModifiedAsc(fileList)
            // Assumes sortByTimestamp puts the oldest first; the delete result is ignored.
            fileList[DEFAULT_INDEX].delete()
        }
    }
}
