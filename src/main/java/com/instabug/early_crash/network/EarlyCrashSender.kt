/*
 * Syncs one cached early crash by id: it reads the crash JSON from cacheHandler, passes it to
 * requestHandler, and runs the Runnable that comes back on the calling thread. When that Runnable
 * carries a response, crashMapper.a maps the crash and response, and any non-null CrashMetadata
 * goes to crashSentCallback.
 */
package com.instabug.early_crash.network

import com.instabug.commons.logging.f
import com.instabug.crash.OnCrashSentCallback
import com.instabug.crash.models.CrashMetadata
import com.instabug.early_crash.caching.EarlyCrashCacheStore
import com.instabug.early_crash.threading.ThreadingStrategy
import com.instabug.library.map.Mapper
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.util.InstabugSDKLogger
import org.json.JSONObject
import java.util.concurrent.Executor

internal class EarlyCrashSender(
    private val cacheHandler: EarlyCrashCacheStore,
    private val requestHandler: RequestSender,
    private val executor: Executor,
    private val crashMapper: Mapper<Pair<JSONObject?, RequestResponse?>?, CrashMetadata?>,
    private val crashSentCallback: OnCrashSentCallback
) {

    fun syncCrash(id: String) {
        val result = runCatching {
            // A null crash from the cache skips sending and only logs. Exceptions from any step
            // end up in result instead of escaping syncCrash.
            cacheHandler.getCrash(id, ThreadingStrategy.getInstance())?.also { crashData ->
                (requestHandler.sendRequest(id, crashData, ThreadingStrategy.getInstance()) { response ->
                    crashMapper.a(Pair(crashData, response as RequestResponse?))?.let {
                        crashSentCallback.a(it)
                    }
                } as Runnable?)?.run()
            } ?: InstabugSDKLogger.e("IBG-CR", "Something went wrong retrieving crash with id $id")
        }
        f("Something went wrong retrieving crash with id $id", result, true)
    }
}
