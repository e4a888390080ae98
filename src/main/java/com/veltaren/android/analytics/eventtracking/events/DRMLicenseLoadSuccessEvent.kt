package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A DRM license was loaded for an asset, with where it came from, its type and its expiry.
 */
class DRMLicenseLoadSuccessEvent(
    val retrievedFrom: String,
    val licenseType: String,
    val expirationTimestamp: Long,
    val assetId: Long,
) : ClientEvent()
