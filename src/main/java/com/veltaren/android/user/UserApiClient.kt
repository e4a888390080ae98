/*
 * Declares Retrofit endpoints for the signed-in user's account. They cover push settings, legal
 * messages, logout, profile and URL lookups, and terms-of-service status. Paths are relative to
 * the client's base URL. Return types mix plain values with RxJava Completable and Maybe.
 */
package com.veltaren.android.user

import com.veltaren.android.data.model.user.ApiUser
import com.veltaren.android.data.model.user.ApiUserUrl
import com.veltaren.android.user.client.LegalDataManager
import com.veltaren.android.user.core.model.ApiLegalContainer
import com.veltaren.android.user.dao.model.Jul2016ToS
import io.reactivex.Completable
import io.reactivex.Maybe
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface UserApiClient {

  @POST("users/me/push-settings")
  fun updateSettings(@Body requestBody: Map<String, @JvmSuppressWildcards Any>): Void

  @POST("legalmessage")
  fun postLegalMessage(@Body body:  LegalDataManager.LegalMessagePostBody): Completable

  /**
   * The bearer token is passed in as an explicit header, so the caller chooses which token the
   * logout uses.
   */
  @POST("users/me/logout")
  fun logout(
    @Header("Authorization") bearerTokenHeader: String
  ): io.reactivex.Completable

  /**
   * The fields query limits the response to the listed user attributes.
   */
  @GET("users/me/?fields[user]=title,image_100x100,is_fraudster,num_subscribed_courses,name,initials,has_instructor_intent,permissions,num_published_courses,org_encrypted_id,encrypted_id,locale,email")
  fun getUser(): ApiUser

  @GET("users/me/?fields[user]=url")
  fun getUserUrl(): ApiUserUrl

  @GET("users/me/terms-status")
  fun getLegalContainer(): Maybe<ApiLegalContainer>

  /**
   * The version query parameter picks which terms version the status refers to.
   */
  @GET("users/me/terms-status?fields[user_terms_status]=@default")
  fun getTermsStatus(
    @Query(value = "version") version: String
  ): Maybe<Jul2016ToS>

  /**
   * Sends the raw request body as the new status for the given terms version and returns the
   * updated status.
   */
  @PUT("users/me/terms-status?fields[user_terms_status]=@default")
  fun updateTermsStatus(
    @Body updateRequestBody: RequestBody,
    @Query(value = "version") version: String
  ): Maybe<Jul2016ToS>
}
