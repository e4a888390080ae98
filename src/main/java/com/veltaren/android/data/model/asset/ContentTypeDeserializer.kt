package com.veltaren.android.data.model.asset

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Reads a media source's MIME type string; an unknown type gives null.
 */
class ContentTypeDeserializer : StdDeserializer<ContentType>(ContentType::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): ContentType? =
        p.valueAsString?.let { ContentType.fromString(it) }
}
