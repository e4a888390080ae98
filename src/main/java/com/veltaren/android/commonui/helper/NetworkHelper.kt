package com.veltaren.android.commonui.helper

import java.net.NetworkInterface
import java.util.regex.Pattern

/**
 * Looks up the device's network identity for the API's client headers.
 */
object NetworkHelper {

    /** A dotted-quad IPv4 address, e.g. 192.168.1.20. */
    @JvmField
    val ipv4Pattern: Pattern = Pattern.compile(
        "^(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)(\\.(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)){3}$"
    )

    /**
     * The hardware address of the interface [interfaceName] as colon-separated upper-case hex
     * (AA:BB:CC:DD:EE:FF), or "" when there is no such interface or it has no hardware address.
     */
    @JvmStatic
    fun getMacAddress(interfaceName: String): String? = try {
        NetworkInterface.getByName(interfaceName)?.hardwareAddress
            ?.joinToString(":") { String.format("%02X", it) }
            .orEmpty()
    } catch (e: Exception) {
        ""
    }
}
