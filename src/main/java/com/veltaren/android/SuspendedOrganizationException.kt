package com.veltaren.android

import com.veltaren.android.ufg.R

/**
 * Exception thrown when organization is SUSPENDED
 */
class SuspendedOrganizationException :
    Exception(),
    ForceLogoutError,
    OrganizationError {
    /**
     * Forces logout with the suspended-organization message.
     */
    override val errorMessageRes: Int
        get() = R.string.ufb_organization_suspended
}
