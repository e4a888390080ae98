package com.veltaren.android.badging

/**
 * Asks the fragment to open the due-date picker.
 */
object OpenDueDatePicker : BadgeEvent()
