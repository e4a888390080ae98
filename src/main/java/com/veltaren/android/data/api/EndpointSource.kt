package com.veltaren.android.data.api

/**
 * Where the app's API lives: the endpoint in use and the base URL built on it.
 */
interface EndpointSource {
    val endpoint: String

    fun baseUrl(): String = endpoint
}
