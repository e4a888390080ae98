package com.veltaren.android.badging

/**
 * A badge was imported.
 */
object BadgeImportSuccess : BadgeEvent()
