/*
 * Exposes the configuration's base URL as the server domain, asking the configuration again on
 * every call instead of caching it.
 */
package com.veltaren.android.legacy

import com.veltaren.android.data.client.helper.ServerDomainSource
import com.veltaren.android.interfaces.NetworkConfiguration

/**
 * Provides the server domain.
 */
class ConfigurationServerDomainSource(val configuration: NetworkConfiguration): ServerDomainSource {
    override fun serverDomain(): String = configuration.baseUrl()
}
