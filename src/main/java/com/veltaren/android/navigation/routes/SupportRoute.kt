package com.veltaren.android.navigation.routes

import com.veltaren.android.navigation.ActivityRoute

/**
 * The support screen: the request form when [showRequestForm], else the help site. [userId] goes
 * into the request's user field.
 */
data class SupportRoute(
    val showRequestForm: Boolean,
    val userId: Long?
) : ActivityRoute
