/*
 * Holds one reply in a discussion. It is filled from JSON, with tabs stripped from its body and
 * its created date string converted to an Instant. updateNotNull merges a newer copy of the same
 * reply into it.
 */
package com.veltaren.android.data.model

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.util.DateStringToInstantConverter
import org.threeten.bp.Instant

@JsonAutoDetect
class DiscussionReply(
    override var id: Long,
    @JsonIgnore var body: String? = null,
    var discussionId: Long = -1,
    @set:JsonDeserialize(converter = DateStringToInstantConverter::class)
    var created: Instant? = null,
    var user: MinimalUser? = null
) : SimpleEntity<DiscussionReply> {

    /**
     * Jackson passes the JSON "body" value through this setter. A non-null value is stored with
     * every tab removed, so "a\tb" becomes "ab"; null leaves body as it was.
     */
    @Suppress("UNUSED")
    @JsonProperty("body")
    private fun formatBody(value: String?) {
        value?.let { body = value.replace("\t", "") }
    }

    /**
     * Does nothing for the same instance or a reply with a different id. Otherwise copies only the
     * non-null fields, and treats a discussionId of -1 as unset.
     */
    override fun updateNotNull(other: DiscussionReply) {
        if (this === other || id != other.id) return
        other.body?.let { body = it }
        if (other.discussionId != -1L) { discussionId = other.discussionId }
        other.created?.let { created = it }
        other.user?.let { user = it }
    }
}
