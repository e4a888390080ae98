/*
 * Declares one Retrofit call that fetches a subscribed-course lecture, asking only for its asset
 * and that asset's media license token, with a header set to skip the local cache.
 */
package com.veltaren.android.videoshared.api

import com.veltaren.android.data.model.lecture.ApiLecture
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface VideoApiClient {
    @Headers("X-UdemyAndroid-Skip-Local-Cache: true")
    @GET("users/me/subscribed-courses/{courseId}/lectures/{lectureId}?fields[lecture]=asset&fields[asset]=media_license_token")
    fun fetchLecture(
        @Path("courseId") courseId: Long,
        @Path("lectureId") lectureId: Long,
        @Query("q") random: Double
    ): ApiLecture
}
