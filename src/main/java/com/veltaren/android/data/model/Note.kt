/*
 * Note entity that Jackson maps from JSON: created goes through DateStringToInstantConverter, an
 * "owner" object is reduced to its id, and offlinePath and isSynced are left out of JSON.
 * updateNotNull merges a copy with the same id and treats -1, 0 or null as unset. Equality uses
 * only id.
 */
package com.veltaren.android.data.model

import android.text.format.DateUtils
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.util.DateStringToInstantConverter
import java.io.Serializable
import org.threeten.bp.Instant

@JsonAutoDetect
open class Note(
    override var id: Long,
    var courseId: Long = -1L,
    var lectureId: Long = -1L,
    var body: String? = null,
    var position: Long = 0L,
    @set:JsonDeserialize(converter = DateStringToInstantConverter::class)
    var created: Instant? = null,
    @JsonIgnore
    var offlinePath: String? = null,
    @JsonIgnore
    var isSynced: Boolean = false,
    var userId: Long = -1L
) : SimpleEntity<Note>, Serializable {

    /**
     * No-argument constructor that gives id 0 and leaves every other field at its default.
     */
    constructor() : this(id = 0L)

    fun readablePosition(): String {
        // position is read as seconds, so 125 is formatted as "02:05".
        return DateUtils.formatElapsedTime(position)
    }

    override fun updateNotNull(other: Note) {
        // Merging a note into itself, or a note with a different id, changes nothing.
        if (this === other || id != other.id) {
            return
        }

        if (other.courseId != -1L) courseId = other.courseId
        if (other.lectureId != -1L) lectureId = other.lectureId
        other.body?.let { body = it }
        // A position of 0 counts as unset, so a merge can never move a nonzero position back to 0.
        if (other.position != 0L) position = other.position
        other.created?.let { created = it }
        other.offlinePath?.let { offlinePath = it }
        // isSynced is copied without a check, so merging a copy whose flag is false clears a true
        // flag.
        isSynced = other.isSynced
        if (other.userId != -1L) userId = other.userId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Note

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String =
        "Bookmark(id=$id, courseId=$courseId, lectureId=$lectureId, body=$body, position=$position, " +
            "created=$created, offlinePath=$offlinePath, isSynced=$isSynced, userId=$userId)"

    @JsonProperty("owner")
    private fun setUser(user: MinimalUser?) {
        // A missing or null owner sets userId back to -1.
        userId = user?.id ?: -1L
    }
}
