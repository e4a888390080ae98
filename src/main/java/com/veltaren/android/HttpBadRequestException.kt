/*
 * Organization error that forces logout and asks the user to log in again.
 */
package com.veltaren.android

import com.veltaren.android.ufg.R

class HttpBadRequestException :
    Exception(),
    ForceLogoutError,
    OrganizationError {
    override val errorMessageRes: Int
        get() = R.string.b2b_need_to_login_again
}
