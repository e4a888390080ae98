/*
 * Picks one of three media creators for a lecture from its asset type, preview status and feature
 * flags. It then passes a MediaRequest to that creator's resolveMedia. Any exception on the way is
 * logged and rethrown unchanged.
 */
package com.veltaren.android.videonew.creator

import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getCourse
import com.veltaren.android.data.extensions.isPreviewLecture
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.videonew.creator.dash.DashMediaCreator
import com.veltaren.android.videonew.creator.hls.HlsMediaCreator
import com.veltaren.android.videonew.creator.mp4.MP4MediaCreator
import javax.inject.Inject
import timber.log.Timber

class MediaFactory @Inject constructor(
    private val mp4MediaCreator: MP4MediaCreator,
    private val hlsMediaCreator: HlsMediaCreator,
    private val dashMediaCreator: DashMediaCreator
) {

    @Throws(Exception::class)
    suspend fun createMedia(lecture: Lecture, forceRefreshCaptions: Boolean = false): Media {
        try {
            // A lecture without an asset or a course fails with IllegalStateException, which the
            // catch logs and rethrows.
            val asset = lecture.getAsset()
                ?: throw IllegalStateException("Failed to create Media object")
            val isPreviewLecture = lecture.isPreviewLecture()
            // The checks run in order. DASH needs a non-preview lecture, a DRM-protected DASH
            // asset and dashDrmEnabled. Otherwise an HLS asset uses hlsEnabledNew to pick HLS or
            // MP4, and everything else gets MP4. For example, a preview lecture with a DRM DASH
            // asset falls through to MP4 unless the asset is also HLS.
            val mediaCreator = when {
                !isPreviewLecture && asset.isDash == true && asset.isDrmed && Variables.currentAssignments.dashDrmEnabled -> dashMediaCreator
                asset.isHls == true -> {
                    if (Variables.currentAssignments.hlsEnabledNew ) {
                        hlsMediaCreator
                    } else {
                        mp4MediaCreator
                    }
                }
                else -> mp4MediaCreator
            }
            val course = lecture.getCourse() ?: throw IllegalStateException("Failed to create Media object")

            return mediaCreator.resolveMedia(
                MediaRequest(lecture, asset, course),
                forceRefreshCaptions
            )
        } catch (e: Exception) {
            Timber.e(e)
            throw e
        }
    }

    /**
     * asset is mutable because resolveMedia may swap in the asset from a reloaded lecture.
     */
    class MediaRequest(val lecture: Lecture, var asset: Asset, val course: Course)
}
