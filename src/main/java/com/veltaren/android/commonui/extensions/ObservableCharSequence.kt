package com.veltaren.android.commonui.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * [ObservableField] of [CharSequence] whose [get] and [set] replace a null value
 * with an empty [CharSequence].
 */
open class ObservableCharSequence : ObservableField<CharSequence> {

    /**
     * A null initial value is stored as is, but get still reports it as empty.
     */
    constructor(initialValue: CharSequence? = null) : super(initialValue)

    constructor(vararg dependencies: Observable) : super(*dependencies)

    final override fun get(): CharSequence? = super.get() ?: ""

    final override fun set(value: CharSequence?) {
        // Null is stored as "", so setting null when the value is already "" triggers no change
        // notification.
        super.set(value ?: "")
    }
}
