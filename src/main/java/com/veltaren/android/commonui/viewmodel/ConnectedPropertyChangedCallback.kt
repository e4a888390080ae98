/*
 * Copies the shared connected flag into one view model's isConnected on every change; the sender
 * must be an ObservableBoolean, or the cast throws.
 */
package com.veltaren.android.commonui.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean

internal class ConnectedPropertyChangedCallback(private val viewModel: RxViewModel<*>) : Observable
.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        viewModel.isConnected.set((sender as ObservableBoolean).get())
    }
}
