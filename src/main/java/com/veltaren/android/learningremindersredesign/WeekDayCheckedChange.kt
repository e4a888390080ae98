/*
 * Checked-change handler that ignores the value it is given and reports the negation of the
 * checkedState captured when it was built.
 */
package com.veltaren.android.learningremindersredesign

internal class WeekDayCheckedChange(
    private val onStateChange: (Boolean) -> Unit,
    private val checkedState: Boolean
) : Function1<Boolean, Unit> {
    override fun invoke(
        @Suppress("UNUSED_PARAMETER")
        it: Boolean
    ) {
        onStateChange(!checkedState)
    }
}
