/*
 * Lets Jackson read a LectureUniqueId either from a bare packed number or from an object carrying
 * that number in a "value" field, decoding both through LectureUniqueId.valueOf.
 */
package com.veltaren.android.data.model.lecture

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

class LectureUniqueIdDeserializer : StdDeserializer<LectureUniqueId>(LectureUniqueId::class.java) {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): LectureUniqueId? {
        var result: LectureUniqueId? = null
        if (p.currentToken() == JsonToken.VALUE_NUMBER_INT) {
            result = LectureUniqueId.valueOf(p.longValue)
        } else if (p.currentToken() == JsonToken.START_OBJECT) {
            // Walks the tokens up to the closing brace; only the first "value" field is used and
            // all other tokens are stepped over.
            while (p.nextToken() != JsonToken.END_OBJECT) {
                if (result == null && p.currentToken() == JsonToken.FIELD_NAME && p.text == "value") {
                    // A non-integer "value" gives -1, which decodes to an id equal to INVALID.
                    result = LectureUniqueId.valueOf(p.nextLongValue(-1))
                }
            }
        }

        // Null for any other token type, or for an object without a "value" field.
        return result
    }
}
