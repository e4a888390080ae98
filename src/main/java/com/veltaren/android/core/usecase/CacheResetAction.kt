/*
 * An Action that runs when a cached stream completes. It swaps the strategy's cachedStream for an
 * already finished stream of the same kind, stamps cachedAt with Clock.now() and clears isCached,
 * so that get() can expire the entry later. The kind value picks the branch, and any value other
 * than 0 or 1 takes the Flowable branch.
 */
package com.veltaren.android.core.usecase

import com.veltaren.android.core.util.Clock
import io.reactivex.Flowable
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.flowable.FlowableEmpty
import io.reactivex.internal.operators.maybe.MaybeEmpty

/**
 * These are the values passed as kind by TimeToLiveCacheStrategy.
 */
internal const val RESET_MAYBE = 0
internal const val RESET_COMPLETABLE = 1
internal const val RESET_FLOWABLE = 2

/**
 * Once the source completes, replaces the cached stream with an already finished one
 * and restarts the time to live.
 */
class CacheResetAction(val strategy: TimeToLiveCacheStrategy, val kind: Int) : Action {
    override fun run() {
        when (kind) {
            RESET_MAYBE -> {
                strategy.cachedStream = MaybeEmpty.INSTANCE
                strategy.cachedAt = Clock.now()
                // Clearing isCached starts the expiry countdown in get(), measured from the
                // cachedAt set just above.
                strategy.isCached = false
            }
            RESET_COMPLETABLE -> {
                strategy.cachedStream = CompletableEmpty.INSTANCE
                strategy.cachedAt = Clock.now()
                strategy.isCached = false
            }
            else -> {
                // A Flowable that emitted items replays its last recorded item to later
                // subscribers. With no recorded item, it becomes an empty Flowable.
                strategy.cachedStream = strategy.latestValue?.let {
                    Flowable.just(it)
                } ?: FlowableEmpty.INSTANCE
                strategy.cachedAt = Clock.now()
                strategy.isCached = false
            }
        }
    }
}
