package com.veltaren.android.data.json

import android.net.Uri
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Reads a JSON string as a [Uri]; an empty string gives null.
 */
class UriDeserializer : StdDeserializer<Uri>(Uri::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext?): Uri? =
        p.valueAsString?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) }
}
