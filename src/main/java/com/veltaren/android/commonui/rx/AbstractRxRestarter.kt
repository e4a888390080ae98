package com.veltaren.android.commonui.rx

import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.commonui.util.NetworkState
import io.reactivex.functions.Consumer
import io.reactivex.internal.subscribers.LambdaSubscriber
import timber.log.Timber

/**
 * Restarts RxJava calls that failed with an IOException each time the network status stream emits.
 */
open class AbstractRxRestarter {

    @JvmField
    var subscriber: LambdaSubscriber<NetworkState>? = null
    /** Pending network calls that may need to be restarted.*/
    var pendingRestarts = mutableListOf<() -> Any?>()

    /**
     * The network status stream. Pending restarts are cleared when it terminates or is cancelled.
     *
     * Created lazily so the network status stream is only used once [doStart] is called.
     */
    private val stream by lazy(LazyThreadSafetyMode.NONE) {
        NetworkStatus.latestState
            .observeOn(RxSchedulers.uiDefault)
            .doOnTerminate(ClearPendingAction(this))
            .doOnCancel(ClearPendingAction(this))
    }

    fun doStart(): LambdaSubscriber<NetworkState> {
        if (subscriber != null) {
            // A second call only logs. It still subscribes again and replaces [subscriber].
            Timber.e(IllegalStateException("RxRestarter is already started".toString()))
        }

        // Whenever the network status emits, run all the pending restarts.
        val local = stream.subscribe(Consumer {
            // Swap in a new list before running the calls, so calls that fail again are queued for
            // the next emission instead of this loop.
            val calls = pendingRestarts
            pendingRestarts = mutableListOf()
            for (call in calls) {
                call()
            }
        }) as LambdaSubscriber<NetworkState>
        subscriber = local

        return local
    }
}
