package com.veltaren.android.navigation

/**
 * A screen to open, with what it needs; a [RouteDirector] registered for its class opens it.
 */
interface ActivityRoute
