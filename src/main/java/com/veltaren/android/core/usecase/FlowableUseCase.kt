/*
 * Adapts the generic UseCase flow to Flowable streams of ReturnType. Subclasses build the
 * Flowable, and the overrides cast the untyped streams that the base class passes around. A cached
 * stream that fails invalidates the cache. ensureCompletion lets observers share one upstream and,
 * on the first subscription, starts a separate background subscription whose handle is kept in
 * subscription.
 */
package com.veltaren.android.core.usecase

import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.loge
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

abstract class FlowableUseCase<in ParamType : UseCaseParams, ReturnType : Any>(cache: CachingStrategy) : UseCase(cache) {

    abstract fun buildFlowable(useCaseParams: ParamType, skipLocalCache: Boolean): Flowable<ReturnType>

    @Suppress("UNCHECKED_CAST")
    override fun createStream(useCaseParams: UseCaseParams, refresh: Boolean): Any =
            buildFlowable(useCaseParams as ParamType, refresh)

    @Suppress("UNCHECKED_CAST")
    override fun execute(useCaseParams: UseCaseParams, useCache: Boolean, refresh: Boolean): Flowable<ReturnType> =
            super.execute(useCaseParams, useCache, refresh) as Flowable<ReturnType>

    /**
     * Holds the background subscription started by ensureCompletion. It is set once per returned
     * stream and is overwritten if ensureCompletion is called again, because each call has its own
     * flag.
     */
    protected var subscription: Disposable? = null

    override fun createCachedStream(cache: CachingStrategy, stream: Any) =
            cache.cacheFlowable(stream as Flowable<ReturnType>)
                    .doOnError { this.cache.invalidate() }


    //  Ensures that the stream gets executed on another thread, no matter how it is being observed.
    override fun ensureCompletion(stream: Any): Flowable<ReturnType> =
            ensureCompletion(stream as Flowable<ReturnType>)

    open fun ensureCompletion(stream: Flowable<ReturnType>): Flowable<ReturnType> {
        var subscribed = false
        // publish().refCount() lets concurrent observers share one upstream subscription, which is
        // disposed when the last observer leaves.
        return stream
                .subscribeOn(RxSchedulers.io2)
                .publish()
                .refCount()
                .doOnSubscribe {
                    if (!subscribed) {
                        subscribed = true
                        subscription = stream.subscribeOn(RxSchedulers.io2).subscribeBy(onError = ::loge)
                    }
                }
    }
}
