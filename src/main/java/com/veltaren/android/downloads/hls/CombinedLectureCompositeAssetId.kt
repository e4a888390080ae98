/*
 * Pairs a lecture composite id with an asset id and turns the pair into, and back from, a
 * pipe-separated string. toString writes "lecture|asset" and fromString splits on the first pipe.
 * equals and hashCode use both fields, so equal pairs act as equal map keys.
 */
package com.veltaren.android.downloads.hls

import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.toLectureCompositeId

class CombinedLectureCompositeAssetId(
    val lectureCompositeId: LectureCompositeId,
    val assetId: Long
) {
    companion object {
        /**
         * Given "abc|7", the lecture part is "abc" and the asset id is 7. With no pipe, the whole
         * string is used for both parts. toLong throws if the asset part is not numeric.
         */
        fun fromString(string: String): CombinedLectureCompositeAssetId {
            val parts = string.substringBefore("|")
            val combinedLectureCompositeIdStr = string
            val compositeId = parts.toLectureCompositeId()
            val assetModel = combinedLectureCompositeIdStr.substringAfter("|", missingDelimiterValue = combinedLectureCompositeIdStr).toLong()
            return CombinedLectureCompositeAssetId(compositeId, assetModel)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedLectureCompositeAssetId) return false

        if (lectureCompositeId != other.lectureCompositeId) return false
        if (assetId != other.assetId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lectureCompositeId.hashCode()
        result = 31 * result + assetId.hashCode()
        return result
    }

    override fun toString(): String = "$lectureCompositeId|$assetId"
}
