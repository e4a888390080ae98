package com.veltaren.android.data.model.asset

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.core.HasStandardId
import com.veltaren.android.data.model.core.PartialObject
import com.veltaren.android.data.util.DateStringToInstantConverter
import org.threeten.bp.Instant

/**
 * An asset (the media or file of a lecture) as the API sends it. The stored [Asset] keeps one of
 * these as its content; numbers stay -1 or 0 and the rest null when the payload omits them.
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
class ApiAsset : PartialObject<ApiAsset, Asset>, HasStandardId {

    override var id: Long = -1L
    @JsonProperty("asset_type")
    var type: AssetType? = null
    var title: String? = null
    var description: String? = null
    var contextInfo: String? = null
    @JsonProperty("download_urls")
    var downloadUrl: AssetDownloadInfo? = null
    var thumbnailUrl: String? = null
    var length: Int = -1
    var hlsUrl: Uri? = null
    var fileSize: Long = 0L
    @JsonProperty("filename")
    var fileName: String? = null
    var externalUrl: String? = null
    @JsonProperty("updated")
    @JsonDeserialize(converter = DateStringToInstantConverter::class)
    var updatedAt: Instant? = null
    var mediaSources: List<AssetMediaSource>? = null
    var mediaLicenseToken: String? = null
    var captions: List<Caption>? = null
    var slideSyndication: List<Syndication>? = null
    @JsonProperty("is_drmed")
    @JsonAlias("asset_is_drmed")
    var isDrmed: Boolean = false
    /** The lecture this asset belongs to; set by the app before the asset is stored. */
    @JsonIgnore
    var lectureCompositeId: LectureCompositeId? = null
    /** The lecture this asset is a supplementary resource of; set by the app before the asset is stored. */
    @JsonIgnore
    var resourceLectureCompositeId: LectureCompositeId? = null

    /**
     * Copies the fields [other] carries: non-null values, a known length or size, and the DRM flag.
     */
    override fun updateNotNull(other: ApiAsset) {
        other.type?.let { type = it }
        other.title?.let { title = it }
        other.description?.let { description = it }
        other.contextInfo?.let { contextInfo = it }
        other.downloadUrl?.let { downloadUrl = it }
        other.thumbnailUrl?.let { thumbnailUrl = it }
        if (other.length >= 0) length = other.length
        other.hlsUrl?.let { hlsUrl = it }
        if (other.fileSize > 0) fileSize = other.fileSize
        other.fileName?.let { fileName = it }
        other.externalUrl?.let { externalUrl = it }
        other.updatedAt?.let { updatedAt = it }
        other.mediaSources?.let { mediaSources = it }
        other.mediaLicenseToken?.let { mediaLicenseToken = it }
        other.captions?.let { captions = it }
        other.slideSyndication?.let { slideSyndication = it }
        isDrmed = other.isDrmed
    }

    override fun toFullObject(): Asset = Asset(id, this, lectureCompositeId, resourceLectureCompositeId)
}
