/*
 * Adapts the generic UseCase flow to Completable streams. Subclasses build the Completable, and
 * the overrides cast the untyped streams that the base class passes around. A cached stream that
 * fails invalidates the cache. ensureCompletion starts the work on the io scheduler once, whatever
 * way callers subscribe.
 */
package com.veltaren.android.core.usecase

import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.loge
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

abstract class CompletableUseCase<in ParamType : UseCaseParams>(cache: CachingStrategy) : UseCase(cache) {

    abstract fun doCreateCompletable(useCaseParams: ParamType, useCache: Boolean): Completable

    @Suppress("UNCHECKED_CAST")
    override fun createStream(useCaseParams: UseCaseParams, refresh: Boolean): Any =
            doCreateCompletable(useCaseParams as ParamType, refresh)

    override fun execute(useCaseParams: UseCaseParams, useCache: Boolean, refresh: Boolean): Completable =
            super.execute(useCaseParams, useCache, refresh) as Completable

    override fun createCachedStream(cache: CachingStrategy, stream: Any) =
            cache.cacheCompletable(stream as Completable)
                    .doOnError { this.cache.invalidate() }

    //  Ensures that the stream gets executed, no matter how it is being observed.
    override fun ensureCompletion(stream: Any): Completable {
        // This flag is shared by every subscriber of the returned Completable, so only the first
        // subscription starts the extra background subscription. Errors from that run are only
        // logged.
        var subscribed = false
        return (stream as Completable)
                .subscribeOn(RxSchedulers.io2)
                .doOnSubscribe {
                    if (!subscribed) {
                        subscribed = true
                        stream.subscribeOn(RxSchedulers.io2).subscribeBy(onError = ::loge)
                    }
                }
    }
}
