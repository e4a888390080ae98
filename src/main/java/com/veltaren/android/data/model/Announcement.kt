/*
 * Holds an announcement that Jackson deserializes, converting the created date string to an
 * Instant, and that Android can parcel. updateNotNull merges another copy with the same id into it
 * field by field.
 */
package com.veltaren.android.data.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.util.DateStringToInstantConverter

import kotlinx.parcelize.Parcelize

import org.threeten.bp.Instant

@JsonAutoDetect
@Parcelize
data class Announcement(
    override var id: Long,
    var courseId: Long = -1,
    var content: String? = null,
    var title: String? = null,
    @JsonDeserialize(converter = DateStringToInstantConverter::class)
    var created: Instant? = null,
    var user: MinimalUser? = null
): SimpleEntity<Announcement>, Parcelable {
    /**
     * Does nothing for itself or a different id. Otherwise it copies each non-null field, and
     * courseId only when it is not the -1 default, so partial updates never erase known values.
     */
    override fun updateNotNull(other: Announcement) {
        if (other === this || id != other.id) {
            return
        }
        if (other.courseId != -1L) {
            courseId = other.courseId
        }
        other.content?.let {
            content = it
        }
        other.title?.let {
            title = it
        }
        other.created?.let {
            created = it
        }
        other.user?.let {
            user = it
        }
    }

    // Identity is defined by id alone.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as Announcement
        return id == other.id
    }

    /**
     * Hashes id only, matching equals, so a copy with other fields changed still finds the same
     * set or map entry.
     */
    override fun hashCode(): Int = id.hashCode()
}
