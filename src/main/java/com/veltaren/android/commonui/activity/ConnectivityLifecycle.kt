/*
 * Forwards NetworkStatus updates to a ConnectivityListener while the lifecycle is started. The
 * object registers itself on construction, subscribes on each onStart, disposes on onStop and
 * unregisters on onDestroy. The value of each emission is ignored; the listener receives a fresh
 * NetworkStatus.currentState() on the UI scheduler.
 */
package com.veltaren.android.commonui.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.rx.RxSchedulers
import io.reactivex.disposables.Disposable

class ConnectivityLifecycle(
    private val lifecycle: Lifecycle,
    private val listener: ConnectivityListener
) : DefaultLifecycleObserver {

    private var subscription: Disposable? = null

    init {
        lifecycle.addObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        subscription?.dispose()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        // A new subscription is made on every start. The previous one was disposed in onStop, so
        // at most one is live at a time.
        subscription = NetworkStatus.latestState
            .observeOn(RxSchedulers.uiDefault)
            .subscribe {
                listener.onNetworkStateChanged(NetworkStatus.currentState())
            }
    }

    companion object
}
