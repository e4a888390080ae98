package com.veltaren.eventtracking

import io.reactivex.Single
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The collector's API: one POST takes a JSON array of events.
 */
interface CollectorClient {
    @POST("events")
    fun postEvents(
        @Body body: RequestBody,
        @Header("X-Sent-Time") sentTime: String,
        @Header("X-Client-Version") clientVersion: String,
    ): Single<ResponseBody>
}
