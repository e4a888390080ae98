package com.veltaren.android

import com.veltaren.android.ufg.R

/**
 * Exception thrown when mobile app is not enabled for organization
 */
class MobileAppNotEnabledException :
    Exception(),
    ForceLogoutError,
    OrganizationError {
    /**
     * Forces logout; the message says the mobile app is unavailable.
     */
    override val errorMessageRes: Int
        get() = R.string.ufb_no_mobile_app
}
