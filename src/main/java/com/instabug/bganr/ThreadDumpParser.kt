/*
 * Parses a text thread dump into an ANR error object and a JSON array of threads. The stream is
 * split into thread blocks, blank blocks are dropped, and each block is wrapped in a
 * ThreadBlockParser. A ParseState holds the configured thread and frame limits, the counters and
 * the output. The first main thread becomes the crashing thread and also fills the error object.
 * Other threads are kept until the limit, and terminated threads that are not crashing are only
 * counted.
 */
package com.instabug.bganr

import com.instabug.commons.di.CommonsLocator
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

internal object ThreadDumpParser {
  fun parseThreadDump(
    inputStream: InputStream,
    exception: String
  ): Pair<JSONObject, JSONArray> {
    val maxThreads = CommonsLocator.getAnrConfiguration().totalThreadsLimit
    val maxFrames = CommonsLocator.getAnrConfiguration().threadStackTraceLimit
    val parseState = ParseState(maxThreads, maxFrames, exception)
    // constrainOnce makes this sequence, which reads from the stream, fail if it is iterated a
    // second time.
    val threadsSequence = ThreadBlocksCollector().revisedCollectThreadBlocks(inputStream)
            .constrainOnce()
            .filterNot(CharSequence::isBlank)
            .map(::ThreadBlockParser)
    val threads = parseState.threads

    for (threadEntry in threadsSequence) {
        parseState.totalCount++
        val isCrashingThread = threadEntry.isMainThread() && !parseState.crashFound
        // Group 4 of the attribute match holds the thread state; a missing group or a matcher
        // error counts as not terminated.
        val isTerminated = runCatching{
            threadEntry.attrsMatcher.group(4)
                ?.equals(Thread.State.TERMINATED.name, ignoreCase = true)?:false
        }.getOrDefault(false)
        // One slot stays reserved for the crashing thread until it is found; for example, with
        // maxThreads 5 and no crash yet, other threads stop being kept once 4 are stored.
        if (isTerminated && !isCrashingThread) {
            parseState.terminatedCount++
            continue
        } else if (!isCrashingThread && (threads.length() >= parseState.maxThreads - (if (parseState.crashFound) 0 else 1))) {
            continue
        }
        val noCrashYet = !parseState.crashFound
        val currentThread = threadEntry.toJson().apply {
            val (trace , count) = threadEntry.extractStackTrace(parseState.maxFrames)
            put("isMain", threadEntry.isMainThread() && noCrashYet)
            put("isCrashing", isCrashingThread)
            put("stackTrace", trace)
            put("droppedFrames", count)
        }
        threads.put(JSONObject().put("thread", currentThread))
        if (isCrashingThread) {
            parseState.errorObject = JSONObject().apply {
                put("thread", threadEntry.toJson())
                put("error", JSONObject().apply {
                    put("name", parseState.message)
                    put("exception", parseState.exception)

                    put(
                        "stackTrace",
                        threadEntry.extractStackTrace(exception = parseState.exception).first
                    )

                    // Takes the top frame's location; a value without a colon gets ":-2" for
                    // Native Method and ":-1" otherwise, so "Native Method" becomes "Native
                    // Method:-2".
                    val lastCodeLine = threadEntry.stackFrameSequence().firstOrNull()?.second
                    val updatedLastCodeLine = lastCodeLine?.let {
                        if (!it.matches(Regex("(.*):(.*)"))) {
                            "${it}:${if (it.equals("Native Method", ignoreCase = true)) "-2" else "-1"}"
                        }else it
                    }

                    updatedLastCodeLine?.let {
                        put("location", updatedLastCodeLine)
                    }
                })
            }
            parseState.crashFound = true
        }

    }

    // Threads neither kept nor terminated count as dropped; for example, 10 total, 2 terminated
    // and 5 kept gives 3.
    val droppedThreads = parseState.totalCount - parseState.terminatedCount - parseState.threads.length()
    val errorObject = parseState.errorObject

    errorObject.put("droppedThreads", droppedThreads)
    errorObject.put("terminatedThreads", parseState.terminatedCount)

    return Pair(errorObject, parseState.threads)
  }
}
