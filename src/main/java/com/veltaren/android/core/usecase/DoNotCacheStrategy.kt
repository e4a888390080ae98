/*
 * Implements CachingStrategy with no caching. Every stream is returned as given, cachedValue is
 * always null, and invalidate does nothing.
 */
package com.veltaren.android.core.usecase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

object DoNotCacheStrategy : CachingStrategy {
    override val cachedValue: Any? = null

    override fun <T> cacheFlowable(stream: Flowable<T>) = stream

    override fun <T> cacheMaybe(stream: Maybe<T>) = stream

    override fun cacheCompletable(stream: Completable) = stream

    override fun invalidate() = Unit
}
