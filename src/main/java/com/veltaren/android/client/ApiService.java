package com.veltaren.android.client;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.veltaren.android.commonui.core.model.PagedResult;
import com.veltaren.android.dao.model.SupplementaryAssetRequest;
import com.veltaren.android.data.model.Announcement;
import com.veltaren.android.data.model.asset.ApiAsset;
import com.veltaren.android.data.model.course.ApiCourse;
import com.veltaren.android.data.model.lecture.ApiLecture;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The API 2.0 calls that the background jobs make, each one blocking: a Retrofit service interface
 * whose methods return bare types through the app's call adapter (a Void result discards the body).
 * Written from its callers (job/, safetynet/, coursetaking/announcements/).
 */
public interface ApiService {

    /** The JSON body carries last_accessed. */
    @PATCH("users/me/subscribed-courses/{course_id}")
    Void postCourseAccessed(@Path("course_id") long courseId, @Body RequestBody body);

    @GET("users/me/subscribed-courses/{courseId}/lectures/{lectureId}/supplementary-assets?fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed")
    SupplementaryAssetRequest getSupplementaryAssets(@Path("courseId") long courseId, @Path("lectureId") long lectureId);

    @GET("users/me/subscribed-courses/{courseId}/?fields[course]=title,headline,url,completion_ratio,num_published_lectures,image_480x270,image_240x135,favorite_time,archive_time,is_taking_disabled,features,visible_instructors,last_accessed_time,sort_order,is_user_subscribed,is_in_user_subscription,published_title,primary_category,locale")
    ApiCourse getCourseDetails(@Path("courseId") long courseId);

    @FormUrlEncoded
    @POST("users/me/subscribed-courses/{course_id}/completed-lectures/")
    Void postLectureComplete(@Path("course_id") long courseId, @Field("lecture_id") long lectureId);

    @DELETE("users/me/subscribed-courses/{course_id}/completed-lectures/{lecture_id}/")
    Void postLectureIncomplete(@Path("course_id") long courseId, @Path("lecture_id") long lectureId);

    @POST("users/me/subscribed-courses/{course_id}/lectures/{lecture_id}/view-logs")
    Void postLectureViewed(@Path("course_id") long courseId, @Path("lecture_id") long lectureId);

    @FormUrlEncoded
    @POST("users/me/archived-courses?fields[course]=title,favorite_time,archive_time,is_user_subscribed")
    ApiCourse archiveCourse(@Field("course_id") long courseId);

    @DELETE("users/me/archived-courses/{course_id}")
    Void unarchiveCourse(@Path("course_id") long courseId);

    @FormUrlEncoded
    @POST("users/me/cart-abandonments/")
    Void postCartAbandonment(@Field("course_id") long courseId);

    @FormUrlEncoded
    @POST("users/me/favorited-courses?fields[course]=title,favorite_time,archive_time,is_user_subscribed")
    ApiCourse addFavorite(@Field("course_id") long courseId);

    @DELETE("users/me/favorited-courses/{course_id}")
    Void removeFavorite(@Path("course_id") long courseId);

    /** A null score leaves score out of the form. */
    @FormUrlEncoded
    @PATCH("users/me/subscribed-courses/{course_id}/feedbacks/{feedback_id}/")
    Void updateFeedback(@Path("feedback_id") long feedbackId, @Field("score") Long score, @Field("comment") String comment,
                        @Path("course_id") Long courseId);

    @FormUrlEncoded
    @POST("users/me/subscribed-courses/{course_id}/feedbacks/")
    Void postFeedback(@Field("score") Long score, @Field("comment") String comment, @Path("course_id") Long courseId);

    @POST("mobile-tracking-events/")
    Void postMobileTrackingEvent(@Body RequestBody body);

    @POST("mobile-tracking-events/extras/")
    Void postMobileTrackingExtras(@Body RequestBody body);

    /** The JSON body carries course_id, lecture_id and type. */
    @POST("visits/me/preview-logs/")
    Void postPreviewWatched(@Body RequestBody body);

    @GET("users/me/subscribed-courses/{courseId}/lectures/{lectureId}?fields[lecture]=title,asset,object_index,is_free,sort_order,num_supplementary_assets,content_summary,course,progress_status&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,filename,external_url,media_sources,asset_is_drmed")
    ApiLecture getLecture(@Path("courseId") long courseId, @Path("lectureId") long lectureId,
                          @Header("X-UdemyAndroid-Skip-Local-Cache") boolean skipLocalCache);

    @GET("assets/{assetId}?fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed")
    ApiAsset getAsset(@Path("assetId") long assetId);

    /** The JSON body is an array of progress entries. */
    @POST("users/me/subscribed-courses/{course_id}/lectures/{lecture_id}/progress-logs")
    Void postProgress(@Path("course_id") long courseId, @Path("lecture_id") long lectureId, @Body RequestBody body);

    @DELETE("users/me/subscribed-courses/{course_id}")
    Void unenroll(@Path("course_id") long courseId);

    @GET("safety-net/nonce/")
    SafetyNetNonce getSafetyNetNonce();

    @GET("courses/{courseId}/announcements?fields[user]=title,image_100x100&fields[course_announcement]=content,user,created,title&is_promotional=false")
    PagedResult<Announcement> getAnnouncements(@Path("courseId") long courseId, @Query("page") int page,
                                               @Query("page_size") int pageSize);

    /** A nonce the server made for one device-integrity attestation. */
    final class SafetyNetNonce {
        @JsonProperty("nonce")
        public String nonce;

        public String getNonce() {
            return nonce;
        }
    }
}
