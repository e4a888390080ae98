/*
 * Declares, as Retrofit annotations on one nested interface, the HTTP calls the app makes to
 * version 2.0 of its REST API. The calls cover notices, notes, course collections, occupations,
 * discussions, lectures, courses and subscriptions, certificates, ratings, announcements,
 * curriculum and logging. A Retrofit instance turns the interface into an implementation,
 * resolving each relative path against its base URL and adding the @Path, @Query, @Field, @Header
 * and @Body arguments to the request. RxJava Single, Maybe and Completable results are cold:
 * nothing is sent until subscription, and each subscription sends a fresh request. Plain result
 * types such as ApiCourse or Void rely on whatever call adapter that Retrofit instance has for
 * them, and the methods share no state and need no fixed call order.
 */
package com.veltaren.android.client;

import com.veltaren.android.badging.CertificateDueDateAssignment;
import com.veltaren.android.badging.CertificateDueDateAssignmentResults;
import com.veltaren.android.badging.CreateCertificateDueDatePayload;
import com.veltaren.android.badging.UpdateCertificateDueDatePayload;
import com.veltaren.android.client.helper.CustomTimeout;
import com.veltaren.android.collections.CollectionEditNameResponse;
import com.veltaren.android.commonui.core.model.PagedResult;
import com.veltaren.android.courserating.CourseRatingBodies;
import com.veltaren.android.courserating.ReviewResult;
import com.veltaren.android.coursetaking.certificate.apiresponses.CertificateLanguageOptionsResponse;
import com.veltaren.android.coursetaking.certificate.apiresponses.CertificateMetaDataResponse;
import com.veltaren.android.coursetaking.certificate.apiresponses.CertificateResponse;
import com.veltaren.android.coursetaking.nonvideo.article.Article;
import com.veltaren.android.dao.model.AddCourseToCollectionRequest;
import com.veltaren.android.dao.model.ContinueLectureRequest;
import com.veltaren.android.dao.model.CreateCourseCollectionPayload;
import com.veltaren.android.dao.model.CurriculumRequest20;
import com.veltaren.android.dao.model.DiscussionReplyResponse;
import com.veltaren.android.dao.model.HideSmartBarPayload;
import com.veltaren.android.dao.model.MyCoursesRequest20;
import com.veltaren.android.dao.model.ResultsList;
import com.veltaren.android.dao.model.ReviewRequest;
import com.veltaren.android.dao.model.ShareToken;
import com.veltaren.android.dao.model.SupplementaryAssetRequest;
import com.veltaren.android.dao.model.featured.FeaturedBanner;
import com.veltaren.android.dao.model.featured.SmartBar;
import com.veltaren.android.data.model.Announcement;
import com.veltaren.android.data.model.CourseCollection;
import com.veltaren.android.data.model.CourseProgress;
import com.veltaren.android.data.model.Discussion;
import com.veltaren.android.data.model.DiscussionReply;
import com.veltaren.android.data.model.Review;
import com.veltaren.android.data.model.asset.ApiAsset;
import com.veltaren.android.data.model.course.ApiCourse;
import com.veltaren.android.data.model.course.CollectionCourse;
import com.veltaren.android.data.model.lecture.ApiLecture;
import com.veltaren.android.data.model.user.ApiInstructor;
import com.veltaren.android.discover.DiscoveryPagedResult;
import com.veltaren.android.discover.DiscoveryWeeklyLearningStreak;
import com.veltaren.android.notes.NoteResponse;
import com.veltaren.android.occupationdata.Entity;
import com.veltaren.android.occupationdata.GroupedOccupationsResponse;
import com.veltaren.android.occupationdata.Occupation;
import com.veltaren.android.occupationdata.ProfessionalFieldResponse;
import com.veltaren.android.occupationdata.UserOccupation;
import com.veltaren.android.search.RelatedSearchResultList;
import com.veltaren.android.worker.CourseAccessedWorker;

import io.reactivex.Completable;
import com.veltaren.android.reportabuse.core.request.ReportAbuseRequest;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The API 2.0 REST client: its Retrofit service interface.
 */
public final class UdemyAPI20 {

    /**
     * The private constructor keeps the outer class from being instantiated; it serves only as the
     * holder of the nested interface.
     */
    private UdemyAPI20() {
    }

/**
 * Retrofit parses each method's annotations when the method is first invoked, or at create time if
 * eager validation is on, and throws IllegalArgumentException for any method that breaks its
 * rules.
 */
public interface UdemyAPI20Client {

    /**
     * Asks for at most one notice of the smart_bar type; the answer is still a ResultsList, so
     * callers must check whether it is empty.
     */
    @GET("notices/me?type=smart_bar&limit=1")
    Maybe<ResultsList<SmartBar>> getSmartBarNotice();

    /**
     * Same notices endpoint and limit as getSmartBarNotice, filtered to the mobile_banner type and
     * parsed as FeaturedBanner.
     */
    @GET("notices/me?type=mobile_banner&limit=1")
    Maybe<ResultsList<FeaturedBanner>> getMobileBanner();

    /**
     * Pages one lecture's notes, appending page, page_size and ordering after the fixed
     * fields[note] list; page 2 with size 20 adds "&page=2&page_size=20&ordering=...". A null
     * ordering is left out, while a null courseId or lectureId makes Retrofit throw, since path
     * values may not be null.
     */
    @GET("users/me/subscribed-courses/{course_id}/lectures/{lecture_id}/notes/?fields[note]=body,position,owner,created,lecture")
    Single<PagedResult<NoteResponse>> getLectureNotes(
            @Path("course_id") Long courseId,
            @Path("lecture_id") Long lectureId,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("ordering") String order);

    /**
     * The path id is the user id, and the fields[user] list names the profile and statistics
     * attributes ApiInstructor is read from; a null userId throws.
     */
    @GET("users/{id}?fields[user]=title,job_title,image_100x100,description,url,url_twitter,url_google,url_facebook,url_linkedin,url_youtube,url_personal_website,image_200_H,total_num_students,avg_rating_recent,total_num_reviews,num_visible_taught_courses,title,job_title,tracking_id")
    ApiInstructor getInstructor(@Path("id") Long userId);

    /**
     * PATCH whose JSON body is the LastAccessed object, serialized by the Retrofit converter; the
     * Void result means only success or failure matters.
     */
    @PATCH("users/me/subscribed-courses/{id}")
    Void updateLastAccessed(@Path("id") long id, @Body CourseAccessedWorker.LastAccessed body);

    /**
     * Lists the collections holding one subscribed course; no page or page_size is sent, so the
     * server's default page applies.
     */
    @GET("users/me/subscribed-courses/{course_id}/collections")
    PagedResult<CourseCollection> getCollectionsOfCourse(@Path("course_id") long courseId);

    /**
     * Fixed query with page_size=7, giving a single short page without any caller-supplied term;
     * searchOccupations uses the same path with a term.
     */
    @GET("structured-data/generic-tag/occupation/?search=&page_size=7")
    PagedResult<Occupation> getOccupations();

    /**
     * The keyword becomes the search parameter, and Retrofit drops it when null; no page size is
     * sent, so the server default applies.
     */
    @GET("structured-data/generic-tag/occupation/")
    PagedResult<Occupation> searchOccupations(@Query("search") String keyword);

    /**
     * Requests only default_name and assignments for each instance, and only entity for each
     * assignment.
     */
    @GET("structured-data/generic-tag/occupation/grouped-occupations/?fields[gt_instance]=default_name,assignments&fields[gt_assignment]=entity")
    GroupedOccupationsResponse getGroupedOccupations();

    /**
     * Adds assignment_type to the assignment fields, which getGroupedOccupations does not request.
     */
    @GET("structured-data/generic-tag/occupation/user-occupation/?fields[gt_instance]=default_name,assignments&fields[gt_assignment]=assignment_type,entity")
    UserOccupation getUserOccupation();

    /**
     * Makes the chosen occupation the user's; the answer is the user's occupation as stored.
     */
    @POST("structured-data/generic-tag/occupation/user-occupation/")
    UserOccupation setUserOccupation(@Body Entity occupation);

    /**
     * Fetches up to 100 occupation_group instances sorted by name in one request; anything past
     * 100 is not requested by this call.
     */
    @GET("structured-data/generic-tag/schema/occupation_group/instances/?fields[gt_instance]=default_name&ordering=name&page_size=100")
    ProfessionalFieldResponse getProfessionalFields();

    /**
     * Creates a collection from the payload; the course field list is the same one used by
     * addCourseToCollection and getCourseCollections, so all three return courses with matching
     * attributes.
     */
    @POST("users/me/subscribed-courses-collections?fields[user_has_subscribed_courses_collection]=title,courses&fields[course]=title,headline,url,completion_ratio,num_published_lectures,image_480x270,image_240x135,favorite_time,archive_time,is_taking_disabled,features,visible_instructors,last_accessed_time,sort_order,is_user_subscribed,is_in_user_subscription,is_wishlisted,published_title,available_features,num_published_practice_tests,num_coding_exercises,num_published_quizzes,num_of_published_curriculum_objects,primary_category,locale,course_has_labels,is_gen_ai_policy_opted_in")
    CourseCollection createCourseCollection(@Body CreateCourseCollectionPayload payload);

    /**
     * Adds a course to the collection named by collectionId and returns the added course, using
     * the shared course field list.
     */
    @POST("users/me/subscribed-courses-collections/{collectionId}/courses?fields[course]=title,headline,url,completion_ratio,num_published_lectures,image_480x270,image_240x135,favorite_time,archive_time,is_taking_disabled,features,visible_instructors,last_accessed_time,sort_order,is_user_subscribed,is_in_user_subscription,is_wishlisted,published_title,available_features,num_published_practice_tests,num_coding_exercises,num_published_quizzes,num_of_published_curriculum_objects,primary_category,locale,course_has_labels,is_gen_ai_policy_opted_in")
    CollectionCourse addCourseToCollection(@Path("collectionId") long id, @Body AddCourseToCollectionRequest request);

    /**
     * Reads the user's collections with the same field lists as createCourseCollection; it sends
     * no paging arguments.
     */
    @GET("users/me/subscribed-courses-collections?fields[user_has_subscribed_courses_collection]=title,courses&fields[course]=title,headline,url,completion_ratio,num_published_lectures,image_480x270,image_240x135,favorite_time,archive_time,is_taking_disabled,features,visible_instructors,last_accessed_time,sort_order,is_user_subscribed,is_in_user_subscription,is_wishlisted,published_title,available_features,num_published_practice_tests,num_coding_exercises,num_published_quizzes,num_of_published_curriculum_objects,primary_category,locale,course_has_labels,is_gen_ai_policy_opted_in")
    PagedResult<CourseCollection> getCourseCollections();

    @PATCH("users/me/subscribed-courses-collections/{collection_id}")
    CollectionEditNameResponse renameCourseCollection(@Body CreateCourseCollectionPayload payload, @Path("collection_id") long collectionId);

    /**
     * Void result: the caller learns only whether the delete succeeded.
     */
    @DELETE("users/me/subscribed-courses-collections/{collection_id}")
    Void deleteCourseCollection(@Path("collection_id") long collectionId);

    /**
     * Both ids fill the path by name; the response body is ignored.
     */
    @DELETE("users/me/subscribed-courses-collections/{collectionId}/courses/{courseId}")
    Void removeCourseFromCollection(@Path("collectionId") long collectionId, @Path("courseId") long courseId);

    /**
     * HEAD request to a URL given at call time, either absolute or relative to the base URL;
     * Retrofit demands Void for HEAD methods, so only success or failure comes back.
     */
    @HEAD
    Void checkUrl(@Url String location);

    /**
     * Form-encoded POST whose query holds the fixed field lists, ordering=-is_me and the caller's
     * params map. The form holds title, body, the Long sent as user_id, the relatedObjectParams
     * entries and ignore_warnings as "true" or "false". Either map being null, or holding a null
     * key or value, makes Retrofit throw; null title, body or Long values are just left out.
     */
    @FormUrlEncoded
    @POST("courses/{courseId}/discussions?fields[user]=title,image_100x100&fields[course_discussion]=title,body,created,related_object,num_replies,user&fields[lecture]=id&fields[quiz]=id&fields[practice]=id&ordering=-is_me")
    Single<Discussion> createDiscussion(
            @Path("courseId") Long courseId,
            @QueryMap Map<String, String> params,
            @Field("title") String title,
            @Field("body") String body,
            @Field("user_id") Long related_object_type,
            @FieldMap Map<String, String> relatedObjectParams,
            @Field("ignore_warnings") boolean ignoreWarnings);

    /**
     * Lecture-scoped discussions: the fixed related_object_type=lecture is joined by lecture_id
     * and related_object_id, each from its own argument. For example, getDiscussions(12, 345, 345,
     * 1, 10) sends lecture_id=345&related_object_id=345&page=1&page_size=10, and results are
     * ordered newest first by created, then by last_activity.
     */
    @GET("courses/{courseId}/discussions?fields[user]=title,image_100x100&fields[course_discussion]=@default,course,lecture,num_replies,user&fields[lecture]=id&fields[quiz]=id&fields[practice]=id&ordering=-created,-last_activity&related_object_type=lecture")
    Single<PagedResult<Discussion>> getDiscussions(
            @Path("courseId") long courseId,
            @Query("lecture_id") long lectureId,
            @Query("related_object_id") long lectureIdRepeated,
            @Query("page") int page,
            @Query("page_size") int pageSize);

    /**
     * Same course discussions as getDiscussions but without the lecture filter, and with a
     * course_discussion field list of title, body, related_object, num_replies and user.
     */
    @GET("courses/{courseId}/discussions?fields[user]=title,image_100x100&fields[course_discussion]=title,body,created,related_object,num_replies,user&fields[lecture]=id&fields[quiz]=id&fields[practice]=id&ordering=-created,-last_activity")
    Single<PagedResult<Discussion>> getCourseDiscussions(@Path("courseId") long courseId,
                                                         @Query("page") int page,
                                                         @Query("page_size") int pageSize);

    /**
     * Fetches one subscribed lecture with nested quiz, course, asset and caption fields as a
     * Single; getLecture uses the identical URL but returns ApiLecture directly. The primitive
     * boolean is always sent as a request header valued "true" or "false".
     */
    @GET("users/me/subscribed-courses/{courseId}/lectures/{lectureId}?fields[lecture]=title,asset,object_index,context_info,is_free,sort_order,num_supplementary_assets,has_caption,content_summary,num_source_code_assets,num_notes,course,last_watched_second,last_watched_timestamp,progress_status&fields[quiz]=@default,type,course,num_assessments,content_summary,object_index,url,progress_status&fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,estimated_content_length,rating,promo_asset,visible_instructors,image_750x422,image_480x270,image_240x135,is_user_subscribed,is_in_user_subscription,features,last_update_date,has_closed_caption,caption_languages,badges,is_wishlisted,available_features,tracking_id,primary_category,description,url&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed,captions&fields[caption]=id,title,url,locale")
    Single<ApiLecture> getLectureObservable(@Path("courseId") long courseId,
                                            @Path("lectureId") long lectureId,
                                            @Header("X-UdemyAndroid-Skip-Local-Cache") boolean skipLocalCache);

    /**
     * Posts a reply body to a discussion; ignore_warnings is always present in the form, and
     * fields[user] limits the returned author to title and image.
     */
    @FormUrlEncoded
    @POST("courses/{courseId}/discussions/{discussionId}/replies?fields[user]=title,image_100x100")
    DiscussionReply postDiscussionReply(
            @Path("courseId") long courseId,
            @Path("discussionId") long discussionId,
            @Field("body") String body,
            @Field("ignore_warnings") boolean ignoreWarnings);

    /**
     * The parameters list the discussion first although the URL has the course first, which is
     * harmless because Retrofit binds paths by name. p=1 is fixed in the path, so the caller sets
     * only page_size.
     */
    @GET("courses/{courseId}/discussions/{discussionId}/replies?p=1&fields[user]=title,image_100x100&fields[course_discussion_reply]=created,body,user")
    DiscussionReplyResponse getDiscussionReplies(
            @Path("discussionId") long discussionId,
            @Path("courseId") long courseId,
            @Query("page_size") int pageSize);

    @FormUrlEncoded
    @PATCH("courses/{courseId}/discussions/{discussionId}?fields[user]=title,image_100x100&fields[course_discussion]=@default,lecture,num_replies,-user&fields[lecture]=id&fields[quiz]=id&fields[practice]=id&ordering=-is_me")
    Discussion updateDiscussion(@Path("courseId") Long courseId,
                                @Path("discussionId") Long discussionId,
                                @Field("title") String title,
                                @Field("body") String body,
                                @Field("user_id") Long related_object_type,
                                @Field("ignore_warnings") boolean ignoreWarnings);

    /**
     * Retrofit percent-encodes the {title} value, including any "/", so the value stays one path
     * segment; the field lists are the same as in getCourse.
     */
    @GET("courses/{title}?fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,estimated_content_length,rating,promo_asset,visible_instructors,image_750x422,image_480x270,image_240x135,is_user_subscribed,is_in_user_subscription,features,last_update_date,has_closed_caption,caption_languages,badges,is_wishlisted,available_features,tracking_id,primary_category,description,url&fields[user]=title,job_title,image_100x100,description,url,url_twitter,url_google,url_facebook,url_linkedin,url_youtube,url_personal_website,image_200_H,total_num_students,avg_rating_recent,total_num_reviews,num_visible_taught_courses,title,job_title,tracking_id&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed,captions&fields[caption]=id,title,url,locale")
    Maybe<ApiCourse> getCourseByTitle(@Path("title") String title);

    /**
     * Keeps the fixed context=m_clp and appends course_id, source_page and item_count; a null
     * sourcePage is omitted.
     */
    @GET("discovery-units/?context=m_clp")
    Single<DiscoveryPagedResult> getDiscoveryUnitsForCourse(@Query("course_id") long courseId,
            @Query("source_page") String sourcePage,
            @Query("item_count") int itemCount);

    /**
     * Pages discovery units through from, item_count and page_size. skipPrice is a boxed Boolean:
     * null leaves skip_price off the URL, while true or false sends it.
     */
    @GET("discovery-units?fields[user]=title,job_title,image_100x100&fields[course_category]=title,descriptions,channel_id,subcategories,sort_order,tracking_id")
    Maybe<DiscoveryPagedResult> getDiscoveryUnitsByCategory(
            @Query("context") String context,
            @Query("source_page") String sourcePage,
            @Query("from") int from,
            @Query("item_count") int items,
            @Query("page_size") int pageSize,
            @Query("skip_price") Boolean skipPrice);

    /**
     * Same endpoint as getDiscoveryUnitsByCategory, adding category_id and wider user,
     * subcategory, context and topic field lists, but with no skip_price.
     */
    @GET("discovery-units?fields[user]=,description,url,url_twitter,url_google,url_facebook,url_linkedin,url_youtube,url_personal_website,image_200_H,total_num_students,avg_rating_recent,total_num_reviews,num_visible_taught_courses,title,job_title,tracking_id&fields[course_category]=title,descriptions,channel_id,subcategories,sort_order,tracking_id&fields[course_subcategory]=title,tracking_id&fields[discovery_context]=source&fields[topic]=title")
    Maybe<DiscoveryPagedResult> getDiscoveryUnits(
            @Query("context") String context,
            @Query("category_id") long categoryId,
            @Query("source_page") String sourcePage,
            @Query("from") int from,
            @Query("item_count") int items,
            @Query("page_size") int pageSize);

    @GET
    Single<MyCoursesRequest20> getMyCourses(
            @Url String apiPath,
            @Query("fields[user]") String userFields,
            @Query("fields[course]") String courseFields,
            @Query("ordering") String ordering,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Header("X-UdemyAndroid-Skip-Local-Cache") boolean skipLocalCache);

    /**
     * The fixed page=1&page_size=999 fetches a lecture's supplementary assets in a single request;
     * anything beyond 999 is not requested.
     */
    @GET("users/me/subscribed-courses/{courseId}/lectures/{lectureId}/supplementary-assets?fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed,captions&fields[caption]=id,title,url,locale&page=1&page_size=999")
    SupplementaryAssetRequest getSupplementaryAssets(@Path("courseId") long courseId,
                                                     @Path("lectureId") long lectureId);

    /**
     * Reads the course through the user's subscription, with the same course field list used for
     * collections.
     */
    @GET("users/me/subscribed-courses/{courseId}/?fields[user]=title,job_title,image_100x100&fields[course]=title,headline,url,completion_ratio,num_published_lectures,image_480x270,image_240x135,favorite_time,archive_time,is_taking_disabled,features,visible_instructors,last_accessed_time,sort_order,is_user_subscribed,is_in_user_subscription,is_wishlisted,published_title,available_features,num_published_practice_tests,num_coding_exercises,num_published_quizzes,num_of_published_curriculum_objects,primary_category,locale,course_has_labels,is_gen_ai_policy_opted_in")
    ApiCourse getSubscribedCourse(@Path("courseId") long courseId);

    /**
     * Subscribes through the course_id form field and carries a one-minute CustomTimeout, which
     * only this method and postLectureProgressLogImmediately have.
     */
    @CustomTimeout(duration = 1, unit = TimeUnit.MINUTES)
    @FormUrlEncoded
    @POST("users/me/subscribed-courses/?fields[user]=title,image_100x100&fields[course]=title,headline,url,completion_ratio,num_published_lectures,image_480x270,image_240x135,favorite_time,archive_time,is_taking_disabled,features,visible_instructors,last_accessed_time,sort_order,is_user_subscribed,is_in_user_subscription,is_wishlisted,published_title,available_features,num_published_practice_tests,num_coding_exercises,num_published_quizzes,num_of_published_curriculum_objects,primary_category,locale,course_has_labels,is_gen_ai_policy_opted_in")
    ApiCourse subscribeCourse(@Field("course_id") long courseId);

    /**
     * A null id makes Retrofit throw before any request is sent.
     */
    @DELETE("users/me/subscribed-courses/{course_id}")
    Void unsubscribeCourse(@Path("course_id") Long id);

    /**
     * Files a report about a discussion, reply or other object; Completable reports only success or
     * failure.
     */
    @POST("users/me/reports/")
    Completable submitReportAbuse(@Body ReportAbuseRequest request);

    /**
     * Form PUT of a note's body and position: the primitive position is always sent, a null body
     * is left out, and the Completable ignores the response body.
     */
    @FormUrlEncoded
    @PUT("users/me/subscribed-courses/{course_id}/lectures/{lecture_id}/notes/{notes_id}")
    Completable updateNote(@Path("course_id") Long courseId,
                           @Path("lecture_id") Long lectureId,
                           @Path("notes_id") Long noteId,
                           @Field("body") String body,
                           @Field("position") long position);

    /**
     * Creates a note on a lecture; its fields[note] list matches getLectureNotes and
     * getCourseNotes, so the new NoteResponse has the same attributes as listed notes.
     */
    @FormUrlEncoded
    @POST("users/me/subscribed-courses/{course_id}/lectures/{lecture_id}/notes/?fields[note]=body,position,owner,created,lecture")
    Single<NoteResponse> createNote(@Path("course_id") Long courseId,
                                    @Path("lecture_id") Long lectureId,
                                    @Field("body") String body,
                                    @Field("position") long position);

    /**
     * All three ids fill the path, and any null one makes Retrofit throw.
     */
    @DELETE("users/me/subscribed-courses/{course_id}/lectures/{lecture_id}/notes/{notes_id}")
    Completable deleteNote(@Path("course_id") Long courseId,
                           @Path("lecture_id") Long lectureId,
                           @Path("notes_id") Long noteId);

    /**
     * Notes across the whole course, with the same field list as the per-lecture call; page and
     * size are always sent, and a null ordering is omitted.
     */
    @GET("users/me/subscribed-courses/{course_id}/notes/?fields[note]=body,position,owner,created,lecture")
    Single<PagedResult<NoteResponse>> getCourseNotes(
            @Path("course_id") Long courseId,
            @Query("page") int pageNum,
            @Query("page_size") int pageSize,
            @Query("ordering") String ordering);

    /**
     * Sends a caller-built RequestBody, which sets both the content and the media type;
     * postFunnelLogs posts to the same path but returns a Completable.
     */
    @POST("visits/me/funnel-logs/")
    Void sendFunnelLog(@Body RequestBody body);

    /**
     * Same path as sendFunnelLog; the request is sent only when the Completable is subscribed.
     */
    @POST("visits/me/funnel-logs/")
    Completable postFunnelLogs(@Body RequestBody eventsAsJson);

    /**
     * Raw body whose content type comes from the RequestBody the caller builds.
     */
    @POST("visits/me/course-visit-logs/")
    Void postCourseVisitLog(@Body RequestBody courseIdsAsJson);

    /**
     * Posts a raw progress-log body for one lecture under the same one-minute CustomTimeout as
     * subscribeCourse.
     */
    @CustomTimeout(duration = 1, unit = TimeUnit.MINUTES)
    @POST("users/me/subscribed-courses/{course_id}/lectures/{lecture_id}/progress-logs")
    Void postLectureProgressLogImmediately(@Path("course_id") long courseId,
                                           @Path("lecture_id") long lectureId,
                                           @Body RequestBody progressLogJson);

    @POST("users/me/subscribed-courses/{course_id}/lectures/{lecture_id}/view-logs")
    Void postLectureViewLog(@Path("course_id") long courseId,
                            @Path("lecture_id") long lectureId);

    /**
     * Requests only fields[asset]=body, so the Article is read from a lecture response that
     * carries just the asset body; the cache header is always sent.
     */
    @GET("users/me/subscribed-courses/{courseId}/lectures/{lectureId}?fields[asset]=body")
    Article getArticle(@Path("courseId") long courseId,
                       @Path("lectureId") long lectureId,
                       @Header("X-UdemyAndroid-Skip-Local-Cache") boolean skipLocalCache);

    /**
     * Same smart_bar notice query as getSmartBarNotice, narrowed by the fixed use_case_group
     * value.
     */
    @GET("notices/me?type=smart_bar&limit=1&use_case_group=pp_request_targeting")
    Maybe<ResultsList<SmartBar>> getTargetedSmartBarNotice();

    /**
     * A null courseId throws, since it fills the path.
     */
    @DELETE("users/me/favorited-courses/{course_id}")
    Void removeFavoritedCourse(@Path("course_id") Long courseId);

    /**
     * Registers the device with a caller-built raw body; the response body is ignored.
     */
    @POST("mobile-devices/")
    Void registerMobileDevice(@Body RequestBody requestBody);

    /**
     * Form POST of course_id, which is left out of the form when null; the returned course uses
     * the shared course field list.
     */
    @FormUrlEncoded
    @POST("users/me/favorited-courses?fields[course]=title,headline,url,completion_ratio,num_published_lectures,image_480x270,image_240x135,favorite_time,archive_time,is_taking_disabled,features,visible_instructors,last_accessed_time,sort_order,is_user_subscribed,is_in_user_subscription,is_wishlisted,published_title,available_features,num_published_practice_tests,num_coding_exercises,num_published_quizzes,num_of_published_curriculum_objects,primary_category,locale,course_has_labels,is_gen_ai_policy_opted_in")
    ApiCourse addFavoritedCourse(@Field("course_id") Long courseId);

    /**
     * Both form fields come from the caller, and a null value is dropped; the Single emits the
     * parsed ShareToken.
     */
    @FormUrlEncoded
    @POST("share")
    Single<ShareToken> createShareToken(@Field("context") String context,
                                        @Field("target") String target);

    /**
     * Maybe twin of getCourse and getCourseByTitle, sharing their exact field lists but addressed
     * by numeric id.
     */
    @GET("courses/{id}?fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,estimated_content_length,rating,promo_asset,visible_instructors,image_750x422,image_480x270,image_240x135,is_user_subscribed,is_in_user_subscription,features,last_update_date,has_closed_caption,caption_languages,badges,is_wishlisted,available_features,tracking_id,primary_category,description,url&fields[user]=title,job_title,image_100x100,description,url,url_twitter,url_google,url_facebook,url_linkedin,url_youtube,url_personal_website,image_200_H,total_num_students,avg_rating_recent,total_num_reviews,num_visible_taught_courses,title,job_title,tracking_id&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed,captions&fields[caption]=id,title,url,locale")
    Maybe<ApiCourse> getCourseWithUserAndAssets(@Path("id") long courseId);

    /**
     * Uses the subscription-style course field list plus description, and limits fields[user] to
     * title, job_title and image_100x100; a null id throws.
     */
    @GET("courses/{id}?fields[user]=title,job_title,image_100x100&fields[course]=title,headline,url,completion_ratio,num_published_lectures,image_480x270,image_240x135,favorite_time,archive_time,is_taking_disabled,features,visible_instructors,last_accessed_time,sort_order,is_user_subscribed,is_in_user_subscription,is_wishlisted,published_title,available_features,num_published_practice_tests,num_coding_exercises,num_published_quizzes,num_of_published_curriculum_objects,primary_category,locale,course_has_labels,is_gen_ai_policy_opted_in,description")
    ApiCourse getCourseInfo(@Path("id") Long courseId);

    /**
     * Requests only is_taking_disabled and is_user_subscribed, so the returned ApiCourse carries
     * just those two flags.
     */
    @GET("courses/{course_id}?fields[course]=is_taking_disabled,is_user_subscribed")
    ApiCourse getCourseAccessInfo(@Path("course_id") long courseId);

    /**
     * All supported locales sorted by title, in one page of up to 999.
     */
    @GET("locales/?supported_languages=true&page_size=999&ordering=title")
    CertificateLanguageOptionsResponse getCertificateLanguageOptions();

    /**
     * The course id goes in the course query parameter; no field list is sent, so the response has
     * its default shape.
     */
    @GET("users/me/certificates")
    CertificateMetaDataResponse getCertificateMetaData(@Query("course") long courseId);

    /**
     * The certificate code fills the path and is percent-encoded; the lists pick certificate,
     * course and user attributes.
     */
    @GET("certificates/{code}/?fields[certificate]=id,code,type,linkedin_share_url,twitter_share_url,facebook_share_url,pdf_url,long_url,image_url,completion_date,is_ready,user,course,locale&fields[course]=title,url,completion_ratio,has_certificate,num_published_lectures,visible_instructors,image_480x270,archive_time,favorite_time,num_subscribers,is_user_subscribed,features,available_features,curriculum_items&fields[user]=title")
    CertificateResponse getCertificate(@Path("code") String code);

    /**
     * Form PATCH of locale_id for certificate pk; a null locale is dropped, which leaves the form
     * with no fields.
     */
    @FormUrlEncoded
    @PATCH("users/me/certificates/{pk}")
    Void updateCertificateLocale(@Path("pk") long id, @Field("locale_id") String locale);

    /**
     * The widest course field list here, adding rating distribution, discount, campaign,
     * requirement and learning data, and content counts, emitted as a Single.
     */
    @GET("courses/{id}?fields[course]=title,headline,rating,rating_distribution,num_reviews,num_subscribers,num_published_lectures,last_update_date,visible_instructors,has_closed_caption,caption_languages,promo_asset,discount,campaign,content_info,num_quizzes,num_published_practice_tests,num_additional_assets,num_article_assets,num_coding_exercises,num_assignments,what_you_will_learn_data,description,requirements_data,features,badges,url,estimated_content_length,completion_ratio,image_750x422,image_480x270,image_240x135,is_user_subscribed,is_in_user_subscription,course_has_labels,available_features,enrollment_time,locale,primary_subcategory,is_in_personal_plan_collection&fields[user]=title,image_100x100,description,url,url_twitter,url_google,url_facebook,url_linkedin,url_youtube,url_personal_website,image_200_H,total_num_students,avg_rating_recent,total_num_reviews,num_visible_taught_courses,title,job_title,tracking_id&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed,captions&fields[caption]=id,title,url,locale")
    Single<ApiCourse> getCourseFull(@Path("id") long courseId);

    /**
     * Marks a curriculum item complete by posting its id as the lecture_id form field;
     * deleteCompletedLecture targets the same collection to undo it.
     */
    @FormUrlEncoded
    @POST("users/me/subscribed-courses/{course_id}/completed-lectures/")
    Void markLectureCompleted(@Path("course_id") long courseId, @Field("lecture_id") long curriculumItemId);

    /**
     * Plain-return twin of getCourseWithUserAndAssets, using the identical URL.
     */
    @GET("courses/{id}?fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,estimated_content_length,rating,promo_asset,visible_instructors,image_750x422,image_480x270,image_240x135,is_user_subscribed,is_in_user_subscription,features,last_update_date,has_closed_caption,caption_languages,badges,is_wishlisted,available_features,tracking_id,primary_category,description,url&fields[user]=title,job_title,image_100x100,description,url,url_twitter,url_google,url_facebook,url_linkedin,url_youtube,url_personal_website,image_200_H,total_num_students,avg_rating_recent,total_num_reviews,num_visible_taught_courses,title,job_title,tracking_id&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed,captions&fields[caption]=id,title,url,locale")
    ApiCourse getCourse(@Path("id") long courseId);

    /**
     * All three ids fill the path, and the response body is ignored.
     */
    @DELETE("courses/{courseId}/discussions/{discussionId}/replies/{replyId} ")
    Void deleteDiscussionReply(
            @Path("courseId") long courseId,
            @Path("discussionId") long discussionId,
            @Path("replyId") long replyId);

    /**
     * q, search_tracking_id and boosted_language are each dropped when null.
     */
    @GET("related-searches")
    Maybe<RelatedSearchResultList> getRelatedSearches(
            @Query("q") String queryText,
            @Query("search_tracking_id") String trackingId,
            @Query("boosted_language") String countryCode);

    /**
     * Uses the same asset field list as elsewhere but without captions, so no caption data is
     * requested.
     */
    @GET("assets/{assetId}?fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed")
    ApiAsset getAsset(@Path("assetId") long assetId);

    /**
     * Deletes a discussion by course and discussion id; the response body is ignored.
     */
    @DELETE("courses/{courseId}/discussions/{discussionId}")
    Void deleteDiscussion(
            @Path("courseId") long courseId,
            @Path("discussionId") long discussionId);

    @GET("users/me/assignments?fields[organization_course_assignment]=@all&resource_type=open_badge")
    CertificateDueDateAssignmentResults getCertificateDueDateAssignments(@Query("resource_id") String courseId);

    /**
     * The payload is serialized as the JSON body, and the created assignment is parsed from the
     * response.
     */
    @POST("users/me/assignments")
    CertificateDueDateAssignment createCertificateDueDateAssignment(@Body CreateCertificateDueDatePayload payload);

    /**
     * PATCH body plus path id, which Retrofit binds by name despite the body coming first.
     */
    @PATCH("users/me/assignments/{assignment_id}")
    CertificateDueDateAssignment updateCertificateDueDateAssignment(@Body UpdateCertificateDueDatePayload payload, @Path("assignment_id") long id);

    /**
     * Deletes the assignment by its id; Void means only success or failure matters.
     */
    @DELETE("users/me/assignments/{assignment_id}")
    Void deleteCertificateDueDateAssignment(@Path("assignment_id") long id);

    /**
     * Removes the completion mark that markLectureCompleted posts, addressing the lecture inside
     * completed-lectures.
     */
    @DELETE("users/me/subscribed-courses/{course_id}/completed-lectures/{lecture_id}/")
    Void deleteCompletedLecture(@Path("course_id") long courseId,
                                @Path("lecture_id") long lectureId);

    /**
     * Same URL and cache header as getLectureObservable, but the lecture is returned directly
     * instead of through a Single.
     */
    @GET("users/me/subscribed-courses/{courseId}/lectures/{lectureId}?fields[lecture]=title,asset,object_index,context_info,is_free,sort_order,num_supplementary_assets,has_caption,content_summary,num_source_code_assets,num_notes,course,last_watched_second,last_watched_timestamp,progress_status&fields[quiz]=@default,type,course,num_assessments,content_summary,object_index,url,progress_status&fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,estimated_content_length,rating,promo_asset,visible_instructors,image_750x422,image_480x270,image_240x135,is_user_subscribed,is_in_user_subscription,features,last_update_date,has_closed_caption,caption_languages,badges,is_wishlisted,available_features,tracking_id,primary_category,description,url&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed,captions&fields[caption]=id,title,url,locale")
    ApiLecture getLecture(@Path("courseId") long courseId, @Path("lectureId") long lectureId,
            @Header("X-UdemyAndroid-Skip-Local-Cache") boolean skipLocalCache);

    /**
     * Course progress with lecture, quiz, asset and caption field lists close to the subscriber
     * curriculum lists.
     */
    @GET("users/me/subscribed-courses/{id}/progress?fields[lecture]=title,asset,object_index,context_info,url,is_free,sort_order,num_supplementary_assets,has_caption,content_summary,num_source_code_assets,num_notes,description,last_watched_second&fields[quiz]=@default,type,num_assessments,content_summary,object_index,url&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed,captions&fields[caption]=id,title,url,locale")
    CourseProgress getCourseProgress(@Path("id") long courseId);

    /**
     * is_text_review=1 restricts results to ratings with text, with the user title and response
     * included; page, size and ordering come from the caller.
     */
    @GET("courses/{courseId}/reviews?is_text_review=1&fields[course_review]=@default,user,response&fields[user]=title")
    Maybe<PagedResult<Review>> getCourseReviews(
            @Path("courseId") long courseId,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("ordering") String ordering);

    @GET("courses/{courseId}/reviews?is_text_review=1&fields[course_review]=@min,user,created,response&fields[user]=title")
    Single<ReviewRequest> getCourseReviewRequests(
            @Path("courseId") long courseId,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("ordering") String ordering);

    @GET("courses/{courseId}/reviews?fields[course_review]=@min,location")
    ReviewResult getCourseReview(@Path("courseId") long courseId, @Query("user") long userId);

    /**
     * The rating body is serialized by the Retrofit converter; the response is ignored.
     */
    @POST("courses/{courseId}/reviews")
    Void postCourseReview(@Path("courseId") long courseId,
                          @Body CourseRatingBodies courseRatingBodies);

    /**
     * is_promotional=false keeps promotional announcements out; page and size are always sent.
     */
    @GET("courses/{courseId}/announcements?fields[user]=title,image_100x100&fields[course_announcement]=content,user,created,title&is_promotional=false")
    PagedResult<Announcement> getAnnouncements(@Path("courseId") long courseId,
                                               @Query("page") int page,
                                               @Query("page_size") int pageSize);

    /**
     * Public curriculum whose asset fields stop at title, asset_type and length, so no download or
     * media URLs come back.
     */
    @GET("courses/{courseId}/public-curriculum-items/?fields[lecture]=title,asset,object_index,context_info,is_free,sort_order,num_supplementary_assets,has_caption,content_summary,num_source_code_assets,num_notes&fields[quiz]=@default,type,num_assessments,content_summary,object_index,url&fields[chapter]=title,object_index,chapter_index,sort_order&fields[asset]=title,asset_type,length")
    Single<CurriculumRequest20> getPublicCurriculumItems(@Path("courseId") long courseId,
                                                         @Query("page") int page,
                                                         @Query("page_size") int pageSize);

    /**
     * Subscriber curriculum, whose asset fields include download_urls, hls_url and media_sources
     * and which adds practice items.
     */
    @GET("courses/{courseId}/subscriber-curriculum-items/?fields[lecture]=title,asset,object_index,context_info,url,is_free,sort_order,num_supplementary_assets,has_caption,content_summary,num_source_code_assets,num_notes,description,last_watched_second&fields[quiz]=@default,type,num_assessments,content_summary,object_index,url&fields[chapter]=title,object_index,chapter_index,sort_order&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed&fields[practice]=@default,object_index")
    CurriculumRequest20 getSubscriberCurriculum(@Path("courseId") long courseId,
                                                @Query("page") int page,
                                                @Query("page_size") int pageSize);

    /**
     * Same URL, field lists and result type as getSubscriberCurriculum.
     */
    @GET("courses/{courseId}/subscriber-curriculum-items/?fields[lecture]=title,asset,object_index,context_info,url,is_free,sort_order,num_supplementary_assets,has_caption,content_summary,num_source_code_assets,num_notes,description,last_watched_second&fields[quiz]=@default,type,num_assessments,content_summary,object_index,url&fields[chapter]=title,object_index,chapter_index,sort_order&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed&fields[practice]=@default,object_index")
    CurriculumRequest20 getCurriculumItems(@Path("courseId") long courseId,
                                           @Query("page") int page,
                                           @Query("page_size") int pageSize);

    /**
     * Takes no arguments; the lecture, quiz, course and asset field lists match getLecture.
     */
    @GET("users/me/last-accessed-curriculum-items?fields[lecture]=title,asset,object_index,context_info,is_free,sort_order,num_supplementary_assets,has_caption,content_summary,num_source_code_assets,num_notes,course,last_watched_second,last_watched_timestamp,progress_status&fields[quiz]=@default,type,course,num_assessments,content_summary,object_index,url,progress_status&fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,estimated_content_length,rating,promo_asset,visible_instructors,image_750x422,image_480x270,image_240x135,is_user_subscribed,is_in_user_subscription,features,last_update_date,has_closed_caption,caption_languages,badges,is_wishlisted,available_features,tracking_id,primary_category,description,url&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed,captions&fields[caption]=id,title,url,locale")
    ContinueLectureRequest getLastAccessedCurriculumItem();

    /**
     * Archives through the course_id form field, which is dropped when null; the course comes back
     * with the shared field list.
     */
    @FormUrlEncoded
    @POST("users/me/archived-courses?fields[course]=title,headline,url,completion_ratio,num_published_lectures,image_480x270,image_240x135,favorite_time,archive_time,is_taking_disabled,features,visible_instructors,last_accessed_time,sort_order,is_user_subscribed,is_in_user_subscription,is_wishlisted,published_title,available_features,num_published_practice_tests,num_coding_exercises,num_published_quizzes,num_of_published_curriculum_objects,primary_category,locale,course_has_labels,is_gen_ai_policy_opted_in")
    ApiCourse archiveCourse(@Field("course_id") Long courseId);

    /**
     * Removes the course from the archive; a null courseId throws.
     */
    @DELETE("users/me/archived-courses/{course_id}")
    Void deleteArchivedCourse(@Path("course_id") Long courseId);

    /**
     * The static X-Mobile-Visit-Enabled header goes on every call, and the Completable discards
     * the visit body, so only success or failure is reported.
     */
    @GET("visits/current/?fields[visit]=@default,visitor,country")
    @Headers("X-Mobile-Visit-Enabled:true")
    Completable getCurrentVisit();

    /**
     * Posts the payload as JSON to hide a notice; the response body is ignored.
     */
    @POST("notices/me/hide")
    Void hideSmartBar(@Body HideSmartBarPayload smartBarPayload);

    /**
     * Maybe, so a subscriber may get completion without a streak object.
     */
    @GET("users/me/weekly-learning-streak")
    Maybe<DiscoveryWeeklyLearningStreak> getWeeklyLearningStreak();

    /**
     * Requests only progress_status for the quiz, parsed into ApiLecture.
     */
    @GET("users/me/subscribed-courses/{id}/quizzes/{quizId}?fields[quiz]=progress_status")
    ApiLecture getQuizProgress(@Path("id") long courseId, @Path("quizId") long quizId);
}
}
