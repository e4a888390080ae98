package com.veltaren.android

/**
 * Tags an error after which the user is logged out.
 */
interface ForceLogoutError
