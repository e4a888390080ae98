/*
 * Keeps one cached reactive stream, of any of three kinds, in the untyped cachedStream. Each cache
 * method first invalidates, then shares the source so that it runs once. It attaches hooks that
 * swap in a finished stream on completion through CacheResetAction, and that invalidate on error.
 * It then sets isCached. While isCached is true, get() returns the stream at any age. After
 * completion, the entry expires once timeToLiveMillis has elapsed since cachedAt.
 */
package com.veltaren.android.core.usecase

import com.veltaren.android.core.util.Clock
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.maybe.MaybePeek

class TimeToLiveCacheStrategy(val timeToLiveMillis: Long) : CachingStrategy {

    var cachedStream: Any? = null
    var isCached = false
    var cachedAt: Long = 0
    var latestValue: Any? = null

    override fun get(): Any? {
        val now = Clock.now()
        // For example, with timeToLiveMillis 60000 and cachedAt 1000, the entry survives at now
        // 61000 and is dropped at 61001.
        if (!isCached && (now - cachedAt) > timeToLiveMillis) {
            invalidate()
        }
        return cachedStream
    }

    override fun cacheCompletable(stream: Completable): Completable {
        invalidate()
        cachedStream = stream.cache().doOnComplete(CacheResetAction(this, RESET_COMPLETABLE))
            .doOnError(Consumer { invalidate() })
        isCached = true
        return cachedStream as Completable
    }

    override fun <T : Any?> cacheFlowable(stream: Flowable<T>): Flowable<T> {
        invalidate()
        // autoConnect subscribes upstream on the first subscriber, and replay(1) hands the last
        // item to late subscribers. latestValue feeds the completion reset.
        cachedStream = stream.replay(1).autoConnect()
            .doOnNext(Consumer { latestValue = it })
            .doOnComplete(CacheResetAction(this, RESET_FLOWABLE))
            .doOnError(Consumer { invalidate() })
        isCached = true
        return cachedStream as Flowable<T>
    }

    override fun <T : Any?> cacheMaybe(stream: Maybe<T>): Maybe<T> {
        invalidate()
        // In the peek, CacheResetAction sits in the onComplete slot, so an empty completion resets
        // to MaybeEmpty. A success instead caches Maybe.just of the value.
        cachedStream = MaybePeek(stream.cache().doOnSuccess(Consumer {
            cachedStream = Maybe.just(it)
            cachedAt = Clock.now()
            isCached = false
        }), Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.emptyConsumer(), CacheResetAction(this, RESET_MAYBE), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
            .doOnError(Consumer { invalidate() })
        isCached = true
        return get() as Maybe<T>
    }

    /**
     * Resets all four fields. A cachedAt of 0 makes the elapsed time in get() large.
     */
    override fun invalidate() {
        cachedAt = 0
        cachedStream = null
        isCached = false
        latestValue = null
    }
}
