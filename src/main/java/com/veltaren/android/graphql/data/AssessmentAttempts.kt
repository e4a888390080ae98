/*
 * Holds the stored assessment attempts and connects kotlinx serialization to the app's Jackson
 * object mapper. Encoding writes the value to text with the mapper, parses that text into a JSON
 * element and passes it to the JSON encoder. Decoding reads a JSON element and hands its text to
 * the mapper. Both directions cast to the JSON encoder or decoder, so they only work under a
 * kotlinx JSON format.
 */
package com.veltaren.android.graphql.data

import com.fasterxml.jackson.core.JsonProcessingException
import com.veltaren.android.data.client.helper.JsonUtil
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder

@Serializable
data class AssessmentAttempts(
    val assessmentAttempts: List<AssessmentAttempt>?
) {
    companion object {
        /**
         * A null list, not an empty one, stands for no stored attempts.
         */
        val EMPTY = AssessmentAttempts(null)

        /**
         * The JSON serializer of the stored attempts (the build runs no serialization compiler
         * plugin): the same property names, through the app's object mapper.
         */
        fun serializer(): KSerializer<AssessmentAttempts> = JsonSerializer
    }

    private object JsonSerializer : KSerializer<AssessmentAttempts> {
        /**
         * Borrows the JSON element descriptor because the mapper, not this descriptor, decides the
         * shape.
         */
        override val descriptor: SerialDescriptor = JsonElement.serializer().descriptor

        override fun serialize(encoder: Encoder, value: AssessmentAttempts) =
            (encoder as JsonEncoder).encodeJsonElement(Json.parseToJsonElement(JsonUtil.objectMapper.writeValueAsString(value)))

        /**
         * Jackson parse and mapping failures are rethrown as SerializationException, so callers
         * handle one exception type.
         */
        override fun deserialize(decoder: Decoder): AssessmentAttempts = try {
            JsonUtil.objectMapper.readValue((decoder as JsonDecoder).decodeJsonElement().toString(), AssessmentAttempts::class.java)
        } catch (e: JsonProcessingException) {
            throw SerializationException(e.message, e)
        }
    }
}
