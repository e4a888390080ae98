package com.instabug.bganr

import java.io.InputStream
import kotlin.sequences.SequenceScope

internal class ThreadBlockCollector {
    /**
     * One builder per collector; lines after the last blank line before the end marker stay here
     * and are never yielded.
     */
    private val threadBlockBuilder = StringBuilder()

    // A blank line ends a thread block: emit the collected block and start a new one
    private suspend fun SequenceScope<String>.flushBlock(line: String) {
        if (line.isBlank()) {
            this.yield(threadBlockBuilder.toString())
            threadBlockBuilder.setLength(0)
        }
    }

    // Yields the thread blocks between the "DALVIK THREADS" header and the "----- end -----" marker
    internal fun readThreadDump(stream: InputStream) = sequence {
        // The sequence is lazy, so the stream is read only while the result is iterated.
        stream.bufferedReader().use { reader ->
            reader.lineSequence()
                .dropWhile { !Regex("DALVIK THREADS \\(\\d*\\):").containsMatchIn(it) }
                .takeWhile { !Regex("----- end \\d* -----").containsMatchIn(it) }
                .filterNot { Regex("DALVIK THREADS \\(\\d*\\):").containsMatchIn(it) }
                .forEach { line ->
                    threadBlockBuilder.append(line).append('\n')
                    // Runs after the append, so each yielded block includes its terminating blank
                    // line.
                    flushBlock(line)
                }
        }
    }
}
