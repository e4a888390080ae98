/*
 * Models a discussion thread that Jackson fills partly through custom setters, which strip tabs
 * from the body and split related_object into a type and an id. Equality and hashing use the id
 * alone. updateNotNull merges another copy with the same id, copying only fields that hold values,
 * with -1 or null marking unset ones. lectureId reads the related id back only when it points to a
 * lecture.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonEnumDefaultValue
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.util.DateStringToInstantConverter
import org.threeten.bp.Instant
import java.io.Serializable

@JsonAutoDetect
class Discussion(
  override var id: Long,
  var courseId: Long = -1L,
  var relatedObjectId: Long = -1L,
  var relatedObjectType: Discussion.RelatedObjectType? = null,
  @field:JsonIgnore var body: String? = null,
  var title: String? = null,
  @JsonProperty("num_replies") var numReplies: Int = -1,
  @JsonProperty("num_upvotes") var numUpvotes: Int = -1,
  @set:JsonDeserialize(converter = DateStringToInstantConverter::class) var created: Instant? = null,
  var user: MinimalUser? = null,
  @field:JsonIgnore var lectureIndex: Int? = null
) : SimpleEntity<Discussion>, Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as Discussion
    return id == other.id
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  @JsonIgnore
  fun lectureId(): Long? {
    // A LECTURE related object with id 42 gives 42; a QUIZ, or an id still at -1, gives null.
    return if (relatedObjectId != -1L && RelatedObjectType.LECTURE == relatedObjectType) {
      relatedObjectId
    } else null
  }

  @JsonProperty(value = "body")
  fun setFormattedBody(formattedBody: String?) {
    if (formattedBody != null) {
      // Tabs are removed, so "a\tb" becomes "ab"; a null body leaves the current value untouched.
      this.body = formattedBody.replace("\t", "")
    }
  }

  @JsonProperty(value = "related_object")
  fun setRelatedObject(discussionRelatedObject: DiscussionRelatedObject?) {
    // A null related object keeps the existing type and id.
    if (discussionRelatedObject == null) {
      return
    }
    relatedObjectType = discussionRelatedObject.type
    relatedObjectId = discussionRelatedObject.id
  }

  override fun updateNotNull(other: Discussion) {
    // Merging is skipped for the same instance or for a different id.
    if (this === other || id != other.id) return
    if (other.courseId != -1L) courseId = other.courseId
    if (other.relatedObjectId != -1L) relatedObjectId = other.relatedObjectId
    other.relatedObjectType?.let { relatedObjectType = it }
    other.body?.let { body = it }
    other.title?.let { title = it }
    // Counts use -1 as unset, so a zero from other still overwrites.
    if (other.numReplies >= 0) numReplies = other.numReplies
    if (other.numUpvotes >= 0) numUpvotes = other.numUpvotes
    other.created?.let { created = it }
    other.user?.let { user = it }
    other.lectureIndex?.let { lectureIndex = it }
  }

  enum class RelatedObjectType(val value: String) {

    /**
     * Unknown JSON values map to DEFAULT when the mapper enables
     * READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE.
     */
    @JsonEnumDefaultValue
    DEFAULT(""),
    LECTURE("lecture"),
    QUIZ("quiz");

    companion object {

      /**
       * Matches on the value string, so "lecture" gives LECTURE and an unmatched string gives
       * null.
       */
      fun toObjectType(value: String): RelatedObjectType? {
        return values().find { it.value == value }
      }
    }
  }
}
