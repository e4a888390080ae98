package com.veltaren.android.client

/**
 * The e-book service's client, as NetworkModule builds it on its own call factory.
 */
object EbookApi {
    interface EbookApiClient
}
