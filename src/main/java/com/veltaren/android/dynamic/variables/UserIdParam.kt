package com.veltaren.android.dynamic.variables

import com.veltaren.android.core.usecase.UseCaseParams

/**
 * The user whose variable overrides are fetched.
 */
data class UserIdParam(val userId: Long) : UseCaseParams
