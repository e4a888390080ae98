/*
 * Converts objects to and from JSON text through one shared Jackson ObjectMapper that has Uri
 * serializers and Kotlin support registered, ignores unknown properties when reading, and leaves
 * out null or empty values when writing. Writers and readers built from that mapper are cached in
 * two maps, so later calls for the same key reuse them. A null input gives null. An IOException is
 * logged through Timber and turned into a null result, so callers cannot tell a parse failure from
 * a missing value.
 */
package com.veltaren.android.data.model.converter

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectReader
import com.fasterxml.jackson.databind.ObjectWriter
import com.fasterxml.jackson.databind.module.SimpleModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.veltaren.android.data.json.UriDeserializer
import com.veltaren.android.data.json.UriSerializer
import timber.log.Timber
import java.io.IOException

/**
 * Simple JSON(de)serialization utility that can convert Java objects to and from compact JSON representations.
 */
object JsonConverter {

    private val mapper = ObjectMapper().apply {
        val module = SimpleModule()
        module.addDeserializer(Uri::class.java, UriDeserializer())
        module.addSerializer(UriSerializer())
        registerModule(module)
        registerModule(KotlinModule())
        disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
        setSerializationInclusion(JsonInclude.Include.NON_EMPTY)
    }

    /**
     * Writers are keyed by runtime class. Readers are keyed by either a Class or a TypeReference,
     * which is why the key type is Any.
     */
    private val writers = mutableMapOf<Any, ObjectWriter>()
    private val readers = mutableMapOf<Any, ObjectReader>()

    fun <T> toJson(obj: T?): String? {
        if (obj == null) return null

        // empty collections and long arrays are written as an empty string
        if ((obj is Collection<*> && obj.isEmpty()) || (obj is LongArray && obj.isEmpty())) {
            return ""
        }

        // The key is the runtime class, such as ArrayList for any List. Element types are
        // therefore found by inspecting the values at runtime, not from the declared generic type.
        var writer = writers[obj.javaClass]
        if (writer == null) {
            writer = mapper.writerFor(obj.javaClass)
            writers[obj.javaClass] = writer
        }
        return try {
            writer.writeValueAsString(obj)
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        // A blank string, including the "" that toJson writes for empty collections, gives null
        // here. The TypeReference overload returns a caller-chosen default instead.
        if (json.isNullOrBlank()) return null

        var reader = readers[clazz]
        if (reader == null) {
            reader = mapper.readerFor(clazz)
            readers[clazz] = reader
        }
        return try {
            reader.readValue<T>(json)
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Reads the next complete value from the parser as a tree and writes it back as compact JSON
     * text. The parser is left past that value.
     */
    fun toString(parser: JsonParser): String? {
        return try {
            mapper.writeValueAsString(mapper.readTree<JsonNode>(parser))
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }

    /**
     * Null gives null, and blank gives defaultIfBlank, so an empty collection stored as "" comes
     * back as the caller's default. A parse failure still returns null, not the default. Lookups
     * use the TypeReference object passed in, so reusing one instance per type lets later calls
     * find the cached reader.
     */
    fun <T> fromJson(json: String?, type: TypeReference<T>, defaultIfBlank: T? = null): T? {
        if (json == null) return null

        if (json.isBlank()) return defaultIfBlank

        var reader = readers[type]
        if (reader == null) {
            reader = mapper.readerFor(type)
            readers[type] = reader
        }

        try {
            return reader.readValue<T>(json)
        } catch (e: IOException) {
            Timber.e(e)
        }

        return null
    }

}
