package com.veltaren.android.badging

/**
 * Asks the fragment to open the badge import sheet.
 */
object ShowBadgeImport : BadgeEvent()
