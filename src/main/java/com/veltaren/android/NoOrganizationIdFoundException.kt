package com.veltaren.android

import com.veltaren.android.ufg.R

/**
 * Exception thrown when there is no Organization Id found associated to the current user
 */
class NoOrganizationIdFoundException :
    Exception(),
    ForceLogoutError,
    OrganizationError {
    /**
     * Same message resource as HttpBadRequestException.
     */
    override val errorMessageRes: Int
        get() = R.string.b2b_need_to_login_again
}
