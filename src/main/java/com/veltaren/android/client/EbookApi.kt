package com.veltaren.android.client

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * The e-book service's client, as NetworkModule builds it on its own call factory.
 */
object EbookApi {
    interface EbookApiClient {
        /** The file at [url] (an e-book's PDF, or one shared by an external link). */
        @Streaming
        @GET
        fun getFile(@Url url: String): Single<ResponseBody>
    }
}
