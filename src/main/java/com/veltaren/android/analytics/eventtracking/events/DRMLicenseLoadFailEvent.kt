package com.veltaren.android.analytics.eventtracking.events

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * An event for tracking DRM license load failures.
 *
 * @param errorMessage The error message associated with the DRM license load failure.
 * @param source The source of the DRM license.
 * @param licenseType The type of DRM license.
 * @param assetId The ID of the asset associated with the DRM license.
 */
class DRMLicenseLoadFailEvent(
    val errorMessage: String,
    val source: String,
    val licenseType: String,
    val assetId: Long,
) : ClientEvent()
