/*
 * The dismiss handler for the date picker, which only calls onDismiss.
 */
package com.veltaren.android.coursetakingnew.certduedate

class DatePickerDismissAction(
    private val onDismiss:()-> Unit
) : () -> Unit {

    override fun invoke() {
        onDismiss()

    }
}
