/*
 * An exception that, as an OrganizationError, carries one fixed string resource as its error
 * message.
 */
package com.veltaren.android

import com.veltaren.android.ufg.R

class B2BProductNotMatchingException : Exception(), OrganizationError {
    override val errorMessageRes: Int
        get() = R.string.ufb_b2b_product_mistmatch_error
}
