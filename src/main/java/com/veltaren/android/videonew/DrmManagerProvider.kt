/*
 * Supplies the DRM session manager for each media item, and every media item gets the one injected
 * DefaultDrmSessionManager, whatever sourceType holds.
 */
package com.veltaren.android.videonew

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider

class DrmManagerProvider(
    private val manager: DefaultDrmSessionManager,
    private val sourceType: Int
) : DrmSessionManagerProvider {

    override fun get(mediaItem: MediaItem): DrmSessionManager {
        return when (sourceType) {
            0 -> {
                manager
            }

            else -> {
                manager
            }

        }
    }
}
