package com.veltaren.android.api

import com.veltaren.android.commonui.core.model.PagedResult
import com.veltaren.android.data.model.learningpath.ApiLearningPath
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The organisation API client with the learning-path lists of the paths screens: a Retrofit service
 * that extends [B2BApiClient] (written from its callers in learningpath/). A null search or ordering
 * leaves that query parameter out.
 */
interface ApiClient : B2BApiClient {
    /** The paths of the list [listType] ("all", "my", "enrolled" ...), newest first unless [ordering] says otherwise. */
    @GET("learning-paths/?fields[learning_path]=title,description,owner,is_public,is_user_enrolled,estimated_content_length,total_steps,completed_steps,folder_ids,due_date,is_assigned,&fields[user]=title,job_title,image_100x100")
    fun getPaths(
        @Query("list_type") listType: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("search") search: String?,
        @Query("ordering") ordering: String?
    ): PagedResult<ApiLearningPath>

    /** The paths assigned to the folder [folderId], newest first. */
    @GET("structured-data/explore/assignments?sd_tag_type=learning_path_folder&fields[learning_path]=title,description,owner,is_public,is_user_enrolled,estimated_content_length,total_steps,completed_steps,folder_ids,due_date,is_assigned,&fields[user]=title,job_title,image_100x100&order_by=-created")
    fun getFolderPaths(@Query("sd_tag_id") folderId: Long, @Query("page") page: Int, @Query("page_size") pageSize: Int): PagedResult<ApiLearningPath>

    /** The organisation's public paths, newest first. */
    @GET("learning-paths/?list_type=published&fields[learning_path]=title,description,owner,is_public,is_user_enrolled,estimated_content_length,total_steps,completed_steps,folder_ids,due_date,is_assigned,&fields[user]=title,job_title,image_100x100&ordering=-created")
    fun getPublishedPaths(@Query("page") page: Int, @Query("page_size") pageSize: Int): PagedResult<ApiLearningPath>
}
