package com.veltaren.android.featured

import com.veltaren.android.data.model.DiscoveryUnit

/**
 * The header above the discovery units that follow the business units on the featured page.
 */
class B2BFeaturedDiscoverHeaderUnit : DiscoveryUnit
