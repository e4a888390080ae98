/*
 * Retrofit endpoint that fetches variable overrides for one app code, user, country and build
 * number, emitted once as the raw response string.
 */
package com.veltaren.android.dynamic

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface DynamicApiClient {
    @GET("mobile-variables/overrides")
    fun fetchVariableOverrides(
        @Query("app")
        appVariableCode: Int,
        @Query("user_id")
        userId: Long,
        @Query("country_id")
        countryId: String,
        @Query("build_number")
        versionCode: Int
    ): Single<String>
}
