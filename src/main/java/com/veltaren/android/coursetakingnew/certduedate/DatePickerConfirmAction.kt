/*
 * The confirm handler for the date picker. It first reports the date, the remaining days or weeks
 * text and the millis, and then dismisses the picker.
 */
package com.veltaren.android.coursetakingnew.certduedate

class DatePickerConfirmAction(
    private val onDateSelected: (String, String,Long) -> Unit,
    private val selectedDate: String,
    private val remainingDaysOrWeeks: String,
    private val selectedDateMillis: Long,
    private val onDismiss:()-> Unit
) : () -> Unit {

    override fun invoke() {
        onDateSelected(selectedDate,remainingDaysOrWeeks,selectedDateMillis)
        onDismiss()

    }
}
