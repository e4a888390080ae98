package com.veltaren.android.badging

/**
 * The imported badge could not be validated.
 */
object BadgeValidateError : BadgeEvent()
