/*
 * Bundles the cache, sender and executor for early-crash syncing; retryLimit is always 3, not a
 * constructor argument.
 */
package com.instabug.early_crash.network

import com.instabug.early_crash.caching.EarlyCrashCacheStore
import java.util.concurrent.ExecutorService

internal class NetworkDependencies(
    val cacheHandler: EarlyCrashCacheStore,
    val requestHandler: RequestSender,
    val executor: ExecutorService
) {
    val retryLimit: Long = 3
}
