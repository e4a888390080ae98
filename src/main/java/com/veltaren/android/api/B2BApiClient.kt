/*
 * Declares the Retrofit endpoints for an organization-scoped learning API: organization lookup and
 * login, discovery units, course search, brand settings, learning paths with folders, enrollment
 * and progress, and course-portion curricula. Each method is one request: fixed text in the
 * annotation, above all the fields[...] selections, decides which properties come back, while
 * parameters fill path segments, query keys, form fields or the body. Methods returning Maybe,
 * Single, Observable or Completable send nothing until subscribed; methods returning a model or
 * Void directly depend on the Retrofit instance's call adapters for how they execute.
 */
package com.veltaren.android.api

import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.dao.model.CurriculumRequest20
import com.veltaren.android.dao.model.FilteredCourseList
import com.veltaren.android.dao.model.ResultsList
import com.veltaren.android.dao.model.SearchSuggestionList
import com.veltaren.android.dao.model.discovery.UnitHolder
import com.veltaren.android.data.model.course.ApiCourse
import com.veltaren.android.data.model.learningpath.ApiLearningPath
import com.veltaren.android.data.model.user.ApiUser
import com.veltaren.android.discover.DiscoveryPagedResult
import com.veltaren.android.discover.DiscoveryWeeklyLearningStreak
import com.veltaren.android.learningpath.courseportion.LearningPathCourseEnrollment
import com.veltaren.android.learningpath.courseportion.LearningPathCourseEnrollmentResponse
import com.veltaren.android.learningpath.details.model.LearningPathProgressResult
import com.veltaren.android.learningpath.details.model.LearningPathSectionsPagedResult
import com.veltaren.android.learningpath.group.model.LearningPathFolderPagedResult
import com.veltaren.android.model.B2BBrandSettings
import com.veltaren.android.model.B2BCategoryList
import com.veltaren.android.model.B2BOrganizationList
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface B2BApiClient {

    /**
     * An empty companion gives B2BApiClient.Companion a receiver for extension functions and
     * properties.
     */
    companion object

    /**
     * Looks up organizations by identifier; the fields list asks for the SSO, suspension,
     * mobile-app, rooted-device and certificate-pinning flags alongside title and domain.
     */
    @GET("organizations?fields[organization]=identifier,title,domain,is_sso_enabled,is_suspended,is_mobile_app_enabled,should_force_sso,product,is_mobile_app_enabled_on_rooted_devices,is_mobile_app_cert_pinning_enabled")
    fun getOrganizations(@Query("identifier") identifier: String) : Maybe<B2BOrganizationList>

    @GET
    fun getUnitsByUrl(
        @Url url: String,
        @QueryMap queryParameters: Map<String, String?>,
        @Query("source_page") source: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int): Maybe<UnitHolder>

    @FormUrlEncoded
    @POST("auth/udemy-auth/login/2.0/?fields[user]=title,image_100x100,is_fraudster,num_subscribed_courses,name,initials,has_instructor_intent,permissions,num_published_courses,org_encrypted_id,encrypted_id,access_token")
    fun loginWithCredentials(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("upow") encryptedPassword: String? = null
    ): Maybe<ApiUser>

    /**
     * Loads one learning path by id with enrollment state, estimated length and total steps, plus
     * title, job title and image of the user objects.
     */
    @GET("learning-paths/{id}?fields[learning_path]=@default,is_user_enrolled,estimated_content_length,total_steps&fields[user]=title,job_title,image_100x100")
    fun getLearningPath(@Path("id") learningPathId: Long): ApiLearningPath

    /**
     * page_size=9999 is fixed and there is no page parameter, so all sections are asked for in a
     * single request.
     */
    @GET("learning-paths/{id}/sections/?page_size=9999&fields[learning_path_section]=id,title,description,items")
    fun getLearningPathSections(@Path("id") learningPathId: Long): LearningPathSectionsPagedResult

    /**
     * Lists learning paths under one folder tag, newest first through order_by=-created; the
     * caller pages with page and page_size.
     */
    @GET("structured-data/explore/assignments?sd_tag_type=learning_path_folder&fields[learning_path]=title,description,owner,is_public,is_user_enrolled,estimated_content_length,total_steps,completed_steps,folder_ids,due_date,is_assigned,&fields[user]=title,job_title,image_100x100&order_by=-created")
    fun getLearningPathsInFolder(@Query("sd_tag_id") folderTagId: Long, @Query("page") page: Int, @Query("page_size") pageSize: Int): PagedResult<ApiLearningPath>

    /**
     * Fixed p=1, page_size=1 and fields[course]=id keep the course payload to one id-only course,
     * so the call serves for the unit wrapper rather than a course listing.
     */
    @GET("discovery-units/all_courses?fl=cat&sos=pc&apply_filters=true&fields[course]=id&p=1&page_size=1")
    fun getCategoryUnits(
        @Query("category_id") categoryId: Long,
        @QueryMap params: Map<String, String>,
        @Query("source_page") source: String,
        ): Maybe<UnitHolder>

    /**
     * Marks one item of one section of a learning path complete; the three ids are path segments,
     * and the Void return means no response body is read.
     */
    @POST("learning-paths/{learningPathId}/sections/{sectionId}/items/{itemId}/complete/")
    fun completeLearningPathItem(
        @Path("learningPathId") learningPathId: Long,
        @Path("sectionId") sectionId: Long,
        @Path("itemId") itemId: Long,
    ): Void

    /**
     * Pages the courses of one subcategory; here the page number goes in p, not page. The URL is
     * built with + because annotation arguments must be compile-time constants, which concatenated
     * literals still are.
     */
    @GET("discovery-units/all_courses?fl=scat&sos=ps&apply_filters=true&" + "fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,rating,visible_instructors,image_750x422,image_480x270,image_240x135,features,last_update_date,has_closed_caption,caption_languages,is_enrollable_on_mobile,tracking_id")
    fun getSubcategoryCourses(
        @Query("subcategory_id") subcategoryId: Long,
        @QueryMap params: Map<String, String>,
        @Query("source_page") source: String,
        @Query("p") page: Int,
        @Query("page_size") pageSize: Int
    ): Maybe<UnitHolder>

    /**
     * source_page=org_logged_in_homepage and skip_price=True are fixed, so callers only choose
     * context and the window through from, item_count and page_size; category fields are requested
     * alongside course and user fields.
     */
    @GET("discovery-units?source_page=org_logged_in_homepage&skip_price=True&fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,rating,visible_instructors,image_750x422,image_480x270,image_240x135,features,last_update_date,has_closed_caption,caption_languages,is_enrollable_on_mobile,tracking_id&fields[user]=title,job_title,image_100x100&fields[course_category]=title,descriptions,channel_id,subcategories,sort_order,tracking_id")
    fun getOrganizationHomepageUnits(
        @Query("context") context: String,
        @Query("from") from: Int,
        @Query("item_count") itemCount: Int,
        @Query("page_size") pageSize: Int): Maybe<DiscoveryPagedResult>

    /**
     * Same course field list as getOrganizationHomepageUnits, but scoped by category_id with a
     * caller-given source_page and no user or category fields.
     */
    @GET("discovery-units?fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,rating,visible_instructors,image_750x422,image_480x270,image_240x135,features,last_update_date,has_closed_caption,caption_languages,is_enrollable_on_mobile,tracking_id")
    fun getCategoryDiscoveryUnits(
        @Query("context") context: String,
        @Query("category_id") categoryId: Long,
        @Query("source_page") source: String,
        @Query("from") from: Int,
        @Query("item_count") itemCount: Int,
        @Query("page_size") pageSize: Int): Maybe<DiscoveryPagedResult>

    /**
     * Subcategory counterpart of getCategoryDiscoveryUnits, with subcategory_id in place of
     * category_id and the same paging parameters.
     */
    @GET("discovery-units?fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,rating,visible_instructors,image_750x422,image_480x270,image_240x135,features,last_update_date,has_closed_caption,caption_languages,is_enrollable_on_mobile,tracking_id")
    fun getSubcategoryUnits(
        @Query("context") context: String,
        @Query("subcategory_id") subcategoryId: Long, @Query("source_page") source: String,
        @Query("from") from: Int, @Query("item_count") itemCount: Int,
        @Query("page_size") pageSize: Int): Maybe<DiscoveryPagedResult>


    /**
     * Searches courses inside one organization: q is the search text, p the page, src the source,
     * and params adds filter keys to the query. The field list is wider than the discovery calls,
     * adding promo asset, subscription, wishlist, badges and primary category.
     */
    @GET("organizations/{organizationId}/search-courses/v2?fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,estimated_content_length,rating,promo_asset,visible_instructors,image_750x422,image_480x270,image_240x135,is_user_subscribed,is_in_user_subscription,features,last_update_date,has_closed_caption,caption_languages,badges,is_wishlisted,available_features,tracking_id,primary_category,is_enrollable_on_mobile&fields[user]=title,job_title,image_100x100&fields[asset]=title,asset_type,length")
    fun searchOrganizationCourses(
        @Path("organizationId") organizationId: Long,
        @Query("q") q: String,
        @Query("p") p: Int,
        @Query("src") source: String,
        @QueryMap params: Map<String, String>?
    ): Maybe<FilteredCourseList<ApiCourse>>

    /**
     * Fetches the organization's brand settings, with the id as a path segment.
     */
    @GET("organizations/{id}/brand-settings")
    fun getBrandSettings(@Path("id") id: Long?): Maybe<B2BBrandSettings>

    /**
     * Form-posts the email and reminder type; Completable only signals success or failure and
     * discards any body.
     */
    @FormUrlEncoded
    @POST("reminder-emails/")
    fun sendReminderEmail(@Field("email") email: String, @Field("type") type: String): Completable

    /**
     * Same all_courses category query as getCategoryUnits but with the full course field list and
     * real paging through p and page_size; the result type allows a null UnitHolder.
     */
    @GET("discovery-units/all_courses?fl=cat&sos=pc&apply_filters=true&fields[course]=" + "title,headline," + "num_published_lectures,num_subscribers,content_info,num_reviews,rating," + "visible_instructors,image_750x422,image_480x270,image_240x135," + "features,last_update_date,has_closed_caption,caption_languages,is_enrollable_on_mobile," + "tracking_id")
    fun getCollectionUnits(
        @Query("category_id") categoryId: Long,
        @QueryMap params: Map<String, String?>,
        @Query("source_page") source: String,
        @Query("p") page: Int,
        @Query("page_size") pageSize: Int
    ): Maybe<UnitHolder?>

    @GET(
        "organizations/{organizationId}/categories/{categoryId}/courses/" + "?fields[course]=title,headline,num_published_lectures,num_subscribers,content_info," + "num_reviews,rating,visible_instructors,image_750x422,image_480x270,image_240x135," + "features,last_update_date,has_closed_caption,caption_languages,is_enrollable_on_mobile,tracking_id" + "&fields[user]=title,job_title,image_100x100" + "&fields[asset]=title,asset_type,length"
    )
    /**
     * Pages the courses of one category inside one organization through the organizations path
     * instead of discovery units, adding user and asset fields.
     */
    fun getOrganizationCategoryCourses(
        @Path("organizationId") organizationId: Long,
        @Path("categoryId") categoryId: Long,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): Maybe<FilteredCourseList<ApiCourse>>

    /**
     * Discovery units for one label; the topicId argument is sent as label_id, and
     * discovery_context and course_label field selections are added to the course fields.
     */
    @GET("discovery-units?fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,rating,visible_instructors,image_750x422,image_480x270,image_240x135,features,last_update_date,has_closed_caption,caption_languages,is_enrollable_on_mobile,tracking_id&fields[discovery_context]=source&fields[course_label]=@default,-stats")
    fun getLabelUnits(
        @Query("context") context: String,
        @Query("source_page") source: String,
        @Query("label_id") topicId: Long): Maybe<DiscoveryPagedResult>

    /**
     * Returns search suggestions as an Observable; the organization id here is an Int, unlike the
     * Long used by the course search calls.
     */
    @GET("organizations/{organizationId}/search-suggestions")
    fun getSearchSuggestions(
        @Path("organizationId") organizationId: Int,
        @Query("q") searchTerm: String): Observable<SearchSuggestionList>

    /**
     * Fixed page_size=100 and no page parameter, so only the first page of learning path folder
     * tags is requested.
     */
    @GET("structured-data/tags/learning_path_folder?page_size=100&fields[sd_tag]=@default,descriptions")
    fun getLearningPathFolderTags(): LearningPathFolderPagedResult

    /**
     * Loads the category tree of an organization as a Single.
     */
    @GET("organizations/{orgId}/categories?fields[organization_categories_categorynode]=@default")
    fun getOrganizationCategories(@Path("orgId") orgId: Int): Single<B2BCategoryList>

    /**
     * Paged all_courses listing for a topic: fl=lbl and sos=pl select the label variant, and
     * topicId goes out as label_id.
     */
    @GET("discovery-units/all_courses?fl=lbl&sos=pl&apply_filters=true&fields[course]=title,headline,num_published_lectures,num_subscribers,content_info,num_reviews,rating,visible_instructors,image_750x422,image_480x270,image_240x135,features,last_update_date,has_closed_caption,caption_languages,is_enrollable_on_mobile,tracking_id")
    fun getTopicUnits(
        @Query("label_id") topicId: Long,
        @QueryMap params: Map<String, String>,
        @Query("source_page") source: String,
        @Query("p") page: Int,
        @Query("page_size") pageSize: Int): Maybe<UnitHolder>

    /**
     * Reads the signed-in user's weekly learning streak.
     */
    @GET("users/me/weekly-learning-streak")
    fun getWeeklyLearningStreak(): Maybe<DiscoveryWeeklyLearningStreak>

    /**
     * Pages the signed-in user's enrolled learning paths with owner user fields, returned as a
     * PagedResult.
     */
    @GET("users/me/enrolled-paths?fields[learning_path]=title,description,owner,is_public,is_user_enrolled,estimated_content_length,total_steps,completed_steps,folder_ids,due_date,is_assigned,&fields[user]=title,job_title,image_100x100")
    fun getEnrolledLearningPaths(@Query("page") page: Int, @Query("page_size") pageSize: Int): PagedResult<ApiLearningPath>

    /**
     * Same endpoint and paging as getEnrolledLearningPaths, but without the user field selection
     * and parsed as a ResultsList.
     */
    @GET("users/me/enrolled-paths?fields[learning_path]=title,description,owner,is_public,is_user_enrolled,estimated_content_length,total_steps,completed_steps,folder_ids,due_date,is_assigned,")
    fun getEnrolledLearningPathResults(@Query("page") page: Int, @Query("page_size") pageSize: Int): ResultsList<ApiLearningPath>

    /**
     * Loads progress for one learning path.
     */
    @GET("learning-paths/{learningPathId}/progress")
    fun getLearningPathProgress(@Path("learningPathId") learningPathId: Long): LearningPathProgressResult

    /**
     * Lists learning paths filtered by list_type and search text, paged by page and page_size.
     * Retrofit appends the ordering argument after the fixed ordering=-created, so the request
     * carries the ordering key twice.
     */
    @GET("learning-paths/?fields[learning_path]=title,description,owner,is_public,is_user_enrolled,estimated_content_length,total_steps,completed_steps,folder_ids,due_date,is_assigned,&fields[user]=title,job_title,image_100x100&ordering=-created")
    fun getLearningPaths(
        @Query("list_type") listType: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("search") search: String,
        @Query("ordering") ordering: String
    ): PagedResult<ApiLearningPath>

    /**
     * POST to the enrollments path enrolls the user; unenrollFromLearningPath uses the same path
     * with DELETE.
     */
    @POST("learning-paths/{learningPathId}/enrollments")
    fun enrollInLearningPath(@Path("learningPathId") learningPathId: Long): Void

    @DELETE("learning-paths/{learningPathId}/enrollments")
    fun unenrollFromLearningPath(@Path("learningPathId") learningPathId: Long): Void

    /**
     * The LearningPathCourseEnrollment body is serialized by the Retrofit converter and the
     * response parsed into LearningPathCourseEnrollmentResponse.
     */
    @POST("users/me/enrollments/")
    fun enrollInLearningPathCourse(@Body request: LearningPathCourseEnrollment): LearningPathCourseEnrollmentResponse

    @GET("organizations/{organizationId}/search-courses/v2?fields[course]=@min&p=1")
    fun searchCourses(
        @Path("organizationId") organizationId: Long,
        @Query("q") q: String,
        @QueryMap params: MutableMap<String, String?>?
    ): Maybe<FilteredCourseList<ApiCourse>>

    /**
     * Pages a course portion's curriculum, asking for lecture, quiz, chapter, asset and practice
     * fields in one request; asset fields include download URLs, HLS URL, media sources and the
     * DRM flag.
     */
    @GET(
        "course-portions/{coursePortionId}/curriculum/" +
                "?fields[lecture]=title,asset,object_index,context_info,url,is_free,sort_order,num_supplementary_assets," +
                "has_caption,content_summary,num_source_code_assets,num_notes,description,last_watched_second" +
                "&fields[quiz]=@default,type,num_assessments,content_summary,object_index,url" +
                "&fields[chapter]=title,object_index,chapter_index,sort_order" +
                "&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed" +
                "&fields[practice]=@default,object_index"
    )
    fun getCurriculum(@Path("coursePortionId") coursePortionId: Long, @Query("page") page: Int, @Query("page_size") pageSize: Int): CurriculumRequest20
    /**
     * getCurriculumV2 carries the same URL, field selection and parameters as getCurriculum, so
     * both issue identical requests and return CurriculumRequest20.
     */
    @GET(
        "course-portions/{coursePortionId}/curriculum/" +
                "?fields[lecture]=title,asset,object_index,context_info,url,is_free,sort_order,num_supplementary_assets," +
                "has_caption,content_summary,num_source_code_assets,num_notes,description,last_watched_second" +
                "&fields[quiz]=@default,type,num_assessments,content_summary,object_index,url" +
                "&fields[chapter]=title,object_index,chapter_index,sort_order" +
                "&fields[asset]=title,asset_type,length,download_urls,hls_url,file_size,slides,filename,external_url,media_sources,asset_is_drmed" +
                "&fields[practice]=@default,object_index"
    )
    fun getCurriculumV2(@Path("coursePortionId") coursePortionId: Long, @Query("page") page: Int, @Query("page_size") pageSize: Int): CurriculumRequest20

}
