/*
 * Sends one early crash on the calling thread and returns a Runnable for the caller to run
 * afterward, instead of acting at once. If crashSettings reports a rate limit, no request is built
 * and the Runnable marks the crash rate-limited in the cache. Otherwise the factory builds the
 * request and the last crash time is stamped. The network callbacks then decide whether the
 * Runnable delivers the response to the caller's function or just logs a failure.
 */
package com.instabug.early_crash.network

import com.instabug.commons.logging.a
import com.instabug.crash.settings.CrashRateLimitSettings
import com.instabug.early_crash.caching.EarlyCrashCacheStore
import com.instabug.early_crash.threading.ThreadingStrategy
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.networkv2.RequestResponse
import com.instabug.library.networkv2.request.Request
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.threading.SimpleCompletableFuture
import org.json.JSONObject

internal class NetworkRequestHandler(
    private val cacheHandler: EarlyCrashCacheStore,
    private val requestFactory: ParameterizedFactory<Request?, JSONObject>,
    private val networkManager: NetworkManager,
    private val crashSettings: CrashRateLimitSettings
) : RequestSender {

    override fun sendRequest(id: String, message: JSONObject, cacheExecMode: ThreadingStrategy, function: (Any?) -> Unit): Runnable? {
        return runCatching {
            // Checked before the factory runs, so a rate-limited crash causes no request and no
            // new last-crash time.
            if (crashSettings.isRateLimited()) {
                return@runCatching Runnable {
                    onRateLimited(id, cacheExecMode)
                }
            }
            sendRequestOnSameThread(id, message, cacheExecMode, function).get()
        }
            .a(null, "Error while syncing early crashes", true)
    }

    private fun onRateLimited(id: String, threadingStrategy: ThreadingStrategy) {
        cacheHandler.markRateLimited(id, threadingStrategy)
        InstabugSDKLogger.d(
            "IBG-CR", String.format(
                "You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.acme.example/docs/rate-limits",
                "Crashes"
            )
        )
    }

    private fun sendRequestOnSameThread(id: String, message: JSONObject, cacheExecMode: ThreadingStrategy, function: (Any?) -> Unit): SimpleCompletableFuture<Runnable> {
        val future = SimpleCompletableFuture<Runnable>()
        // The timestamp is set only when a request exists. A null from the factory, as with no app
        // token, skips both the timestamp and the network call.
        requestFactory.create(message)?.also { request ->
            crashSettings.setLastCrashTime(TimeUtils.currentTimeMillis())
            val requestCallback = object : Request.Callbacks<RequestResponse?, Throwable?> {
                override fun c(response: RequestResponse?) {
                    // The response is only captured here; function runs when the caller runs the
                    // returned Runnable.
                    future.b(Runnable { function(response) })
                }

                // On failure function is never called, so the caller's response handler never sees
                // this crash.
                override fun a(error: Throwable?) {
                    future.b(Runnable {
                        InstabugSDKLogger.e("IBG-CR", "Failed to send early crash with id $id: ${error?.message}")
                    })
                }
            }
            networkManager.doRequestOnSameThread(
                1,
                request,
                true,
                requestCallback
            )
        }
        // No request could be made: complete with a no-op task
        if (!future.isDone) {
            future.b(Runnable {})
        }
        return future
    }
}
