package com.veltaren.android

/**
 * Tags the error as an organization error to be handled in custom behavior
 */
interface OrganizationError {
    /**
     * String resource of the error message
     */
    val errorMessageRes: Int
}
