package com.instabug.early_crash.caching

import com.instabug.early_crash.threading.ThreadingStrategy
import org.json.JSONObject

/** Early crashes kept as JSON, one entry a crash, keyed by the crash's timestamp id. */
internal interface EarlyCrashCacheStore {
    fun readJson(id: String, execMode: ThreadingStrategy): JSONObject?
    fun readMostRecent(execMode: ThreadingStrategy): Pair<String, JSONObject?>?
    fun writeJson(timestamp: Long, json: JSONObject, execMode: ThreadingStrategy)
    fun deleteById(id: String, execMode: ThreadingStrategy)
    fun deleteOldest(count: Int, execMode: ThreadingStrategy)
    fun listFiles(execMode: ThreadingStrategy): List<String?>
    fun deleteAll(execMode: ThreadingStrategy)
}
