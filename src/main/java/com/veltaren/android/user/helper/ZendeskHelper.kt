/*
 * Holds the context, account configuration, client id and user agent that SupportRouteDirector
 * reads, plus the custom field ids it fills.
 */
package com.veltaren.android.user.helper

import android.content.Context
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk

class ZendeskHelper(val context: Context, val accountConfiguration: ZendeskConfiguration, val zendeskClientId: String, val userAgent: String) {

    /**
     * Support requests from now on are made as the user the token belongs to.
     */
    fun login(token: String?) {
        // The token, null included, is handed unchecked to the Zendesk singleton.
        Zendesk.INSTANCE.setIdentity(JwtIdentity(token))
    }

    companion object {
        /**
         * These are field ids passed to CustomField by SupportRouteDirector. Every one is a Long,
         * and the first five are Long because they exceed Int range.
         */
        const val ZENDESK_FREE_SPACE_FIELD = 360005278513
        const val ZENDESK_NETWORK_FIELD = 360005278533
        const val ZENDESK_CLIENT_ID_FIELD = 360005278553
        const val ZENDESK_VERSION_FIELD = 360005278573
        const val ZENDESK_DEVICE_FIELD = 360015835874
        const val ZENDESK_USER_FIELD = 45197628L
    }
}
