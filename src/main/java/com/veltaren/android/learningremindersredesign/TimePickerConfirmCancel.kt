/*
 * Click handler that calls onConfirm and then onCancel, strictly in that order.
 */
package com.veltaren.android.learningremindersredesign

internal class TimePickerConfirmCancel(
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onConfirm()
        onCancel()
    }
}
