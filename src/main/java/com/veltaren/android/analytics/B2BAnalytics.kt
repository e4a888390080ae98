/*
 * Amplitude analytics that adds the organization stored in secure preferences to each event.
 */
package com.veltaren.android.analytics

import com.veltaren.android.analytics.dispatcher.AmplitudeDispatcher
import com.veltaren.android.core.util.SecurePreferences

class B2BAnalytics(
    private val securePreferences: SecurePreferences,
    dispatcher: AmplitudeDispatcher
) : AbstractAnalytics(dispatcher) {

    fun trackWithOrganization(eventType: String, params: Map<String, Any>) {
        // Copies params so the caller's map stays unchanged. An organization key that is already
        // present wins; otherwise the stored identifier is added, or "none" if there is none. This
        // method does not skip blank event types.
        val paramsWithOrganization = params.toMutableMap()
        if (!paramsWithOrganization.containsKey("organization")) {
            paramsWithOrganization["organization"] =
                securePreferences.getString("ufb_organization_identifier") ?: "none"
        }
        getDispatcher().sendEventWithParams(eventType, paramsWithOrganization)
    }
}
