/*
 * String helpers that turn null or whitespace-only strings into null and wrap a string as a UTF-8
 * JSON OkHttp request body.
 */
package com.veltaren.android.core.extensions

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * Return null if you have blank string.
 * */
fun String?.nullIfBlank(): String? = if (this.isNullOrBlank()) null else this

fun String.toJsonRequestBody(): RequestBody =
    this.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
