/*
 * Review entity that Jackson reads from JSON and Android passes between components as a
 * Parcelable. Title and content arrive HTML-escaped and are unescaped by private JSON setters,
 * while created is converted from a date string to an Instant. writeToParcel and
 * Creator.createFromParcel must stay in lockstep: fields go in a fixed order, with an int presence
 * flag before each nullable object or int. Identity is the id alone, which equals and hashCode use
 * and which updateNotNull checks before merging.
 */
package com.veltaren.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.util.DateStringToInstantConverter
import org.apache.commons.text.StringEscapeUtils
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.Instant

@JsonAutoDetect
class Review(/**
             * @return The ID of this review.
             */
        override var id: Long,
             /**
              * @return The ID of the course that this review is associated with.
              */
             var courseId: Long = -1,
             @JsonIgnore var title: String? = null,
             @JsonIgnore var content: String? = null,
             /**
              * @return The rating associated with this review.
              */
             var rating: Float = 0.toFloat(), /**
     * @return The time that this review was created.
     */
             @JsonDeserialize(converter = DateStringToInstantConverter::class) var created: Instant? = null,
             /**
              * @return The minimal user information for the poster of this review.
              */
             var user: MinimalUser? = null,
             @JsonIgnore var sortOrder: Int? = null, var response: ReviewResponse? = null) : SimpleEntity<Review>, Parcelable {

    private val rawContent: String?
        get() = null

    private val rawTitle: String?
        get() = null

    @JsonProperty("content")
    private fun setRawContent(value: String?) {
        content = StringEscapeUtils.unescapeHtml4(value)
    }

    /**
     * Works like setRawContent, but for the JSON "title" key.
     */
    @JsonProperty("title")
    private fun setRawTitle(value: String?) {
        title = StringEscapeUtils.unescapeHtml4(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two reviews are equal when their exact classes match and their ids match, whatever the other
     * fields hold; hashCode uses the id alone to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != Review::class.java -> false
            else -> id == (other as Review).id
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Writes fields in the exact order Creator reads them back. user, sortOrder and response each
     * get a 0 (absent) or 1 (present) int before the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(courseId)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeFloat(rating)
        dest.writeSerializable(created)
        if (user == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            user!!.writeToParcel(dest, flags)
        }
        if (sortOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sortOrder!!)
        }
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response!!.writeToParcel(dest, flags)
        }
    }

    /**
     * Copies only those fields of other that differ from their unset value, and does nothing for
     * the same instance or a different id. Because a courseId of -1 and a rating of 0 count as
     * unset, a real rating of 0 never overwrites: a rating of 4.5 stays 4.5 when other has 0.
     */
    override fun updateNotNull(other: Review) {
        if (this === other || this.id != other.id) {
            return
        }
        if (other.courseId != -1L) {
            this.courseId = other.courseId
        }
        if (other.title != null) {
            this.title = other.title
        }
        if (other.content != null) {
            this.content = other.content
        }
        if (other.rating != 0f) {
            this.rating = other.rating
        }
        if (other.created != null) {
            this.created = other.created
        }
        if (other.user != null) {
            this.user = other.user
        }
        if (other.sortOrder != null) {
            this.sortOrder = other.sortOrder
        }
        if (other.response != null) {
            this.response = other.response
        }
    }

    override fun toString(): String {
        return "Review(id=$id, courseId=$courseId, title=$title, content=$content, rating=$rating, created=$created, user=$user, sortOrder=$sortOrder, response=$response)"
    }

    class Creator : Parcelable.Creator<Review> {
        override fun createFromParcel(source: Parcel): Review {

            // Reads in writeToParcel's order, consuming each flag int before its value, so for a
            // null user the next int read is sortOrder's flag.
            return Review(
                    source.readLong(),
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readFloat(),
                    source.readSerializable() as Instant?,
                    if (source.readInt() == 0) null else parcelableCreator<MinimalUser>().createFromParcel(source),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else ReviewResponse.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Review> = Creator()
    }

}
