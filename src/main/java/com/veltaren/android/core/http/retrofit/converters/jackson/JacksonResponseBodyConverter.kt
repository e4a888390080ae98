/*
 * Deserializes a Retrofit response body with an ObjectReader built lazily for the declared type.
 */
package com.veltaren.android.core.http.retrofit.converters.jackson

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectReader
import okhttp3.ResponseBody
import retrofit2.Converter
import java.lang.reflect.Type

internal class JacksonResponseBodyConverter<T>(type: Type,
    mapper: ObjectMapper) : Converter<ResponseBody, Any> {
    private val adapter: Lazy<ObjectReader> = lazy { mapper.readerFor(mapper.typeFactory.constructType(type)) }

    override fun convert(value: ResponseBody): Any? {
        // use closes the body even when parsing throws, and charStream decodes using the body's
        // declared charset.
        return value.use { adapter.value.readValue<Any>(it.charStream()) }
    }
}
