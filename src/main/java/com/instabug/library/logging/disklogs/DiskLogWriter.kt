/*
 * Hands log writes to a named PoolProvider executor, and each queued task writes through the
 * single LogSink created in the constructor. Every task rechecks, when it runs, that Instabug is
 * not DISABLED and reads the current logging settings from CoreStateManager, so a settings change
 * also affects entries already queued. Plain logs, flush entries and session descriptors need a
 * nonzero level, while filtered logs need a level of exactly 2.
 */
package com.instabug.library.logging.disklogs

import android.content.Context
import com.instabug.library.InstabugState
import com.instabug.library.InstabugStateProvider
import com.instabug.library.internal.resolver.CoreStateManager
import com.instabug.library.model.SessionDescriptor
import com.instabug.library.util.threading.PoolProvider
import java.util.concurrent.Executor

internal class DiskLogWriter(context: Context) {
    private val executor: Executor

    /**
     * Set once in init and only readable from outside; tasks still null-check it before writing.
     */
    var logWriter: LogSink? = null
        private set
    
    private val resolver: CoreStateManager = CoreStateManager.getInstance()

    init {
        executor = PoolProvider.getNamedExecutor("LoggingExecutor")
        logWriter = LogSink(context)
    }

    fun flush(timestamp: Long) {
        executor.execute(object : Runnable {
            override fun run() {
                if (InstabugStateProvider.getInstance().state == InstabugState.DISABLED) return
                val settings = resolver.loggingSettings
                // Level 0 turns disk logging off, and null settings behave the same. For example,
                // at level 1 enqueueLog entries are written but enqueueFilteredLog ones are
                // dropped.
                if (settings != null && settings.level != 0) {
                    val writer = logWriter
                    if (writer != null) {
                        val defaultMessage = writer.defaultMessage
                        // A flush writes one entry at the given timestamp, with an empty tag and
                        // extra and the sink's defaultMessage as its text.
                        writer.write(timestamp, "", defaultMessage, "")
                    }
                }
            }
        })
    }

    fun enqueueLog(timestamp: Long, tag: String, message: String, extra: String) {
        executor.execute(LogWriteTask(this, tag, message, extra, timestamp))
    }

    fun logSessionDescriptor(descriptor: SessionDescriptor) {
        executor.execute(object : Runnable {
            override fun run() {
                if (InstabugStateProvider.getInstance().state == InstabugState.DISABLED) return
                val settings = resolver.loggingSettings
                if (settings != null && settings.level != 0) {
                    val writer = logWriter
                    if (writer != null) {
                        // Descriptors are appended to the sink's descriptors rather than written
                        // as an entry through write.
                        writer.descriptors.append(descriptor)
                    }
                }
            }
        })
    }

    fun enqueueFilteredLog(timestamp: Long, tag: String, message: String, extra: String) {
        executor.execute(FilteredLogWriteTask(this, tag, message, extra, timestamp))
    }

    private class FilteredLogWriteTask(
        private val owner: DiskLogWriter,
        private val tag: String,
        private val message: String,
        private val extra: String,
        private val timestamp: Long
    ) : Runnable {
        override fun run() {
            if (InstabugStateProvider.getInstance().state == InstabugState.DISABLED) return
            val settings = owner.resolver.loggingSettings
            // Only level 2 passes here, so any other value, including 1, drops filtered entries.
            if (settings != null && settings.level == 2) {
                val writer = owner.logWriter
                if (writer != null) {
                    writer.write(timestamp, tag, message, extra)
                }
            }
        }
    }

    private class LogWriteTask(
        private val owner: DiskLogWriter,
        private val tag: String,
        private val message: String,
        private val extra: String,
        private val timestamp: Long
    ) : Runnable {
        override fun run() {
            if (InstabugStateProvider.getInstance().state == InstabugState.DISABLED) return
            val settings = owner.resolver.loggingSettings
            if (settings != null && settings.level != 0) {
                val writer = owner.logWriter
                if (writer != null) {
                    writer.write(timestamp, tag, message, extra)
                }
            }
        }
    }
}
