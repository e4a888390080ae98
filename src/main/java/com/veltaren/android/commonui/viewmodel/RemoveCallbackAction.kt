/*
 * Detaches a connected-flag callback from its observable when run, so disposing the wrapping
 * Disposable stops updates to that view model.
 */
package com.veltaren.android.commonui.viewmodel

import androidx.databinding.Observable
import io.reactivex.functions.Action

internal class RemoveCallbackAction(
    private val observable: Observable,
    private val callback: ConnectedPropertyChangedCallback
) : Action {
    override fun run() {
        observable.removeOnPropertyChangedCallback(callback)
    }
}
