/*
 * Ties an injected view model and Rx disposables to the fragment lifecycle. In onAttach a
 * LifecycleDisposable becomes a lifecycle observer and, unless disabled, is handed to the view
 * model; the disposeOn* extensions add subscriptions to its lists. The view model's state
 * round-trips through the saved-instance Bundle under the key "viewModel". The onPropertyChanged
 * helpers register data-binding callbacks that run their block on the main thread and, by default,
 * queue their own removal for onDestroyView.
 */
package com.veltaren.android.commonui.core.fragment

import android.content.Context
import android.os.Bundle
import android.os.Looper

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import javax.inject.Inject

import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.ui.AbstractViewModel
import com.veltaren.android.commonui.core.ui.LifecycleDisposable

import io.reactivex.disposables.Disposable

import kotlinx.collections.immutable.ImmutableList

import timber.log.Timber

/**
 * By binding to the lifecycle of the fragment, this class can perform a variety of cleanup and management operations.
 * For example, registered [Rx subscriptions][Disposable] will be disposed of automatically.
 */
abstract class AbstractViewModelFragment<T : AbstractViewModel> : AbstractInjectedFragment() {
    /**
     * A single observer shared by the three disposeOn* extensions and the view model's
     * attachToLifecycle; it is added to the lifecycle in onAttach and removed in onDetach.
     */
    private val disposable = LifecycleDisposable()
    /**
     * Holds pending unregister actions for callbacks registered with autoRemove; configureCallback
     * and the view-model form fill it, and onDestroyView drains it.
     */
    private val callbackRemoval = mutableListOf<() -> Unit>()
    @Inject
    lateinit var viewModel: T
    /**
     * Override to false to keep the injected view model from being attached to the lifecycle in
     * onAttach; injection still happens.
     */
    open val shouldAttachViewModel = true

    /**
     * Checks the lateinit without reading it, so callers can test before onAttach's injection
     * instead of hitting UninitializedPropertyAccessException.
     */
    val isViewModelAvailable: Boolean
        get() = ::viewModel.isInitialized

    /**
     * The callback is registered at once; with autoRemove false nothing is queued, and the caller
     * must remove it.
     */
    private fun configureCallback(
        observable: Observable,
        callback: Observable.OnPropertyChangedCallback,
        autoRemove: Boolean
    ) {
        observable.addOnPropertyChangedCallback(callback)
        if (autoRemove)
            callbackRemoval.add { observable.removeOnPropertyChangedCallback(callback) }
    }

    fun Disposable.disposeOnDestroy(): Disposable = apply {
        disposable.destroyDisposables.add(this)
    }

    fun Disposable.disposeOnPause(): Disposable = apply {
        disposable.createDisposables.add(this)
    }

    fun Disposable.disposeOnStop(): Disposable = apply {
        disposable.stopDisposables.add(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycle.addObserver(disposable)
        if (shouldAttachViewModel)
            viewModel.attachToLifecycle(this, disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is restored on a first creation or when the saved Bundle lacks the "viewModel"
        // entry written by onSaveInstanceState.
        savedInstanceState?.getBundle("viewModel")?.let(viewModel::restoreState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each queued removal runs, then the list is cleared, so a later view starts with an empty
        // list and old removals never run again.
        callbackRemoval.forEach { it() }
        callbackRemoval.clear()
    }

    override fun onDetach() {
        lifecycle.removeObserver(disposable)
        super.onDetach()
    }

    /**
     * Runs [block] with the field's value whenever it changes to a non-null value.
     * @param autoRemove If this callback should be removed when [onDestroyView] is called.
     * @param block Runs directly when the change happens on the main thread, otherwise it is posted to the
     * activity's UI thread.
     */
    fun <T> ObservableField<T>.onPropertyChanged(
        autoRemove: Boolean = true,
        block: (T) -> Unit
    ) {
        // This only logs and does not throw: registering with autoRemove before the CREATED state
        // is reported, but registration still goes ahead.
        if (autoRemove && !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
            Timber.e(IllegalStateException("method should not be called before onCreate() completes"))
        configureCallback(this, object : Observable.OnPropertyChangedCallback() {
            // The value is read when the change fires, and null values are skipped; off the main
            // thread the block is posted to the activity, and it is dropped when there is no
            // activity.
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                (observable as ObservableField<T>).get()?.also { value ->
                    if (Looper.getMainLooper().thread == Thread.currentThread()) block(
                        value
                    ) else activity?.runOnUiThread { block(value) }
                }
            }

        }, autoRemove)
    }

    /**
     * Runs [block] on every change of [observable], on the UI thread like the typed forms above.
     */
    fun onPropertyChanged(
        observable: Observable,
        autoRemove: Boolean = true,
        block: () -> Unit
    ) {
        configureCallback(observable, object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                // Fires for every property id and passes no value, so the block must read what it
                // needs itself.
                if (Looper.getMainLooper().thread == Thread.currentThread()) block() else activity?.runOnUiThread { block() }
            }
        }, autoRemove)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBundle("viewModel", Bundle().also(viewModel::saveState))
    }

    fun ObservableBoolean.onPropertyChanged(
        autoRemove: Boolean = true,
        block: (Boolean) -> Unit
    ) {
        if (autoRemove && !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
            Timber.e(IllegalStateException("method should not be called before onCreate() completes"))
        configureCallback(this, object : Observable.OnPropertyChangedCallback() {
            // Unlike the ObservableField form, get() runs inside the posted lambda, so a block
            // posted from another thread sees the value at run time, not at change time.
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                (observable as ObservableBoolean).also { value ->
                    if (Looper.getMainLooper().thread == Thread.currentThread()) block(value.get()) else activity?.runOnUiThread {
                        block(
                            value.get()
                        )
                    }
                }
            }

        }, autoRemove)
    }

    /**
     * See documentation for primary method
     */
    fun <T> ObservableRvList<T>.onPropertyChanged(
        autoRemove: Boolean = true,
        block: (ImmutableList<T>) -> Unit
    ) {
        if (autoRemove && !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
            Timber.e(IllegalStateException("method should not be called before onCreate() completes"))
        configureCallback(this, object : Observable.OnPropertyChangedCallback() {
            // The list object itself is passed, so a posted block sees its contents as they are
            // when it runs.
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                (observable as ObservableRvList<T>).also { value ->
                    if (Looper.getMainLooper().thread == Thread.currentThread()) block(value) else activity?.runOnUiThread {
                        block(value)
                    }
                }
            }

        }, autoRemove)
    }

    fun ObservableInt.onPropertyChanged(autoRemove: Boolean = true, block: (Int) -> Unit) {
        if (autoRemove && !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))
            Timber.e(IllegalStateException("method should not be called before onCreate() completes"))
        configureCallback(this, object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                (observable as ObservableInt).also { value ->
                    if (Looper.getMainLooper().thread == Thread.currentThread()) block(value.get()) else activity?.runOnUiThread {
                        block(
                            value.get()
                        )
                    }
                }
            }

        }, autoRemove)
    }

    /**
     * Works on any AbstractViewModel, not only viewModel, and skips the CREATED-state check that
     * the other forms make.
     */
    fun <T : AbstractViewModel> T.onPropertyChanged(
        id: Int,
        autoRemove: Boolean = true,
        block: (T) -> Unit
    ) {
        val model = this
        object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                // Only notifications whose propertyId equals id call block; with id 5, for
                // example, a change reported as 3 is ignored.
                if (id == propertyId) block(model)
            }
        }.also {
            model.addOnPropertyChangedCallback(it)
            // Uses the same removal queue as configureCallback, so this callback is also
            // unregistered in onDestroyView.
            if (autoRemove) callbackRemoval.add { model.removeOnPropertyChangedCallback(it) }
        }
    }
}
