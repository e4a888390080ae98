package com.veltaren.android.commonui.util

import android.content.Context

/**
 * Reads the device state from the application's resources.
 */
class DeviceImpl(val context: Context) : DeviceDelegate {
    override val orientation: Int
        get() = context.resources.configuration.orientation
}
