/*
 * Maps null to an empty string on both get and set, so readers of this ObservableField never see
 * null.
 */
package com.veltaren.android.commonui.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableField

/**
 * An observable version of a non-optional String.
 */
open class ObservableString : ObservableField<String> {

	constructor(vararg dependencies: Observable) : super(*dependencies)

	constructor(initialValue: String? = null) : super(initialValue)

	override fun get(): String {
		return super.get() ?: ""
	}

	/**
	 * Marked final so that subclasses cannot skip the null mapping.
	 */
	final override fun set(value: String?) {
		super.set(value ?: "")
	}
}
