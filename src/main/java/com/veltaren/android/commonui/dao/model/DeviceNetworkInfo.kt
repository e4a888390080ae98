package com.veltaren.android.commonui.dao.model

/**
 * The device's network identity as last read: hardware address and IP address.
 */
data class DeviceNetworkInfo(
    val macAddress: String,
    val ipAddress: String
)
