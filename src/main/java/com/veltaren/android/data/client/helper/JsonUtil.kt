/*
 * Holds one shared Jackson ObjectMapper and a helper that parses a JSON string into a class the
 * caller chooses. The mapper fills fields of any visibility from snake_case keys, ignores unknown
 * keys, accepts a lone value where an array is expected, and tolerates enum names in any case.
 */
package com.veltaren.android.data.client.helper

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.veltaren.android.data.json.UriDeserializer
import java.io.IOException

object JsonUtil {
    val objectMapper = ObjectMapper().apply {
        setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES) // do NOT FAIL on unknown value
        enable(DeserializationFeature.UNWRAP_SINGLE_VALUE_ARRAYS) // accept single value as an array
        enable(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE) // set default enum value if unknown
        enable(MapperFeature.ACCEPT_CASE_INSENSITIVE_ENUMS)
        // For example, a JSON key user_name fills a property named userName.
        propertyNamingStrategy = PropertyNamingStrategy.SNAKE_CASE

        registerModule(
            SimpleModule().apply {
                addDeserializer(Uri::class.java, UriDeserializer())
            }
        )
        registerModule(KotlinModule())
    }

    @JvmStatic
    @Throws(IOException::class)
    fun parsePayload(c: Class<*>, payloadString: String): Any? {
        // The result is typed Any?, so callers must cast it; malformed JSON or a type mismatch
        // throws a JsonProcessingException, which is an IOException.
        return objectMapper.readValue(payloadString, c)
    }
}
