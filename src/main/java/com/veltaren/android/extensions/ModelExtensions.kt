/*
 * Turns asset types and video qualities into localized display names. The top-level extension
 * functions forward to the object, so both call styles share one mapping.
 */
package com.veltaren.android.extensions

import android.content.Context
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.asset.VideoQuality
import com.veltaren.android.ufg.R

object ModelExtensions {
    fun getAssetTypeName(assetType: AssetType, context: Context): String {
        // The when is used as an expression with no else branch, so it must stay exhaustive over
        // AssetType. A new subtype will not compile until it is mapped here.
        return when (assetType) {
            AssetType.Video -> R.string.video_asset_type
            AssetType.Mashup -> R.string.mashup_asset_type
            AssetType.Audio -> R.string.audio_asset_type
            AssetType.Article -> R.string.article_asset_type
            AssetType.Presentation -> R.string.presentation_asset_type
            AssetType.File -> R.string.file_asset_type
            AssetType.EBook -> R.string.ebook_asset_type
            AssetType.Scorm -> R.string.scorm_asset_type
            AssetType.Upcoming -> R.string.upcoming_asset_type
            AssetType.ExternalLink -> R.string.external_link_type
            is AssetType.Unsupported -> 0
        }.let {
            // Zero marks "no string resource", so Unsupported falls back to the asset type's own
            // name and not to a localized label.
            if (it != 0) context.getString(it) else assetType.name
        }
    }

    fun getVideoQualityName(videoQuality: VideoQuality, context: Context): String {
        // These are the same labels VideoQualityEventHelper matches against. Changing one of these
        // strings changes which event value that label maps to.
        return when (videoQuality) {
            VideoQuality.ONE_FORTY_FOUR -> R.string.video_quality_144
            VideoQuality.THREE_SIXTY -> R.string.video_quality_360
            VideoQuality.FOUR_EIGHTY -> R.string.video_quality_480
            VideoQuality.SEVEN_TWENTY -> R.string.video_quality_720
            VideoQuality.TEN_EIGHTY -> R.string.video_quality_1080
            VideoQuality.UNSUPPORTED -> R.string.video_quality_unsupported
        }.let (context::getString)
    }
}

/**
 * Both extensions delegate to ModelExtensions so the mapping lives in one place.
 */
fun AssetType.getAssetTypeName(context: Context): String = ModelExtensions.getAssetTypeName(this, context)

fun VideoQuality.getVideoQualityName(context: Context): String = ModelExtensions.getVideoQualityName(this, context)
