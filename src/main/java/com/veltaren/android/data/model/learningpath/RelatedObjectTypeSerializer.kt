package com.veltaren.android.data.model.learningpath

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Reads a learning path item's related object type from its name.
 */
class RelatedObjectTypeSerializer : StdDeserializer<RelatedObjectType>(RelatedObjectType::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): RelatedObjectType? =
        p.valueAsString?.let { RelatedObjectType.valueOf(it) }
}
