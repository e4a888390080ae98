/*
 * Parses one thread block of a Dalvik thread dump. The header line gives the thread's name,
 * priority, tid and state, a group="..." field gives the thread group, and the indented "at" lines
 * give stack frames. Regex failures are swallowed, so fields that fail to parse are simply left
 * out of the result.
 */
package com.instabug.bganr

import java.util.regex.Matcher
import java.util.regex.Pattern
import org.json.JSONObject

internal class ThreadBlockParser(private val threadBlock: String) {

    /**
     * Matched once on first use and reused by isMainThread; find() is called so that group() reads
     * the first header match.
     */
    private val attrsMatcher by lazy {
        val pattern =
            Pattern.compile(
                "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
            )
        pattern.matcher(threadBlock).also { it.find() }
    }

    // Returns the stack trace limited to depth frames and the number of frames left out
    fun extractStackTrace(depth: Int = Int.MAX_VALUE, prefix: String? = null): Pair<String, Int> {
        var linesH = 0
        return sequence {
            val pattern = Pattern.compile(" {2}at (.*\\((.*)\\))")
            val matcher = pattern.matcher(threadBlock)
            try {
                while (matcher.find()) {
                    yield(String.format("\t at %s\n", matcher.group(1)) to matcher.group(2))
                }
            } catch (e: Throwable) {
            }
        }.joinTo(StringBuilder().also {
            prefix?.let { prefix -> it.appendLine(prefix) }
        }, separator = "") {
            ++linesH
            // Every frame is counted but only the first depth frames are emitted, so 5 frames with
            // depth 3 emit 3 and report 2 left out.
            if (linesH <= depth) {
                it.first
            } else
                ""
        }.toString() to (linesH - depth).coerceAtLeast(0)
    }

    fun toJson(): JSONObject {
        val blockJson = JSONObject()
        val pattern = Pattern.compile(
            "^\"(.*)\"(?: daemon)*(?: prio=(\\d+))*(?: tid=(\\d+))*(?: ([a-zA-Z]+))*(?: .*)*"
        )

        val matcher = pattern.matcher(threadBlock)
        matcher.find()
        // group() throws when find() failed, so runCatching leaves the JSON without header fields
        // instead of failing.
        runCatching {
            matcher.group(1)?.let { blockJson.put("threadName", it) }
            matcher.group(3)?.toLongOrNull()?.let { blockJson.put("threadId", it) }
            matcher.group(2)?.toIntOrNull()?.let { blockJson.put("threadPriority", it) }
            matcher.group(4)?.let { blockJson.put("threadState", it) }
        }

        val groupPattern = Pattern.compile("group=\"(.*)\"")
        val groupMatcher = groupPattern.matcher(threadBlock)
        groupMatcher.find()
        runCatching {
            val groupName = groupMatcher.group(1)?.let { JSONObject().put("name", it) }
            blockJson.put("threadGroup", groupName)
        }

        return blockJson
    }

    /**
     * Compares the thread name to main, ignoring case, and is false when the header did not match.
     */
    val isMainThread
        get() = runCatching {
            attrsMatcher.group(1)?.equals("main", true) ?: false
        }.getOrDefault(false)
}
