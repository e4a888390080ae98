/*
 * Builds the business home feed. fetchUnits makes the first page by zipping the served featured
 * page with refreshes of enrolled courses and paths, AI opt-in, badges, weekly streak, explore
 * assessment, assistant prompts and occupation, then puts fixed units ahead of the served ones.
 * loadUnits rebuilds an existing list: it drops the refreshable units and reinserts fresh course,
 * path and assessment units. The hasPromotedItem flag links the two. fetchUnits sets it when a
 * streak unit is shown, and loadUnits then places my courses one slot lower. Course and path lists
 * are read from local models after their refresh singles finish.
 */
package com.veltaren.android.featured

import com.veltaren.android.B2BDataManager
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.api.B2BApiClient
import com.veltaren.android.assessment.AssessmentRepository
import com.veltaren.android.assessment.AssessmentRepositoryResult
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.extensions.maybeWithBackoff
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.RemoteConfigUtil
import com.veltaren.android.data.dao.CourseCategoryModel
import com.veltaren.android.data.dao.CourseMetadataModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.dao.LearningPathModel
import com.veltaren.android.data.model.DiscoveryCourses
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.data.model.Relations
import com.veltaren.android.data.model.User
import com.veltaren.android.di.B2BAppValues
import com.veltaren.android.discover.DiscoveryAIAssistant
import com.veltaren.android.discover.DiscoveryCertificationsUnit
import com.veltaren.android.discover.DiscoveryUnitDataManager
import com.veltaren.android.discover.DiscoveryWeeklyLearningStreak
import com.veltaren.android.discover.OccupationDataHeaderItem
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.graphql.BadgeData
import com.veltaren.android.graphql.GraphqlClient
import com.veltaren.android.graphql.data.LearningAssistantSuggestedPrompts
import com.veltaren.android.graphql.data.UserOccupation
import com.veltaren.android.learningpath.LearningPathDataManager
import com.veltaren.android.usecase.UpdateMyCoursesUseCase
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import javax.inject.Inject

/**
 * apolloClient and courseModel are used through the DiscoveryUnitDataManager superclass, while the
 * other constructor values are kept as fields of this class.
 */
class B2BFeaturedDataManager @Inject constructor(
    private val client: B2BApiClient,
    apolloClient: GraphqlClient,
    private val updateMyCoursesUseCase: UpdateMyCoursesUseCase,
    courseModel: CourseModel,
    instructorModel: InstructorModel,
    courseMetadataModel: CourseMetadataModel,
    private val user: User,
    private val appValues: B2BAppValues,
    private val learningPathDataManager: LearningPathDataManager,
    private val learningPathModel: LearningPathModel,
    private val b2bDataManager: B2BDataManager,
    courseCategoryModel: CourseCategoryModel,
    assessmentRepository: AssessmentRepository,
    private val remoteConfigUtil: RemoteConfigUtil
) : DiscoveryUnitDataManager(
    apolloClient = apolloClient,
    courseModel = courseModel,
    instructorModel = instructorModel,
    courseCategoryModel = courseCategoryModel,
    courseMetadataModel = courseMetadataModel,
    assessmentRepository = assessmentRepository
),
    FeaturedDataManager {

    /**
     * True only if the latest first-page fetchUnits added a weekly streak unit. It starts false,
     * so before any fetch loadUnits uses index 1 for my courses.
     */
    private var hasPromotedItem = false

    override fun loadUnits(
        discoveryUnits: ObservableRvList<DiscoveryUnit>
    ): Single<*>? {
        // An empty list has nothing to rebuild, so null is returned instead of a Single.
        if (discoveryUnits.isEmpty()) return null
        // The first two results are ignored. Their value is the local refresh of courses and
        // paths, which the mapper then reads through courseModel and learningPathModel.
        return Singles.zip(
            fetchMyCourses(),
            learningPathDataManager.updateEnrolledPaths(true).toSingleDefault(emptyList<Any>()),
            loadExploreAssessment()
        ) { _, _, exploreAssessment ->

            // Drop the refreshable B2B units; they are re-inserted below at their proper positions
            // with freshly loaded data.
            val newUnits = discoveryUnits.filter { it !is B2BRefreshableDiscoveryUnit }.toMutableList()

            // my courses
            val myCourses = courseModel.loadAllEnrolledCoursesSync(null, Int.MAX_VALUE, 0)
            // one slot further down when a promoted unit was shown before it
            val myCoursesIdx = 1 + (if (hasPromotedItem) 1 else 0)
            // Example: with a streak unit the list starts [title, streak, …], so my courses goes
            // at 2. Without a streak unit it goes at 1, right after the title.
            if (myCourses.isNotEmpty()) {
                newUnits.add(
                    myCoursesIdx,
                    B2BMyCoursesFeaturedUnit(myCourses)
                )
            }

            // learning paths
            val learningPaths = runBlocking { learningPathModel.fetchAllEnrolledPaths(Relations.NONE) }
            if (b2bDataManager.isLearningPathEnabled() && learningPaths.isNotEmpty()) {
                // The position is looked up in the rebuilt list. The paths unit goes right after
                // the certifications unit.
                var pathsIdx = newUnits.indexOfFirst {
                    // Looked up after my courses may have been inserted, so this index already
                    // includes that shift.
                    it is DiscoveryCertificationsUnit
                }
                // Example: certifications at index 3 puts paths at 4. Without a certifications
                // unit, paths follow my courses at 2, or go at 1 when no course unit was added.
                pathsIdx = if (pathsIdx != -1) pathsIdx + 1 else {
                    if (myCourses.isNotEmpty()) 2 else 1
                }

                newUnits.add(
                    pathsIdx,
                    B2BLearningPathsFeaturedUnit(learningPaths)
                )
            }

            // assessments
            val assessmentUnit =
                if (exploreAssessment is AssessmentRepositoryResult.Success) {
                    // Only a successful repository result yields a unit. On any other result the
                    // existing assessment unit, if there is one, stays untouched.
                    B2BAssessmentUnit(exploreAssessment.data)
                } else {
                    null
                }

            assessmentUnit?.let { assessmentUnit ->
                val oldAssessmentUnit = assessmentUnit.let { newAssessmentUnit ->
                    newUnits.firstOrNull { oldUnit ->
                        oldUnit is B2BAssessmentUnit
                    }?.let {
                        // Position of the first old assessment unit, or null when the list has
                        // none.
                        newUnits.indexOf(it)
                    }
                }

                // The fresh unit only replaces an old one at the same position. If the list had no
                // assessment unit, none is added here.
                if (oldAssessmentUnit != null && oldAssessmentUnit != -1) {
                    newUnits.remove(newUnits[oldAssessmentUnit])
                    newUnits.add(oldAssessmentUnit, assessmentUnit)
                }
            }

            // The rebuilt copy is the Single's value. filter made a new list, so discoveryUnits
            // itself is not changed here.
            newUnits
        }
    }

    /**
     * Only the first emission of the refresh is used. A success maps to Holder(Unit), while an
     * error or an empty refresh maps to Holder.empty(), so this single never fails a zip.
     */
    private fun fetchMyCourses(): Single<Holder<Unit>> {
        return updateMyCoursesUseCase.refresh(false, false)
            .firstElement()
            .map {
                Holder(Unit)
            }
            .doOnError {
                Timber.e(it)
            }
            .onErrorReturnItem(Holder.empty())
            .toSingle(Holder.empty())
    }

    /**
     * Views are not recorded for this feed.
     */
    override fun recordView(unitId: Long, index: Long) {}

    /**
     * Errors from the suspend call surface as Single errors. In fetchUnits such an error fails the
     * whole zip.
     */
    override fun fetchBadgeData(): Single<out BadgeData> {
        return rxSingle {
            apolloClient.fetchActiveBadges()
        }
    }

    private fun fetchFeaturedPage(
        courseId: Long,
        page: Int,
        serveTrackingIdManager: TrackingIdManager
    ): Single<out IndexedPagedResult<DiscoveryUnit>> {
        // Example: a prefix "org" gives the context "org_featured".
        val contextPrefix = appValues.featuredContextPrefix()
        val context = "${contextPrefix}_featured"
        val pageObservable = client.getOrganizationHomepageUnits(
            context,
            page,
            6,
            4
        )
        // The cast gives the typed empty result. If the configured stream completes without a
        // page, that empty result is emitted instead.
        @Suppress("UNCHECKED_CAST")
        return pageObservable.configure(courseId, serveTrackingIdManager)
            .toSingle(IndexedPagedResult.EMPTY2 as IndexedPagedResult<DiscoveryUnit>)
    }

    override fun fetchUnits(
        courseId: Long,
        page: Page,
        serveTrackingIdManager: TrackingIdManager
    ): Single<out IndexedPagedResult<DiscoveryUnit>> {
        // later pages carry only the featured units themselves
        if (page.isPastFirstPage) {
            // Later pages skip all the extra singles below and return the served units as they
            // are.
            return fetchFeaturedPage(courseId, page.pageNum, serveTrackingIdManager)
        }

        val discoveryUnitUnspecifiedIndexSingle =
            fetchFeaturedPage(courseId, page.pageNum, serveTrackingIdManager)

        // None of these singles runs until the zip below subscribes. Then all of them run, and the
        // mapper waits for every one.
        val myCoursesSingle = fetchMyCourses()
        val refreshLearningPathsSingle =
            learningPathDataManager.updateEnrolledPaths(false).toSingleDefault(emptyList<Any>())
        val orgAIOptIn = rxSingle {
            fetchOrgAIOptInSettings()
        }
        val badgesPageSingle: Single<out BadgeData> = fetchBadgeData()
        val weeklyLearningStreakSingle: Single<Holder<DiscoveryWeeklyLearningStreak>> =
            client.getWeeklyLearningStreak()
                .subscribeOn(RxSchedulers.io2())
                .maybeWithBackoff()
                .flatMapSingle {
                    // Each streak response is turned into a unit before it is wrapped in a Holder.
                    it.prepareWeeklyStreak()
                }
                .map {
                    Holder(it)
                }
                .onErrorResumeNext { e: Throwable ->
                    Timber.e(e)
                    // A failed streak load leaves the Holder empty, so the page loads without a
                    // streak unit.
                    Single.just(Holder.empty())
                }

        val exploreAssessmentSingle = loadExploreAssessment()

        val discoveryPrompts = if (
            Experiments.currentAndroidSet().enableChatbot &&
            Experiments.currentAndroidSet().enableChatbotDiscovery
        ) {
            // Prompts are fetched only when both chatbot flags are on. Otherwise the empty list
            // ensures no assistant unit is added.
            rxSingle { loadDiscoveryAssistantPrompts() }
        } else {
            Single.just(
                LearningAssistantSuggestedPrompts(
                    learningAssistantSuggestedPrompts = emptyList()
                )
            )
        }

        val loadUserOccupationSingle: Single<UserOccupation> =
            if (user.isNotAnonymous) {
                // Anonymous users get a default occupation without any request.
                rxSingle { loadUserOccupation() }
            } else {
                Single.just(UserOccupation())
            }

        // The final order is: header, streak, my courses, certifications, learning paths, AI
        // assistant, discover header, served units. The assessment unit is then inserted among
        // these.
        return Singles.zip(
            discoveryUnitUnspecifiedIndexSingle,
            myCoursesSingle,
            refreshLearningPathsSingle,
            orgAIOptIn,
            badgesPageSingle,
            weeklyLearningStreakSingle,
            exploreAssessmentSingle,
            discoveryPrompts,
            loadUserOccupationSingle
        ) { discoveryUnitIndexUnknownPage,
            _,
            _,
            isAILearningAssistantEnabled,
            badgeData,
            weeklyLearningStreak,
            exploreAssessment,
            assistantPrompts,
            occupation ->

            val finalList = mutableListOf<DiscoveryUnit>()
            // The occupation header needs a signed-in user, the remote config flag and the
            // experiment flag. If any of these is missing, the plain welcome title is used.
            if (user.isNotAnonymous &&
                remoteConfigUtil.remoteConfig.getBoolean("LEARNING_GOAL_ENABLED") &&
                Experiments.currentAndroidSet().learningGoalEnabled
            ) {
                // The raw name wins over the canonical one. When both are null, occupationName is
                // null.
                val organizationName = occupation.raw?.name
                    ?: occupation.canonical?.name
                finalList.add(
                    OccupationDataHeaderItem(
                        name = user.title,
                        isManager = occupation.isManager,
                        occupationName = organizationName,
                        occupationGroupName = occupation.occupationGroup?.name,
                        user = user
                    )
                )
            } else {
                finalList.add(B2BFeaturedWelcomeTitleUnit(user.title))
            }

            // Reset on every first-page load, so a streak shown earlier does not shift later
            // rebuilds.
            hasPromotedItem = false
            weeklyLearningStreak.value?.let {
                finalList.add(it)
                // refreshItemsIfNecessary reads this flag to shift my courses down one slot. It is
                // reset to false above on each first-page load.
                hasPromotedItem = true
            }

            val myEnrolledCourses = courseModel.loadAllEnrolledCoursesSync(null, Int.MAX_VALUE, 0)
            if (myEnrolledCourses.isNotEmpty()) {
                finalList.add(B2BMyCoursesFeaturedUnit(myEnrolledCourses))
            }

            // Added on every first page, whatever the badge count.
            finalList.add(DiscoveryCertificationsUnit(activeBadgeClasses = badgeData.badges))

            val learningPaths = runBlocking { learningPathModel.fetchAllEnrolledPaths(Relations.NONE) }
            if (b2bDataManager.isLearningPathEnabled() && learningPaths.isNotEmpty()) {
                finalList.add(B2BLearningPathsFeaturedUnit(learningPaths))
            }

            // The unit needs both non-empty prompts and the organization opt-in.
            if (assistantPrompts.learningAssistantSuggestedPrompts.isNotEmpty() &&
                isAILearningAssistantEnabled
            ) {
                finalList.add(
                    DiscoveryAIAssistant(assistantPrompts.learningAssistantSuggestedPrompts)
                )
            }

            finalList.add(
                B2BFeaturedDiscoverHeaderUnit()
            )

            val exploreAssessmentUnit = when (exploreAssessment) {
                is AssessmentRepositoryResult.Success ->
                    B2BAssessmentUnit(exploreAssessment.data)

                else -> {
                    null
                }
            }

            // Served units come after the discover header. Their page metadata is copied into the
            // result unchanged.
            finalList.addAll(discoveryUnitIndexUnknownPage.results)

            // the assessment goes right after the second course unit, else before the last unit
            exploreAssessmentUnit?.let { assessmentUnit ->
                val courseIndices =
                    finalList.withIndex().filter { it.value is DiscoveryCourses }.map { it.index }
                // Zero-based, so this picks the second course unit.
                val courseAtIndex = 1
                val insertionIndex = try {
                    // Example: course units at indices [7, 9, 12] give 9 + 1 = 10. With fewer than
                    // two course units the lookup throws, and the fallback index is used.
                    courseIndices[courseAtIndex] + 1
                } catch (ioob: IndexOutOfBoundsException) {
                    // Example: a size of 8 gives 7, which puts the assessment before the last unit
                    // and moves that unit to 8.
                    finalList.size - 1
                }

                finalList.add(insertionIndex, assessmentUnit)
            }

            // hasMore, lastIndex and total come from the served page and ignore the fixed units
            // added here. Paging therefore continues from the server's own count.
            IndexedPagedResult(
                finalList.toList(),
                discoveryUnitIndexUnknownPage.hasMore,
                discoveryUnitIndexUnknownPage.lastIndex,
                discoveryUnitIndexUnknownPage.local,
                discoveryUnitIndexUnknownPage.total,
                discoveryUnitIndexUnknownPage.discoveryContext
            )
        }
    }

    /**
     * The business feed has no smart bar, so there is none to hide.
     */
    override fun hideSmartBarUpdate(noticeId: Long, expirationSeconds: Long) {}

    /**
     * This feed never loads more through this path. The empty Maybe completes without a result.
     */
    override fun loadMoreUnits(
        courseId: Long,
        discoveryUnitResult: IndexedPagedResult<out DiscoveryUnit>
    ): Maybe<out IndexedPagedResult<DiscoveryUnit>> {
        return Maybe.empty()
    }

    /**
     * The organization's AI opt-in is stored in secure preferences under its flag key before it is
     * returned. It is rewritten on every first-page load.
     */
    private suspend fun fetchOrgAIOptInSettings(): Boolean {
        val organizationIdString: String = b2bDataManager.getOrganizationId().toString()
        val isEnabled = apolloClient.fetchOrgAIOptIn(organizationIdString)
        val editor = b2bDataManager.securePreferences.edit()
        editor.putBoolean(isEnabled, "ufb_ai_opt_in_flag_enabled")
        editor.apply()
        return isEnabled
    }

    /**
     * A null response becomes an empty list, which keeps the assistant unit off the page.
     */
    private suspend fun loadDiscoveryAssistantPrompts(): LearningAssistantSuggestedPrompts {
        return apolloClient.fetchSuggestedPrompts(
            "DISCOVERY_CHAT",
            "LOGGED_IN_HOME_PAGE"
        ) ?: LearningAssistantSuggestedPrompts(
            listOf()
        )
    }

    /**
     * A null response becomes a default occupation. The occupation header then gets null names.
     */
    private suspend fun loadUserOccupation(): UserOccupation {
        return apolloClient.fetchUserOccupation() ?: UserOccupation()
    }

    companion object
}
