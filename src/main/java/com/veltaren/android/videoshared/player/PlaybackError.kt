/*
 * Holds two separate flags for a playback failure: whether it is fatal and whether it involves the
 * DRM license.
 */
package com.veltaren.android.videoshared.player

data class PlaybackError(val fatalError: Boolean, val drmLicenseError: Boolean)
