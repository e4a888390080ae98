package com.veltaren.android

import com.veltaren.android.ufg.R

/**
 * Exception thrown when app is installed in a rooted device
 */
class NotEnabledOnRootedDeviceException :
    Exception(),
    ForceLogoutError,
    OrganizationError {
    /**
     * Forces logout with the rooted-device message.
     */
    override val errorMessageRes: Int
        get() = R.string.b2b_rooted_force_logout
}
