/*
 * Loads the signed-in user's course list from paged endpoints, saving each page through
 * courseModel and collecting course ids in order. buildFlowable merges the subscribed-courses
 * stream with, when the consumerSubsEnabled assignment is on, the subscription-enrollments stream.
 * Both streams fill one shared id set, which a NotesBackgroundAction receives when the merged
 * stream completes. iterateApi fetches page one first, then requests the remaining pages in
 * parallel on the io scheduler. refresh(skipLocalCache, forceRefresh) chooses between re-executing
 * and the cached stream, and ensureCompletion registers the use case with userLifecycle on
 * subscription.
 */
package com.veltaren.android.usecase

import javax.inject.Inject

import com.veltaren.android.client.UdemyAPI20.UdemyAPI20Client
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.usecase.CachingStrategy
import com.veltaren.android.core.usecase.FlowableUseCase
import com.veltaren.android.core.usecase.NoParams
import com.veltaren.android.dao.model.MyCoursesRequest20
import com.veltaren.android.data.dao.AssetModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.downloads.DownloadManagerCoordinator
import com.veltaren.android.dynamic.variables.Variables
import com.veltaren.android.notes.NotesBackgroundAction
import com.veltaren.android.payment.BillingExperimentPaymentController
import com.veltaren.android.user.UserBound
import com.veltaren.android.user.UserLifecycle
import com.veltaren.android.user.auth.BearerTokenSource

import io.reactivex.Flowable

import org.apache.commons.lang3.StringUtils

class UpdateMyCoursesUseCase @Inject constructor(
    private val client: UdemyAPI20Client,
    internal val courseModel: CourseModel,
    internal val assetModel: AssetModel,
    internal val downloadCoordinator: DownloadManagerCoordinator,
    private val userLifecycle: UserLifecycle,
    cache: CachingStrategy,
    internal val billingExperimentPaymentController: BillingExperimentPaymentController,
    private val bearerTokenSource: BearerTokenSource
) : FlowableUseCase<NoParams, Unit>(cache), UserBound {

    /**
     * Flag value seen at the last refresh call; being null before the first call, the first
     * comparison always counts as a change.
     */
    private var consumerSubsEnabled: Boolean? = null

    override fun refresh() {
        subscription?.dispose()
    }

    override fun buildFlowable(useCaseParams: NoParams, skipLocalCache: Boolean): Flowable<Unit> {
        // When the bearer token is blank, no request is made and the stream completes empty.
        if (StringUtils.isBlank(bearerTokenSource.bearerToken)) {
            return Flowable.empty()
        }

        // Shared by both merged streams and by the parallel page workers, hence the synchronized
        // add; insertion order is kept and an id present in both lists is stored once.
        val courseIds = LinkedHashSet<Long>()

        return Flowable.merge(
            iterateApi("users/me/subscribed-courses", courseIds, skipLocalCache),
            if (Variables.currentAssignments.consumerSubsEnabled) {
                iterateApi("users/me/subscription-course-enrollments", courseIds, skipLocalCache)
            } else {
                // Emits one Unit and completes, so the merge finishes as soon as the
                // subscribed-courses stream does.
                Flowable.just(Unit)
            }
        ).doOnComplete(
            NotesBackgroundAction(1, courseIds, this)
        ).onBackpressureLatest()
    }

    private fun updateCourses(request: MyCoursesRequest20, page: Int, myCourseIds: MutableSet<Long>) {
        if (request.results.isNotEmpty()) {
            // Pages are 1-based, so page 3 starts at offset 100 and its courses get sortOrder 100,
            // 101, and so on, independent of the order in which pages arrive.
            var offset = (page - 1) * PageSize
            courseModel.saveSync(request.results, false) { list ->
                list.forEach {
                    it.sortOrder = offset++
                    synchronized(myCourseIds) { myCourseIds.add(it.id) }
                }
            }
        }
    }

    fun iterateApi(url: String, myCourseIds: LinkedHashSet<Long>, skipLocalCache: Boolean): Flowable<Unit> {
        val courseFields = (
                "title,headline,url,completion_ratio,num_published_lectures,image_480x270,image_240x135,favorite_time,archive_time,is_taking_disabled," +
                        "features,visible_instructors,last_accessed_time,sort_order,is_user_subscribed,is_in_user_subscription,is_wishlisted,published_title,available_features," +
                        "num_published_practice_tests,num_coding_exercises,num_published_quizzes," +
                        "num_of_published_curriculum_objects,primary_category,locale,course_has_labels,is_gen_ai_policy_opted_in"
                ).let {
                if (Variables.currentAssignments.isAvailableFeaturesEnabled)
                    (it.split(",") + "available_features").joinToString(",")
                else
                    it
            }

        val basicFields = "title,image_100x100"
        // Page one decides how many more pages to request: a count of 120 gives (119 / 50) = 2, so
        // pages 2 and 3; a count of 0 gives -1, coerced to 0, so no more requests.
        return client.getMyCourses(url, basicFields, courseFields, "-last_accessed,-enrolled", StartingPage, PageSize, skipLocalCache)
            .doOnSuccess {
                updateCourses(it, StartingPage, myCourseIds)
            }
            .toFlowable()
            .concatMap { first ->
                val totalPages = ((first.count - 1) / PageSize).coerceAtLeast(0)
                // the remaining pages are requested in parallel
                Flowable.range(StartingPage + 1, totalPages)
                    .parallel()
                    .runOn(RxSchedulers.io())
                    .concatMap { page ->
                        client.getMyCourses(url, basicFields, courseFields, "-last_accessed,-enrolled", page, PageSize, skipLocalCache)
                            .doOnSuccess {
                                // A failed page is dropped by onErrorResumeNext and the other
                                // pages continue, leaving its courses unsaved and their sortOrder
                                // values unused.
                                updateCourses(it, page, myCourseIds)
                            }
                            .toFlowable()
                            .onErrorResumeNext(Flowable.empty())
                    }.sequential()
            }.map {
                // Each fetched page becomes one Unit; startWith adds one more, emitted on
                // subscription before any response arrives.
                Unit
            }
            .startWith(Unit)
            .subscribeOn(RxSchedulers.io())
    }

    override fun ensureCompletion(stream: Flowable<Unit>): Flowable<Unit> {
        return super.ensureCompletion(stream).doOnSubscribe {
            // Runs on every subscription, so each new subscriber registers this instance with
            // userLifecycle again.
            userLifecycle.addUserBound(this)
        }
    }

    fun refresh(
        skipLocalCache: Boolean,
        forceRefresh: Boolean
    ): Flowable<Unit> {
        val consumerSubsEnabled = Variables.currentAssignments.consumerSubsEnabled
        // For example, forceRefresh false with the flag unchanged gives false; a flag that flipped
        // since the last call gives true, so the enrollments endpoint is added or removed.
        val shouldRefresh = forceRefresh || this.consumerSubsEnabled != consumerSubsEnabled
        this.consumerSubsEnabled = consumerSubsEnabled
        // Without a refresh or a skipped local cache, the cached stream is handed out again.
        return execute(NoParams, !shouldRefresh, skipLocalCache)
    }

    companion object {
        private const val StartingPage = 1
        /**
         * Used both as the request page size and in the offset and page-count arithmetic, so these
         * stay consistent.
         */
        private const val PageSize = 50
    }
}
