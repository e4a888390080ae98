/*
 * Holds together the early-crash cache store, JSON mapper, configuration provider and uploader,
 * with the mapper and uploader kept under the broader Mapper and EarlyCrashUploader types.
 * retryCount is fixed at 3, and EarlyCrashConfigBuilder has no members.
 */
package com.instabug.early_crash

import com.instabug.early_crash.caching.EarlyCrashCacheStore
import com.instabug.early_crash.configurations.EarlyCrashConfigProvider
import com.instabug.early_crash.model.EarlyCrashJsonMapper
import com.instabug.early_crash.network.AsyncRequestHandler
import com.instabug.early_crash.network.EarlyCrashUploader
import com.instabug.library.map.Mapper

internal class EarlyCrashesHandler(
    val cacheHandler: EarlyCrashCacheStore,
    mapper: EarlyCrashJsonMapper,
    val configurationProvider: EarlyCrashConfigProvider,
    uploader: AsyncRequestHandler
) {

    val mapper: Mapper = mapper
    val uploader: EarlyCrashUploader = uploader
    val retryCount: Long = 3

    class EarlyCrashConfigBuilder

}
