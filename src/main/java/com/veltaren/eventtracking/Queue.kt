package com.veltaren.eventtracking

import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.squareup.tape2.ObjectQueue
import com.squareup.tape2.QueueFile
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import kotlin.io.use
import timber.log.Timber

/**
 * Implements a basic capacity-bounded persistent queue with headroom checks using `Tape`.
 */
class Queue(context: Context, val capacity: Int = 1000) {
    internal val objectQueue: ObjectQueue<String> =
        if (getHeadroomInBytes() > 10_000_000L) {
            try {
                val dir = context.getDir("udemy-event-tracking", Context.MODE_PRIVATE)
                ObjectQueue.create(createQueueFile(dir), StringConverter())
            } catch (e: IOException) {
                Timber.e(RuntimeException(), "Could not create disk queue. Falling back to memory queue.")
                ObjectQueue.createInMemory()
            } catch (e: ArrayIndexOutOfBoundsException) {
                Timber.e(RuntimeException(), "Could not create disk queue. Falling back to memory queue.")
                ObjectQueue.createInMemory()
            }
        } else {
            Timber.e(RuntimeException(), "Could not create disk queue. Falling back to memory queue.")
            ObjectQueue.createInMemory()
        }

    /**
     * Number of free bytes on the device
     */
    private fun getHeadroomInBytes(): Long {
        val statFs = StatFs(Environment.getDataDirectory().absolutePath)
        @Suppress("DEPRECATION")
        return statFs.availableBytes
    }

    private class StringConverter : ObjectQueue.Converter<String> {
        override fun from(bytes: ByteArray): String = String(bytes, StandardCharsets.UTF_8)

        override fun toStream(value: String, sink: OutputStream) {
            // use closes the sink after each element is written.
            sink.use {
                it.write(value.toByteArray(StandardCharsets.UTF_8))
            }
        }
    }

    /**
     * Callback invoked on failure of `add`.
     */
    var onAdd: () -> Unit = {}

    /**
     * Copies of all elements in the queue.
     */
    fun getSnapshot(): List<String> = objectQueue.asList()

    /**
     * Return `true` if the queue is empty.
     */
    fun empty(): Boolean = objectQueue.isEmpty()

    /**
     * Adds element at the end of the queue. If it exceeds capacity, the element is dropped.
     */
    fun add(element: String) {
        // At capacity (1000 by default) the new element is dropped and onAdd runs; nothing already
        // queued is evicted.
        if (objectQueue.size() < capacity) {
            objectQueue.add(element)
        } else {
            onAdd()
        }
    }

    /**
     * Removes the front of the queue.
     */
    fun remove() {
        // Removes one element, the oldest.
        objectQueue.remove(1)
    }

    companion object {
        /** Returns a [QueueFile] in `directory`. Retries once. */
        private fun createQueueFile(directory: File): QueueFile {
            // Throws only if the directory is missing, mkdirs fails and it still isn't a
            // directory, which covers it being made concurrently.
            if (!directory.exists() && !directory.mkdirs() && !directory.isDirectory) {
                throw IOException("Could not create directory at $directory")
            }

            val file = File(directory, "tracker-queue")
            // An existing file that can't be opened is deleted and recreated, losing the events it
            // held.
            return try {
                QueueFile.Builder(file).build()
            } catch (e: IOException) {
                // The existing file could not be opened; delete it and create a fresh one.
                if (!file.delete()) {
                    throw IOException("Could not create queue file (tracker-queue) in " + directory + ".")
                }
                QueueFile.Builder(file).build()
            }
        }
    }
}
