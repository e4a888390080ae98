/*
 * Loads course landing page data: the course and its full curriculum, top reviews, recommended
 * courses and badge data from the REST or GraphQL client, saving what it fetches into the local
 * models, and toggles wishlisting. Every public method returns an RxJava stream. The model writes
 * run inside map or flatMap steps, so they happen only once a caller subscribes. The curriculum
 * load sends page requests in parallel on the IO scheduler, then restores page order before
 * saving. Wishlisting writes the local flag before the cart request is subscribed.
 */
package com.veltaren.android.client

import com.veltaren.android.analytics.BaseAnalytics
import com.veltaren.android.commonui.extensions.maybeWithBackoff
import com.veltaren.android.commonui.extensions.singleWithBackoff
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.AppFlavor
import com.veltaren.android.data.dao.CourseMetadataModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.dao.ReviewModel
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.extensions.getInstructorsSync
import com.veltaren.android.data.extensions.getLecturesSync
import com.veltaren.android.data.extensions.getPromoAssetSync
import com.veltaren.android.data.extensions.isExpired
import com.veltaren.android.data.extensions.isVideo
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.CourseMetadata
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.Review
import com.veltaren.android.data.model.lecture.ApiLecture
import com.veltaren.android.discover.ApiDiscoveryCourses
import com.veltaren.android.graphql.BadgeClass
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.helper.Constants
import com.veltaren.android.payment.EnrollmentDataManager
import com.veltaren.android.payment.pricing.PricingDataManager
import com.veltaren.android.shoppingcart.ShoppingCartDataManager
import com.veltaren.android.user.UserManager
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxMaybe
import kotlinx.coroutines.runBlocking
import javax.inject.Inject

class CLPDataManager @Inject constructor(
    internal val courseModel: CourseModel,
    instructorModel: InstructorModel,
    private val courseMetadataModel: CourseMetadataModel,
    private val reviewModel: ReviewModel,
    private val lectureModel: LectureModel,
    private val analytics: BaseAnalytics,
    private val client: UdemyAPI20.UdemyAPI20Client,
    private val graphqlClient: GraphqlClient,
    private val userManager: UserManager,
    private val shoppingCartDataManager: ShoppingCartDataManager,
    val pricingDataManager: PricingDataManager,
    enrollmentDataManager: EnrollmentDataManager,
    private val appFlavor: AppFlavor
) {

    /**
     * Emits the course with its curriculum loaded. When localOk is true and lectures are already
     * stored, the course passes through with no request. Otherwise every curriculum page is
     * fetched and saved through lectureModel, and the course is emitted after the saves.
     */
    fun loadClpCurriculum(getCourseSingle: Single<Course>, localOk: Boolean): Single<Course> =
        getCourseSingle.flatMap { course ->
            val temp = Single.just(course)
            if (localOk && course.getLecturesSync().isNotEmpty()) temp else {
                val courseId = course.id
                temp.flatMap { fullCourse ->
                    val CURRICULUM_PAGE_SIZE = 50
                    // A new list is made for each emitted course. Page 1 goes in through
                    // doOnSuccess, then later pages are appended by collectInto. The number of
                    // pages after the first is (count - 1) / 50. A count of 120 gives 2, so pages
                    // 2 and 3 are fetched. A count of 50 or 0 gives 0, so only the first page is
                    // used.
                    val curriculum = ArrayList<ApiLecture>()
                    // Subscribers get a direct client call wrapped in Single.just, which runs as
                    // soon as this lambda runs. Everyone else gets the public endpoint's Single.
                    val firstPage = if (fullCourse.isUserSubscribed) {
                        Single.just(client.getSubscriberCurriculum(courseId, 1, CURRICULUM_PAGE_SIZE))
                    } else {
                        client.getPublicCurriculumItems(courseId, 1, CURRICULUM_PAGE_SIZE)
                    }
                    // the remaining pages are loaded in parallel and collected in page order
                    firstPage
                        .doOnSuccess { curriculum.addAll(it.results) }
                        .toFlowable()
                        .flatMap { Flowable.range(2, (it.count - 1) / CURRICULUM_PAGE_SIZE) }
                        .parallel()
                        .runOn(RxSchedulers.io())
                        .flatMap { page ->
                            (if (fullCourse.isUserSubscribed) {
                                // Each later page is paired with its number because parallel rails
                                // finish in any order. sorted then buffers every pair and orders
                                // them by that number before collectInto appends them.
                                Single.just(client.getSubscriberCurriculum(courseId, page, CURRICULUM_PAGE_SIZE))
                            } else {
                                client.getPublicCurriculumItems(
                                    courseId, page,
                                    CURRICULUM_PAGE_SIZE
                                )
                            })
                                .toFlowable()
                                .map { page to it }
                        }
                        .sequential()
                        .sorted { left, right -> left.first.compareTo(right.first) }
                        .collectInto(curriculum) { list, (_, result) ->
                            list.addAll(result.results)
                        }
                        .zipWith(Single.just(fullCourse))
                }.map { pair ->
                    val (newLectures, course) = pair
                    // The promo check below walks the lectures returned by saveCurriculumSync, not
                    // the raw newLectures.
                    val apiLectures = lectureModel.saveCurriculumSync(course, newLectures)

                    // if the promo asset is missing or expired, use free video lectures as promo
                    if (course.getPromoAssetSync()?.type == null || course.getPromoAssetSync()?.isExpired() == true) {
                        // This block runs for every free video lecture that has an asset. With
                        // several matches, the course is saved once per match, and the last
                        // match's asset is the promo left on it.
                        apiLectures.forEach { lecture ->
                            if (lecture.isLecture && lecture.isFree && lecture.isVideo()) {
                                lecture.getAssetSync()?.let { asset ->
                                    course.setPromoAsset(asset)
                                    // The course is saved right after setPromoAsset so the stored
                                    // row carries the new asset.
                                    courseModel.saveCourseSync(course)

                                    // Stores a promo lecture record for the asset without
                                    // validation, the same way loadCourseRemote does.
                                    lectureModel.saveWithNoValidateSync(
                                        Lecture.createPromoLecture(
                                            courseId,
                                            asset.id
                                        )
                                    )
                                }
                            }
                        }
                    }

                    // The course emitted is the one paired in by zipWith, after the saves above.
                    course
                }
            }
        }

    class NoLoggedInUserFoundException : Exception()

    class NoCourseFoundException : Exception()

    fun setCourseWishlisted(
        screenId: Long,
        course: Course,
        wishlistCourse: Boolean
    ): Single<*> {
        /**
         * Anonymous users get this exception thrown at call time, not as an error inside the
         * returned Single.
         */
        if (userManager.user.isAnonymous) throw NoLoggedInUserFoundException()
        val saveLocal = rxCompletable(Dispatchers.IO) {
            courseModel.updateWishlisted(course.id, wishlistCourse)
        }
        val req = if (wishlistCourse) {
            val courseId = course.id
            // The analytics event fires when this method is called, whether or not the result is
            // ever subscribed.
            analytics.trackEvent("Clicked on Add to Wishlist", Constants.discoverEventCategory, "Course Id" to courseId.toString())
            shoppingCartDataManager.addCourseToCart(screenId, courseId, "wishlist", null)
        } else
            shoppingCartDataManager.removeBuyable(screenId, course.id, "wishlist")
        /**
         * delaySubscription runs the local wishlist update first. The cart request is subscribed
         * only after that update completes, and it is never sent if the update fails.
         */
        return req.delaySubscription(saveLocal)
    }

    /**
     * Fetches the first three reviews in the sort order passed to the server. Each review is
     * stamped with the course id and its position (0 to 2), and the saved result is emitted. A
     * count of zero emits an empty list and saves nothing.
     */
    fun getCLPInitialReviews(courseId: Long): Single<List<Review>> {
        val FIRST_PAGE = 1
        val num = 3
        return client.getCourseReviewRequests(
            courseId, FIRST_PAGE, num, "course_review_score__rank,-created"
        ).map {
            if (it.count == 0)
                emptyList<Review>()
            else {
                it.results.forEachIndexed { index, review ->
                    review.courseId = courseId
                    review.sortOrder = index
                }
                // runBlocking holds the thread running this map step until the save finishes.
                runBlocking { reviewModel.saveAllWithoutAssociations(it.results) }
            }
        }
            .singleWithBackoff()
    }

    /** The course as stored locally; empty when it has not been saved yet. */
    fun loadCourse(courseId: Long): Maybe<Course> = rxMaybe { courseModel.loadById(courseId) }

    /**
     * Fetches the full course and stores it, together with a metadata row holding the screen id,
     * the course id and the response's tracking id. The emitted value is the stored course
     * returned by saveCourseSync, not the response object.
     */
    fun loadCourseRemote(screenId: Long, courseId: Long): Single<Course> {
        return client.getCourseFull(courseId)
            .map {
                // save to local db
                val course = courseModel.saveCourseSync(it)
                // save course metadata (ids)
                val serveTrackingId = it.trackingId
                courseMetadataModel.saveSync(CourseMetadata(screenId, courseId, serveTrackingId))
                course.getInstructorsSync()

                // save a promo lecture for the course's promo asset
                val promoAsset = course.getPromoAssetSync()
                // When the course has no promo asset, no promo lecture is written.
                if (promoAsset != null) {
                    lectureModel.saveWithNoValidateSync(Lecture.createPromoLecture(courseId, promoAsset.id))
                }

                course
            }
            .singleWithBackoff()
    }

    /**
     * Only the first result that is an ApiDiscoveryCourses is used. If there is none, the Maybe
     * completes empty.
     */
    fun loadClpRecommendedCourses(
        serveTrackingIds: MutableList<String>,
        sourcePage: String,
        deviceId: Int,
        courseId: Long
    ): Maybe<DiscoveryCourses> {
        // The backoff wrapper is applied before flatMap, so it covers only the request, not the
        // saves below.
        return client.getDiscoveryUnitsForCourse(courseId, sourcePage, deviceId)
            .toMaybe()
            .maybeWithBackoff()
            .flatMap { result ->
                val discoveryCourses = result.results.firstNotNullOfOrNull { it as? ApiDiscoveryCourses }
                if (discoveryCourses != null) {
                    // Adds to the caller's list as a side effect. Courses without a tracking id
                    // are skipped.
                    serveTrackingIds += discoveryCourses.courses.mapNotNull { it.trackingId }
                    val recommendedCourses = courseModel.saveCoursesSync(discoveryCourses.courses)
                    // The emitted unit carries the saved courses in place of the fetched ones.
                    Maybe.just(discoveryCourses.withCourses(recommendedCourses))
                } else {
                    Maybe.empty()
                }
            }
    }

    fun loadBadgeClassByLearningProduct(courseId: Long): Maybe<List<BadgeClass>> {
        // The flag is true when the build is not the UFB flavor and the user has no subscriptions.
        // In that case nothing is fetched.
        val startDataRequest = !(appFlavor.isUfbBuild() || userManager.user.hasSubscriptions)

        if (startDataRequest) return Maybe.empty()

        // rxMaybe completes empty when the fetch returns null.
        return rxMaybe { graphqlClient.fetchEnrollmentStatus(courseId) }
    }

    /**
     * Both topic methods wrap a GraphQL fetch in rxMaybe, so a null result completes the Maybe
     * empty instead of emitting.
     */
    fun assignTopicInterest(topicId: String) = rxMaybe { graphqlClient.fetchTopicInterestBySlug(topicId) }

    fun unAssignTopicInterest(topicId: String) = rxMaybe { graphqlClient.fetchTopicInterest(topicId) }

    companion object {
        const val unusedIndex = 0
    }
}
