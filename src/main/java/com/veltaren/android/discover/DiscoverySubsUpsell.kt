package com.veltaren.android.discover

import com.veltaren.android.data.model.DiscoveryUnit

/**
 * A subscription upsell unit of the featured page: bought in the app (native) or through the web
 * checkout.
 */
sealed class DiscoverySubsUpsell : DiscoveryUnit
