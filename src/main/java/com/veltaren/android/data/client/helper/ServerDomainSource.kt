package com.veltaren.android.data.client.helper

/**
 * Gives the address (scheme and host, no trailing slash) of the server the app talks to, as the
 * organisation's settings name it.
 */
interface ServerDomainSource {
    fun serverDomain(): String
}
