/*
 * Adapts the generic UseCase flow to Maybe streams of ReturnType, for work that yields at most one
 * value. Subclasses build the Maybe, and the overrides cast the untyped streams that the base
 * class passes around. A cached stream that fails invalidates the cache. ensureCompletion starts
 * one extra io-scheduler subscription on the first subscribe, so the work runs however it is
 * observed.
 */
package com.veltaren.android.core.usecase

import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.loge
import io.reactivex.Maybe
import io.reactivex.rxkotlin.subscribeBy

abstract class MaybeUseCase<in ParamType : UseCaseParams, ReturnType : Any>(cache: CachingStrategy) : UseCase(cache) {

    abstract fun doCreateStream(useCaseParams: ParamType, isRefresh: Boolean): Maybe<ReturnType>

    @Suppress("UNCHECKED_CAST")
    override fun createStream(useCaseParams: UseCaseParams, refresh: Boolean): Any =
            doCreateStream(useCaseParams as ParamType, refresh)

    @Suppress("UNCHECKED_CAST")
    override fun execute(useCaseParams: UseCaseParams, useCache: Boolean, refresh: Boolean): Maybe<ReturnType> =
            super.execute(useCaseParams, useCache, refresh) as Maybe<ReturnType>

    /**
     * On error, the class's own cache property is invalidated, and that need not be the cache
     * argument passed in.
     */
    override fun createCachedStream(cache: CachingStrategy, stream: Any) =
            cache.cacheMaybe(stream as Maybe<ReturnType>)
                    .doOnError { this.cache.invalidate() }


    //  Ensures that the stream gets executed on another thread, no matter how it is being observed.
    override fun ensureCompletion(stream: Any): Maybe<ReturnType> =
            ensureCompletion(stream as Maybe<ReturnType>)

    open fun ensureCompletion(stream: Maybe<ReturnType>): Maybe<ReturnType> {
        var subscribed = false
        return stream.subscribeOn(RxSchedulers.io2)
                .doOnSubscribe {
                    if (!subscribed) {
                        subscribed = true
                        stream.subscribeOn(RxSchedulers.io2).subscribeBy(onError = ::loge)
                    }
                }
    }
}
