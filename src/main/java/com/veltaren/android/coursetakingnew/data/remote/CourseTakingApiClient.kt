package com.veltaren.android.coursetakingnew.data.remote

import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.data.model.Discussion
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The api-2.0 calls of the course-taking screen: Q&A discussions and their replies, and the
 * learner's favourite courses, beside the app's api-2.0 calls it extends (a discussion's replies, editing and
 * deleting, the course, a lecture's resources). Each call blocks until the answer is read.
 */
interface CourseTakingApiClient : UdemyAPI20.UdemyAPI20Client {

    @GET("courses/{courseId}/discussions?fields[user]=title,image_100x100&fields[course_discussion]=title,body,created,related_object,num_replies,user&fields[lecture]=id&fields[quiz]=id&fields[practice]=id&ordering=-created,-last_activity")
    fun getCourseDiscussions(
        @Path("courseId") courseId: Long,
        @Query("is_featured") isFeatured: Boolean,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): PagedResult<Discussion>

    @GET("courses/{courseId}/discussions?fields[user]=title,image_100x100&fields[course_discussion]=title,body,created,related_object,num_replies,user&fields[lecture]=id&fields[quiz]=id&fields[practice]=id&ordering=-created,-last_activity")
    fun getLectureDiscussions(
        @Path("courseId") courseId: Long,
        @Query("related_object_id") lectureId: Long,
        @Query("related_object_type") objectType: String,
        @Query("is_featured") isFeatured: Boolean,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): PagedResult<Discussion>

    @FormUrlEncoded
    @POST("courses/{courseId}/discussions?fields[user]=title,image_100x100&fields[course_discussion]=title,body,created,related_object,num_replies,user&fields[lecture]=id&fields[quiz]=id&fields[practice]=id&ordering=-is_me")
    fun postDiscussion(
        @Path("courseId") courseId: Long,
        @QueryMap params: Map<String, String>?,
        @Field("title") title: String,
        @Field("body") body: String,
        @Field("user_id") userId: Long,
        @FieldMap relatedObjectParams: Map<String, String>?,
        @Field("ignore_warnings") ignoreWarnings: Boolean
    ): Discussion?

    @FormUrlEncoded
    @POST("users/me/favorited-courses")
    fun addCourseToFavorites(@Field("course_id") courseId: Long): Void?

    @DELETE("users/me/favorited-courses/{course_id}")
    fun removeCourseFromFavorites(@Path("course_id") courseId: Long): Void?
}
