package com.veltaren.android.commonui.util

/**
 * Supplies the orientation that Device compares with the Configuration portrait and landscape
 * constants.
 */
interface DeviceDelegate {

    /**
     * Device rotation state
     */
    val orientation: Int
}
