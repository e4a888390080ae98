package com.veltaren.android.discover

import com.veltaren.android.data.model.DiscoveryUnit

/**
 * The business-offer promo unit of the featured page. It carries no data: the featured data
 * manager puts one ahead of the server units and the controller draws a fixed promo row for it.
 */
class DiscoveryUfbPromo : DiscoveryUnit
