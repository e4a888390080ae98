package com.veltaren.android.data.model.asset

import android.net.Uri
import com.veltaren.android.data.model.LectureCompositeId
import org.threeten.bp.Instant

/**
 * What an asset tells about its content, whether it comes from the API or from the database.
 */
interface PartialAsset {
    var lectureCompositeId: LectureCompositeId?
    var resourceLectureCompositeId: LectureCompositeId?
    var captions: List<Caption>
    var slideSyndication: List<Syndication>
    val downloadUrl: AssetDownloadInfo?
    val hlsUrl: Uri?
    val externalUrl: String?
    val contextInfo: String?
    val description: String?
    val fileName: String?
    val fileSize: Long
    val length: Int
    val mediaSources: List<AssetMediaSource>?
    val mediaLicenseToken: String?
    val thumbnailUrl: String?
    val title: String?
    val type: AssetType?
    val updatedAt: Instant?
    val isDrmed: Boolean
}
