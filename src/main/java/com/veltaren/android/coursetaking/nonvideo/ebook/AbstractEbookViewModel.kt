/*
 * Base view model for ebook lectures that records whether an error event was emitted, keeps that
 * flag across saved state, and calls refresh once connectivity returns after an error.
 */
package com.veltaren.android.coursetaking.nonvideo.ebook

import android.os.Bundle
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import com.veltaren.android.commonui.viewmodel.RxViewModel
import io.reactivex.disposables.Disposables

/**
 * The base view model for ebook lectures
 */
abstract class AbstractEbookViewModel : RxViewModel<EbookEvent>() {

    var errorOccurred: Boolean = false

    override fun onLifecycleCreate(lifecycleOwner: LifecycleOwner) {
        super.onLifecycleCreate(lifecycleOwner)
        val connectedCb = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable,
                propertyId: Int
            ) {
                // Retries only when the new connectivity value is true and an earlier error was
                // recorded; the flag is not cleared here.
                if ((sender as ObservableBoolean).get() && errorOccurred) {
                    refresh(false, false)
                }
            }
        }

        isConnected.addOnPropertyChangedCallback(connectedCb)
        // Removing the callback is tied to disposeOnDestroy so the listener does not outlive this
        // lifecycle.
        Disposables.fromAction {
            isConnected.removeOnPropertyChangedCallback(connectedCb)
        }.disposeOnDestroy()
    }

    final override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        errorOccurred = savedInstanceState.getBoolean("errorOccured")
    }

    final override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putBoolean("errorOccured", errorOccurred)
    }

    /**
     * Records the failure before emitting so a later reconnect triggers a refresh.
     */
    fun handleErrorEvent(event: EbookErrorEvent) {
        errorOccurred = true
        emit(event)
    }
}
