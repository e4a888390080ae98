/*
 * Forwards the date picker's confirmed selection, untyped and unconverted, straight to the given
 * callback.
 */
package com.veltaren.android.badging

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerPositiveClickListener(private val callback: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any> {
    override fun onPositiveButtonClick(selection: Any?) {
        callback(selection)
    }
}
