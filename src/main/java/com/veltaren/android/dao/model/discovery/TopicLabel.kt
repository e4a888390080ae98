/*
 * A topic with an id, a title and an optional tracking id. Equality and hashing use only the
 * title, so two labels with different ids but the same title count as duplicates in sets and maps.
 */
package com.veltaren.android.dao.model.discovery

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class TopicLabel(
    val id: Long,
    val title: String
) {

    /**
     * Declared in the body, so the generated copy, toString and componentN functions leave it out;
     * Jackson fills it from "tracking_id".
     */
    @JsonProperty("tracking_id")
    var serveTrackingId: String? = null

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other?.javaClass != javaClass -> false
            else -> {
                other as TopicLabel
                title == other.title
            }
        }
    }

    override fun hashCode(): Int = title.hashCode()
}
