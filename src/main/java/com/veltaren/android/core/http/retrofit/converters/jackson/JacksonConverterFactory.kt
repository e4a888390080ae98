/*
 * Plugs Jackson into Retrofit. For each body type Retrofit asks about, both methods return a
 * converter bound to that type and the shared ObjectMapper, never declining with null. The request
 * side writes JSON bytes, and the response side reads JSON from the body's character stream.
 */
package com.veltaren.android.core.http.retrofit.converters.jackson

import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * Converter factory that uses Jackson's [ObjectMapper] for request and response bodies.
 */
class JacksonConverterFactory internal constructor(private val mapper: ObjectMapper) : Converter.Factory() {

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>,
                                      methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        return JacksonRequestBodyConverter<Any>(type, mapper)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>,
                                 retrofit: Retrofit): Converter<ResponseBody, *>? {
        return JacksonResponseBodyConverter<Any>(type, mapper)
    }

    companion object {
        @JvmStatic
        fun create(mapper: ObjectMapper) = JacksonConverterFactory(mapper)
    }
}
