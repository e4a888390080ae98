package com.veltaren.android.data.model

/**
 * One unit of a discovery or featured page: a course carousel, a banner, a streak, an
 * instructor list and the like. Lists of units hold any of them.
 */
interface DiscoveryUnit
