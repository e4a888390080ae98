/*
 * Describes one playable media stream read from JSON: a content type handled by a custom
 * serializer and deserializer, the "src" URL mapped to streamUrl, and a label. The is* flags
 * compare that type and are kept out of JSON.
 */
package com.veltaren.android.data.model.asset

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.fasterxml.jackson.databind.annotation.JsonSerialize

@JsonAutoDetect
data class AssetMediaSource(

    /*
     * Typically this is MP4, DASH or HLS but it could be the audio type
     */
    @JsonDeserialize(using = ContentTypeDeserializer::class)
    @JsonSerialize(using = ContentTypeSerializer::class)
    val type: ContentType? = null,

    /**
     * Url of the media stream
     */
    @JsonProperty("src")
    val streamUrl: String?,

    val label: String?

) {
    /**
     * Every flag is false when type is null, so a source with no known type matches none of them.
     */
    @get:JsonIgnore
    val isMp4: Boolean
        get() = type == ContentType.MP4

    @get:JsonIgnore
    val isDash: Boolean
        get() = type == ContentType.DASH

    @get:JsonIgnore
    val isHls: Boolean
        get() = type == ContentType.HLS

    @get:JsonIgnore
    val isAudio: Boolean
        get() = type == ContentType.AUDIO
}
