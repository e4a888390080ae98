package com.veltaren.android.data.model.asset

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

/**
 * Writes a media source's type as its MIME type string.
 */
class ContentTypeSerializer : StdSerializer<ContentType>(ContentType::class.java) {
    override fun serialize(value: ContentType, gen: JsonGenerator, provider: SerializerProvider?) {
        gen.writeString(value.value)
    }
}
