package com.veltaren.android.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Fields missing from the JSON keep their defaults. The boolean flags default to false, except
 * is_mobile_app_cert_pinning_enabled, which defaults to true.
 */
@JsonAutoDetect
data class B2BOrganization(
    var id: Long? = null,
    var identifier: String? = null,
    var title: String? = null,
    var domain: String? = null,
    @JsonProperty("is_sso_enabled") var isSsoEnabled: Boolean = false,
    @JsonProperty("is_suspended") var isSuspended: Boolean = false,
    @JsonProperty("is_mobile_app_enabled") var isMobileAppEnabled: Boolean = false,
    @JsonProperty("should_force_sso") var isShouldForceSso: Boolean = false,
    @JsonProperty("product") var product: String? = null,
    @JsonProperty("is_mobile_app_enabled_on_rooted_devices") var isEnabledOnRootedDevices: Boolean = false,
    @JsonProperty("is_mobile_app_cert_pinning_enabled") var isCertTransparencyEnabled: Boolean = true
) {

    /** @return Whether the user can use the mobile app. Suspended accounts and accounts that do not have the mobile app enabled cannot use the app. */
    val canUseApp: Boolean
        get() = !isSuspended && isMobileAppEnabled
}
