package com.veltaren.android.data.json

import android.net.Uri
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer

/**
 * Writes a [Uri] as its string form.
 */
class UriSerializer : StdSerializer<Uri>(Uri::class.java) {
    override fun serialize(value: Uri, gen: JsonGenerator, provider: SerializerProvider?) {
        gen.writeString(value.toString())
    }
}
