package com.veltaren.android

import com.veltaren.android.ufg.R

/**
 * Exception thrown when Organization is not found
 */
class OrganizationNotFoundException : Exception(), OrganizationError {
    /**
     * Unlike the other organization errors, this one is not a ForceLogoutError.
     */
    override val errorMessageRes: Int
        get() = R.string.ufb_not_defined
}
