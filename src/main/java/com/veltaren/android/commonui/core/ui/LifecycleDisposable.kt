/*
 * Observer holding three CompositeDisposable groups: it clears createDisposables on resume,
 * stopDisposables on stop and destroyDisposables on destroy. clear disposes the current members
 * but leaves each group usable, so subscriptions added after a restart are tracked again.
 */
package com.veltaren.android.commonui.core.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable

class LifecycleDisposable : DefaultLifecycleObserver {
    val createDisposables = CompositeDisposable()
    val stopDisposables = CompositeDisposable()
    val destroyDisposables = CompositeDisposable()

    override fun onResume(owner: LifecycleOwner) {
        createDisposables.clear()
    }
    override fun onStop(owner: LifecycleOwner) {
        stopDisposables.clear()
    }
    override fun onDestroy(owner: LifecycleOwner) {
        destroyDisposables.clear()
    }
}
