package com.veltaren.android.core.usecase

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Decides whether and for how long a use case's stream is kept and handed out again.
 */
interface CachingStrategy {
    /**
     * The stream kept now, or null.
     */
    val cachedValue: Any?
        get() = get()

    fun get(): Any? = cachedValue

    fun <T> cacheFlowable(stream: Flowable<T>): Flowable<T>

    fun <T> cacheMaybe(stream: Maybe<T>): Maybe<T>

    fun cacheCompletable(stream: Completable): Completable

    fun invalidate()
}
