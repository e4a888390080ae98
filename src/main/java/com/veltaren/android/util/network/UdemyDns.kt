package com.veltaren.android.util.network

import okhttp3.Dns
import java.net.Inet4Address
import java.net.InetAddress

class UdemyDns : Dns {
    /**
     * For hosts containing "veltaren.com", IPv4 addresses come first; the stable sort keeps order
     * within each family.
     */
    override fun lookup(hostname: String): List<InetAddress> =
            if (hostname.contains("veltaren.com")) InetAddress.getAllByName(hostname).apply { sortByDescending { it is Inet4Address } }.asList()
            else Dns.SYSTEM.lookup(hostname)

    companion object
}
