/*
 * Contract for reading app keys and identifiers; the Braze and Instabug values may be null.
 */
package com.veltaren.android.secrets

interface Secrets {
    fun amplitudeKey(): String
    fun brazeKey(): String?
    fun clientKey(): String
    fun clientSecret(): String
    fun datadog(): String
    fun instabug(): String?
    fun muxProd(): String
    fun zendeskClientId(): String
}
