/*
 * Turns paged discovery responses into stored, display-ready units, and prepares related
 * assessment and streak data. The configure step runs on an io scheduler with backoff. For each
 * unit in a page it saves the unit's courses, instructors or categories through the injected
 * models and registers tracking ids when a manager is given. It then swaps in the saved entities,
 * drops unsupported units and rebuilds the page result. Streak preparation parses ISO timestamps
 * into local dates and copies achievement progress into the streak's ring fields.
 */
package com.veltaren.android.discover

import com.veltaren.android.analytics.eventtracking.TrackingId
import com.veltaren.android.analytics.eventtracking.TrackingIdManager
import com.veltaren.android.assessment.AssessmentRepository
import com.veltaren.android.assessment.AssessmentRepositoryResult
import com.veltaren.android.commonui.core.model.IndexedPagedResult
import com.veltaren.android.commonui.extensions.maybeWithBackoff
import com.veltaren.android.commonui.extensions.singleWithBackoff
import com.veltaren.android.core.extensions.toLocalDate
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.dao.model.featured.DynamicDiscoveryUnit
import com.veltaren.android.dao.model.featured.UnsupportedDiscoveryUnit
import com.veltaren.android.data.dao.CourseCategoryModel
import com.veltaren.android.data.dao.CourseMetadataModel
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.dao.InstructorModel
import com.veltaren.android.data.model.CourseMetadata
import com.veltaren.android.data.model.DiscoveryUnit
import com.veltaren.android.graphql.GraphqlClient
import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.runBlocking
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

/**
 * Holds the models and clients that the loading steps share; being abstract, it is only used
 * through a subclass instance.
 */
abstract class DiscoveryUnitDataManager(
    val apolloClient: GraphqlClient,
    val courseModel: CourseModel,
    val instructorModel: InstructorModel,
    val courseCategoryModel: CourseCategoryModel,
    val courseMetadataModel: CourseMetadataModel,
    val assessmentRepository: AssessmentRepository
) {

    /**
     * Being a member extension, this is callable only in the scope of an instance. An empty Maybe
     * stays empty because map never runs.
     */
    fun Maybe<out DiscoveryPagedResult>.configure(
        screenId: Long,
        trackingIdManager: TrackingIdManager?
    ): Maybe<IndexedPagedResult<DiscoveryUnit>> {
        return subscribeOn(RxSchedulers.io2()).maybeWithBackoff().map { result ->
            runBlocking {
                val units = coroutineScope {
                    // Starts one async child per unit inside coroutineScope. If any child throws,
                    // its siblings are cancelled and the exception becomes the Maybe's error.
                    result.results.map {
                        async {
                            when (it) {
                                is ApiDiscoveryCourses -> {
                                    if (trackingIdManager != null) {
                                        val trackingIds = it.courses.map { course ->
                                            TrackingId(course.id, it.title, course.trackingId)
                                        }
                                        // Building a set collapses duplicate tracking ids before
                                        // they are added.
                                        trackingIdManager.addAll(trackingIds.toSet())
                                    }
                                    // Each course gets a metadata row tied to this screen, with no
                                    // price tracking id and recorded set to false.
                                    val metadata = it.courses.map { course ->
                                        CourseMetadata(
                                            screenId = screenId,
                                            courseId = course.id,
                                            courseTrackingId = course.trackingId,
                                            priceTrackingId = null,
                                            recorded = false
                                        )
                                    }
                                    courseMetadataModel.saveMetadata(metadata)
                                    val courses = courseModel.saveCourses(it.courses, false, null)
                                    // The courses returned by saveCourses replace the ones from
                                    // the response.
                                    it.withCourses(courses)
                                }

                                is ApiDiscoveryInstructors -> {
                                    val courses =
                                        instructorModel.save(-1L, it.instructors)
                                    // The list returned by instructorModel.save replaces the
                                    // unit's instructors, despite the local name courses.
                                    it.withInstructors(courses)
                                }

                                is DiscoveryCategories -> {
                                    courseCategoryModel.saveCategories(it.courseCategories)
                                    // Categories are saved, and the unit passes through unchanged.
                                    it
                                }

                                is UnsupportedDiscoveryUnit -> {
                                    // ignore these
                                    null
                                }

                                is DiscoveryUnit -> {
                                    // This branch comes after the specific types, so they match
                                    // first. Any other DiscoveryUnit is kept as is.
                                    it
                                }

                                else -> {
                                    // One element that is not a DiscoveryUnit fails the whole
                                    // page.
                                    throw IllegalArgumentException("Unhandled type [${it::class.java.simpleName}]")
                                }
                            }
                        }
                    }.awaitAll().filterNotNull()
                }

                // Every paging field is copied from the source result; only the unit list changes.
                IndexedPagedResult(
                    units, result.hasMore,
                    result.lastIndex, result.local, result.total, result.discoveryContext
                )
            }
        }
    }

    fun loadExploreAssessment(): Single<AssessmentRepositoryResult> {
        // The suspend refresh is wrapped as a Single, and errors are retried through
        // singleWithBackoff.
        return rxSingle<AssessmentRepositoryResult> { assessmentRepository.updateAndGetLatestAssessments() }
            .subscribeOn(RxSchedulers.io2())
            .singleWithBackoff()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use this as a static method.
         */
        @JvmStatic
        fun DiscoveryWeeklyLearningStreak.prepareWeeklyStreak(): Single<DiscoveryWeeklyLearningStreak> {
            val weeklyStreak = this
            // Mutates the receiver and emits that same instance. Nothing runs until subscription.
            return rxSingle {
                val formatter = DateTimeFormatter.ISO_DATE_TIME
                weeklyStreak.weeklyStreakStartDate = weeklyStreak.weekStartTime.let {
                    // Instant.FROM needs an offset or zone in the text; without one, parse throws
                    // and the Single errors.
                    formatter.parse(it, Instant.FROM).toEpochMilli().toLocalDate()
                }
                weeklyStreak.weeklyStreakEndDate = weeklyStreak.weekEndTime.let { formatter.parse(it, Instant.FROM) }.toEpochMilli().toLocalDate()
                val streakAchievements = weeklyStreak.achievements
                if (streakAchievements != null) {
                    for (achievement in streakAchievements) {
                        // valueOf throws for an unknown type name, which fails the whole Single.
                        // Later achievements of the same type overwrite earlier ones.
                        when (LearningStreakAchievementType.valueOf(achievement.achievementType)) {
                            LearningStreakAchievementType.VISIT -> {
                                // Only a VISIT achievement turns the visit ring on; WATCH sets
                                // progress and goal without a show flag here.
                                weeklyStreak.shouldShowVisitRing = true
                                weeklyStreak.visitProgress = achievement.progressThisWeek
                                weeklyStreak.visitGoal = achievement.goalThisWeek
                            }
                            LearningStreakAchievementType.WATCH -> {
                                weeklyStreak.watchProgress = achievement.progressThisWeek
                                weeklyStreak.watchGoal = achievement.goalThisWeek
                            }
                            else -> {}
                        }
                    }
                }
                weeklyStreak
            }
        }
    }
}
