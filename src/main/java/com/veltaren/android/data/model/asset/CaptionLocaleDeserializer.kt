package com.veltaren.android.data.model.asset

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

/**
 * Reads a caption locale that is either a plain string or an object in which the locale is
 * stored in a string field named `locale`.
 */
class CaptionLocaleDeserializer : StdDeserializer<String>(String::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): String? {
        var value: String? = null

        // Any token other than a string or object start yields null.
        if (p.currentToken() == JsonToken.VALUE_STRING) {
            value = p.text
        } else if (p.currentToken() == JsonToken.START_OBJECT) {
            var jsonToken: JsonToken
            // Reads up to the object's END_OBJECT, leaving the parser there, and keeps only the
            // first string "locale" field.
            do {
                jsonToken = p.nextToken()
                if (value == null && p.currentToken() == JsonToken.FIELD_NAME && p.text == "locale") {
                    // A non-string value returns null here, so a later "locale" field can still be
                    // taken.
                    value = p.nextTextValue()
                }
            } while (jsonToken != JsonToken.END_OBJECT)
        }

        return value
    }
}
