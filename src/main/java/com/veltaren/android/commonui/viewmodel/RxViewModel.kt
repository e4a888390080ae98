/*
 * Base view model that switches observable progress, content, empty and error flags, plus a
 * pull-to-refresh spinner, through load, refresh, showContentState and onLoadError, while
 * subclasses do the real work in runLoad. A companion counts started owners across every instance
 * and keeps one NetworkStatus subscription alive while that count is above zero, writing into the
 * shared connected flag. Each instance copies that flag into isConnected through a callback it
 * removes on destroy. Items passed to emit reach observedFlowable subscribers on the UI scheduler.
 */
package com.veltaren.android.commonui.viewmodel

import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.commonui.core.ui.AbstractViewModel
import com.veltaren.android.commonui.rx.RxRestarter
import com.veltaren.android.commonui.util.NetworkStatus
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.navigation.AppNavigator
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.PublishProcessor
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

abstract class RxViewModel<T>() : AbstractViewModel() {
    companion object {
        /**
         * Started owners summed over every RxViewModel instance; only updateConnectionSubscription
         * writes it.
         */
        private var numVisible = 0
        val connected = ObservableBoolean(NetworkStatus.isConnected())

        private var numVisibleSubscription: Disposable? = null

        /**
         * With two started screens the count goes 2, 1, 0 as they stop, and only the step to 0
         * disposes. Going from 0 to 1 re-reads NetworkStatus before subscribing, so connected is
         * current before any update arrives.
         */
        private fun updateConnectionSubscription(numVisible: Int) {
            if (numVisible == 0) {
                numVisibleSubscription?.dispose()
                numVisibleSubscription = null
            } else if (numVisibleSubscription == null) {
                connected.set(NetworkStatus.isConnected())
                numVisibleSubscription = NetworkStatus.latestState.observeOn(RxSchedulers.uiDefault)
                    .subscribe(ConnectivityUpdateAction)
            }

            this.numVisible = numVisible
        }
    }

    val showProgress = ObservableBoolean(true)
    val showContent = ObservableBoolean(false)
    val showEmptyState = ObservableBoolean(false)
    val showErrorState = ObservableBoolean(false)
    val showPullToRefreshSpinner = ObservableBoolean(false)

    /**
     * Starts from the shared flag; later changes arrive through the callback added in
     * onLifecycleCreate.
     */
    val isConnected = ObservableBoolean(connected.get())

    private val publishProcessor = PublishProcessor.create<T>()

    protected val restarter = RxRestarter()

    /**
     * Buffers items that arrive faster than subscribers request them; a PublishProcessor gives
     * late subscribers no earlier items.
     */
    val observedFlowable = publishProcessor.onBackpressureBuffer().observeOn(RxSchedulers.uiDefault)

    @Inject
    lateinit var appNavigator: AppNavigator

    @JvmName("disposeOnDestroyOf")
    fun disposeOnDestroy(disposable: Disposable): Disposable = disposable.disposeOnDestroy()

    /**
     * Keeps the subscription until the owner is destroyed.
     */
    fun addDisposable(disposable: Disposable): Disposable = disposable.disposeOnDestroy()

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)

        restarter.start().disposeOnDestroy()

        // The shared companion flag holds this callback, which references the view model, until
        // the action below removes it on destroy.
        val callback = ConnectedPropertyChangedCallback(this)
        connected.addOnPropertyChangedCallback(callback)
        Disposables.fromAction(RemoveCallbackAction(connected, callback)).disposeOnDestroy()
    }

    override fun restoreState(inState: Bundle) {
        super.restoreState(inState)
        // A key missing from the bundle reads as false; the spinner and isConnected are not
        // restored.
        showProgress.set(inState.getBoolean("showProgress"))
        showContent.set(inState.getBoolean("showContent"))
        showEmptyState.set(inState.getBoolean("showEmptyState"))
        showErrorState.set(inState.getBoolean("showErrorState"))
    }

    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putBoolean("showProgress", showProgress.get())
        outState.putBoolean("showContent", showContent.get())
        outState.putBoolean("showEmptyState", showEmptyState.get())
        outState.putBoolean("showErrorState", showErrorState.get())
    }

    override fun onLifecycleStart(lifecycleOwner: LifecycleOwner) {
        // Starts and stops must pair up, since the count is shared by all instances.
        updateConnectionSubscription(numVisible + 1)
    }

    override fun onLifecycleStop(owner: LifecycleOwner) {
        updateConnectionSubscription(numVisible - 1)
    }

    /**
     * True while a load is showing its progress.
     */
    open val isLoading: Boolean
        get() = showProgress.get()

    /**
     * Does nothing by default, so load and refresh only change flags. The lambda given re-invokes
     * the calling method with the same arguments, which an override can use to retry.
     */
    open fun runLoad(onLoadComplete: (() -> Unit)?, load: () -> Any) {
    }

    fun emit(item: T) {
        publishProcessor.onNext(item)
    }

    fun onLoadError(e: Exception) {
        Timber.e(e, "${javaClass.simpleName} loading failed!")

        clearPullToRefresh()
        showProgress.set(false)
        // Content already on screen stays visible after a failed refresh; the error state shows
        // only when content is not showing.
        if (!showContent.get()) {
            showErrorState.set(true)
        }

        if (e is HttpException && e.code() == 403) {
            appNavigator.logout(context, AppNavigator.LogoutReason.SESSION_EXPIRED)
        }

        onLoadFailed(e)
    }

    open fun clearLoadingState() {
        clearPullToRefresh()
        showProgress.set(false)
        showContent.set(false)
    }

    // Returns true when content or the empty state is already shown and no load was started.
    fun load(): Boolean {
        // An error state does not block a load: with only showErrorState true, shouldDoLoad is
        // true and the error is cleared.
        val shouldDoLoad = !showContent.get() && !showEmptyState.get()
        if (shouldDoLoad) {
            showProgress.set(true)
            showContent.set(false)
            showEmptyState.set(false)
            showErrorState.set(false)
            runLoad(null) {
                load()
            }
        }
        return !shouldDoLoad
    }

    /**
     * Starts a load unless content or the empty state is already shown.
     */
    fun loadData() {
        load()
    }

    open fun onLoadFailed(e: Exception) {
    }

    open fun refresh(
        showProgress: Boolean = false,
        showPullToRefreshSpinner: Boolean = true,
        onLoadComplete: (() -> Unit)? = null
    ) {
        // When false the state flags stay as they are, so content already shown remains under the
        // spinner.
        if (showProgress) {
            this.showProgress.set(true)
            showContent.set(false)
            showEmptyState.set(false)
            showErrorState.set(false)
        }
        this.showPullToRefreshSpinner.set(showPullToRefreshSpinner)
        runLoad(onLoadComplete) {
            refresh(showProgress, showPullToRefreshSpinner, onLoadComplete)
        }
    }

    fun showContentState() {
        showProgress.set(false)
        showContent.set(true)
        showEmptyState.set(false)
        showErrorState.set(false)
    }

    fun clearPullToRefresh() {
        showPullToRefreshSpinner.set(false)
        // ObservableBoolean.set skips callbacks when the value is unchanged, so notifyChange
        // forces them even if the spinner was already off.
        showPullToRefreshSpinner.notifyChange()
    }
}
