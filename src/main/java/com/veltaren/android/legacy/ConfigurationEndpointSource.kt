/*
 * Supplies the app endpoint by casting the configuration to B2BNetworkConfiguration and removing
 * "/api-2.0/" from its API endpoint.
 */
package com.veltaren.android.legacy

import com.veltaren.android.data.api.EndpointSource
import com.veltaren.android.helper.B2BNetworkConfiguration
import com.veltaren.android.interfaces.NetworkConfiguration

/**
 * Provides the endpoint for the Udemy App endpoint.
 */
@Suppress("CAST_NEVER_SUCCEEDS")
class ConfigurationEndpointSource(val configuration: NetworkConfiguration): EndpointSource {
    override val endpoint: String
        get() = (configuration as B2BNetworkConfiguration).getApiEndpoint().replace("/api-2.0/", "/")
}
