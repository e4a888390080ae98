package com.veltaren.android.data.model.course

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

/**
 * A topic a course is labelled with (the course's primary topic opens the topic page).
 */
@JsonAutoDetect
@JsonIgnoreProperties(ignoreUnknown = true)
data class Label(
    val id: Long = 0,
    @JsonProperty("display_name") val displayName: String? = null
) : Serializable
