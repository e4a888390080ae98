/*
 * Serializes a Retrofit request value into a JSON request body, using an ObjectWriter built for
 * the declared parameter type.
 */
package com.veltaren.android.core.http.retrofit.converters.jackson

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.ObjectWriter
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Converter
import java.lang.reflect.Type

internal class JacksonRequestBodyConverter<T>(type: Type, mapper: ObjectMapper) : Converter<T, RequestBody> {
    /**
     * The writer is built on the first convert and then reused, so converters that are never used
     * cost nothing.
     */
    private val adapter: Lazy<ObjectWriter> = lazy { mapper.writerFor(mapper.typeFactory.constructType(type)) }

    override fun convert(value: T): RequestBody {
        return adapter.value.writeValueAsBytes(value).toRequestBody(MEDIA_TYPE)
    }

    companion object {
        /**
         * Every body this converter produces carries this JSON content type with an explicit UTF-8
         * charset.
         */
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
    }
}
