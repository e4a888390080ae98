/*
 * Base for data-bound view models that tie themselves to an Android lifecycle. attachToLifecycle
 * registers an inner observer that forwards lifecycle events to the overridable onLifecycle hooks.
 * It also registers a LifecycleDisposable, which disposes Rx subscriptions tagged with
 * disposeOnStop or disposeOnDestroy. The create hook opens the coroutine job and assigns a screen
 * id, and the destroy hook cancels the job and detaches. saveState and restoreState carry the
 * screen id and every registered AutoBundler through a Bundle.
 */
package com.veltaren.android.commonui.core.ui

import android.os.Bundle
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.core.context.getApplicationContext
import com.veltaren.android.core.data.model.ScreenId
import io.reactivex.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

abstract class AbstractViewModel : BaseObservable(), CoroutineScope {
    var lifecycleOwner: LifecycleOwner? = null
        private set
    protected var lifecycleDisposable: LifecycleDisposable? = null
    var screenId: Long = ScreenId.UNSET
        private set

    private var viewModelJob: CompletableJob? = null

    val context = getApplicationContext()

    /**
     * Reattaching with the same owner and disposable does nothing. A different owner logs an error
     * but still takes over, and the observer is moved off the old owner. A shared
     * LifecycleDisposable may be passed in; otherwise a new one is created and registered on this
     * owner. The androidx registry replays past events to a newly added observer, so attaching to
     * an owner that is already created runs onLifecycleCreate at once.
     */
    open fun attachToLifecycle(lifecycleOwner: LifecycleOwner, lifecycleDisposable: LifecycleDisposable? = null) {
        if (this.lifecycleOwner == lifecycleOwner && this.lifecycleDisposable == lifecycleDisposable) {
            return
        }

        if (this.lifecycleOwner != null) {
            Timber.e(IllegalStateException("${javaClass.simpleName} is already attached to a lifecycle!"))
        }

        lifecycleObserver?.let {
            this.lifecycleOwner?.lifecycle?.removeObserver(it)
        }
        this.lifecycleOwner = lifecycleOwner
        val viewModelObserver = ViewModelLifecycleObserver()
        lifecycleOwner.lifecycle.addObserver(viewModelObserver)
        lifecycleObserver = viewModelObserver

        this.lifecycleDisposable = lifecycleDisposable ?: LifecycleDisposable().also { lifecycleOwner.lifecycle.addObserver(it) }
    }

    private var lifecycleObserver: ViewModelLifecycleObserver? = null

    /**
     * Disposes of the subscription when the lifecycle is destroyed.
     */
    fun Disposable.disposeOnDestroy(): Disposable = this.apply {
        if (this@AbstractViewModel.lifecycleOwner == null) Timber.e(IllegalStateException("View Model is not attached to a lifecycle!"))
        // If nothing is attached, the disposable is returned untracked, so this view model never
        // disposes it.
        lifecycleDisposable?.destroyDisposables?.add(this)
    }

    /**
     * Disposes of the subscription when the lifecycle is stopped.
     */
    fun Disposable.disposeOnStop(): Disposable = this.apply {
        if (this@AbstractViewModel.lifecycleOwner == null) Timber.e(IllegalStateException("View Model is not attached to a lifecycle!"))
        // Same rule as disposeOnDestroy: without an attached LifecycleDisposable the subscription
        // is not tracked.
        lifecycleDisposable?.stopDisposables?.add(this)
    }

    open fun onLifecycleStart(lifecycleOwner: LifecycleOwner) {}
    /**
     * Subclasses that override this must call super, or coroutineContext has no job and screenId
     * stays unset. Both assignments are guarded, so a second create keeps the existing job and any
     * restored screen id.
     */
    open fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        if (viewModelJob == null) {
            // A SupervisorJob keeps one failed child coroutine from cancelling the others.
            viewModelJob = SupervisorJob()
        }
        if (screenId == ScreenId.UNSET) {
            screenId = ScreenId.counter.getAndIncrement()
        }
    }
    open fun onLifecyclePause(lifecycleOwner: LifecycleOwner) {}
    open fun onLifecycleStop(lifecycleOwner: LifecycleOwner) {}
    open fun onLifecycleDestroy(lifecycleOwner: LifecycleOwner) {
        // Cancelling the job stops every coroutine launched in this scope. Clearing the owner
        // afterwards lets a later attachToLifecycle proceed without the already-attached error.
        viewModelJob?.cancel()
        viewModelJob = null
        lifecycleObserver?.let {
            this.lifecycleOwner?.lifecycle?.removeObserver(it)
        }
        this.lifecycleOwner = null
        lifecycleObserver = null
        lifecycleDisposable = null
    }

    /**
     * Keyed by name, so a second AutoSaveBoolean with the same name replaces the first, and only
     * the later one is saved and restored.
     */
    val autoBundlers: MutableMap<String, AutoBundler> = mutableMapOf()

    open inner class AutoSaveBoolean(private val name: String): ObservableBoolean(), AutoBundler {
        init {
            autoBundlers[name] = this
        }
        final override fun saveState(outState: Bundle) = outState.putBoolean(name, get())
        // A missing key keeps the current value instead of resetting it to false.
        final override fun restoreState(inState: Bundle) = set(inState.getBoolean(name, get()))
    }

    open fun saveState(outState: Bundle) {
        // Bundlers write into the same Bundle, so a bundler named _screenId would overwrite this
        // entry.
        outState.putLong("_screenId", screenId)
        autoBundlers.forEach { it.value.saveState(outState) }
    }

    open fun restoreState(inState: Bundle) {
        // If this runs before onLifecycleCreate, the restored id is kept, because create only
        // assigns an id while it is unset.
        screenId = inState.getLong("_screenId")
        autoBundlers.forEach { it.value.restoreState(inState) }
    }

    final override val coroutineContext: CoroutineContext
        get() {
            // Valid only between onLifecycleCreate and onLifecycleDestroy. Outside that window the
            // error is logged and the !! dereference then throws; launched coroutines run on the
            // main dispatcher.
            if (viewModelJob == null) {
                Timber.e(IllegalStateException("Cannot launch coroutine before onCreate or after onDestroy"))
            }
            return viewModelJob!! + Dispatchers.Main
        }

    private inner class ViewModelLifecycleObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) = onLifecycleCreate(owner)
        override fun onStart(owner: LifecycleOwner) = onLifecycleStart(owner)
        override fun onResume(owner: LifecycleOwner) = Unit
        override fun onPause(owner: LifecycleOwner) = onLifecyclePause(owner)
        override fun onStop(owner: LifecycleOwner) = onLifecycleStop(owner)
        override fun onDestroy(owner: LifecycleOwner) = onLifecycleDestroy(owner)
    }
}
