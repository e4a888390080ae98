/*
 * Supplies Secrets values from native functions in the "secrets" library, which is loaded when the
 * class is first initialized. Subclasses must still provide amplitudeKey.
 */
package com.veltaren.android.secrets

abstract class NativeSecrets: Secrets {
    companion object {
        init {
            System.loadLibrary("secrets")
        }
    }

    override external fun clientKey(): String

    override external fun clientSecret(): String

    override external fun instabug(): String

    override external fun muxProd(): String

    /**
     * The Braze key always comes from the production native value.
     */
    override fun brazeKey(): String = brazeUfgProd()
    external fun brazeUfgProd(): String

    override external fun datadog(): String

    override external fun zendeskClientId(): String

    external fun amplitudeUfgDev(): String
    external fun amplitudeUfgProd(): String
}
