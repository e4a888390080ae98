package com.veltaren.android.badging

/**
 * The certification due date was removed.
 */
object CertDueDateDeleted : BadgeEvent()
