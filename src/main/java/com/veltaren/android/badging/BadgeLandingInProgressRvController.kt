/*
 * Turns one badge's in-progress state into Epoxy list models: an error row, an empty-state card,
 * or an optional related learning path followed by the badge's courses. The owner sets
 * badgeInProgressData and error before models are built. buildModels then picks exactly one
 * branch, and in the normal branch it leaves the course rows to loadCourses. Taps on the path row
 * or on a course row go to the injected navigators, with the item id converted to Long.
 */
package com.veltaren.android.badging

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.veltaren.android.commonui.ErrorLoadingPullToRefreshWrappedBindingModel_
import com.veltaren.android.commonui.SpacerBindingModel_
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.featured.CourseNavigator
import com.veltaren.android.graphql.BadgeInProgressData
import com.veltaren.android.legacy.BadgeCourseInProgressBindingModel_
import com.veltaren.android.legacy.BadgeRelatedPathInProgressBindingModel_
import com.veltaren.android.legacy.CertPrepEmptyBindingModel_
import com.veltaren.android.legacy.HeaderMediumBoldBindingModel_
import com.veltaren.android.legacy.HeaderSearchBindingModel_
import com.veltaren.android.ufg.R
import javax.inject.Inject

class BadgeLandingInProgressRvController @Inject constructor(
    val context: Context,
    val courseNavigator: CourseNavigator,
    private val learningPathNavigator: LearningPathNavigator,
) : RvController() {
    /**
     * Read on every model build. Null means nothing has arrived yet; in that case the else branch
     * adds no rows at all.
     */
    var badgeInProgressData: BadgeInProgressData? = null
    /**
     * Checked before the data, so an error replaces all content even while earlier data is still
     * set.
     */
    var error = false
    override fun buildModels() {
        super.buildModels()
        when {
            error -> {
                ErrorLoadingPullToRefreshWrappedBindingModel_()
                    .id("error")
                    .addTo(this)
            }

            // Only a non-null course list that is empty reaches this branch; a null list or null
            // data falls through to else. The empty card also wins over the path: data with a
            // badgePath but no courses shows only this card.
            badgeInProgressData?.badgeCourses?.isEmpty() == true -> {
                CertPrepEmptyBindingModel_()
                    .id("in_progress_empty")
                    .title(context.getString(R.string.start_learning_certification))
                    .message(context.getString(R.string.start_learning_message))
                    .addTo(this)
            }

            else -> {
                // Adds four models in order: header, spacer, path row, spacer. The whole block is
                // skipped when there is no path.
                badgeInProgressData?.badgePath?.let { path ->
                    HeaderMediumBoldBindingModel_()
                        .setPathsTitle()
                        .title(context.getString(R.string.related_udemy_path))
                        .addTo(this)
                    SpacerBindingModel_()
                        .id("path_spacer")
                        .verticalPixels(
                            context.resources.getDimension(
                                R.dimen.common_side_padding_12
                            )
                        )
                        .addTo(this)
                    // A tap opens the learning path whose id is converted with toLong.
                    BadgeRelatedPathInProgressBindingModel_()
                        .relatedPathInProgress()
                        .itemCount(path.itemCount)
                        .learningPathName(path.learningPathTitle)
                        .clickListener { _, _, _, _ ->
                            learningPathNavigator.navigateToPath(
                                path.id.toLong()
                            )
                        }
                        .addTo(this)
                    SpacerBindingModel_()
                        .id("path_spacer_2")
                        .verticalPixels(
                            context.resources.getDimension(
                                R.dimen.common_side_padding_12
                            )
                        )
                        .addTo(this)
                }
                // Runs after the path block, so the path sits above the course list when both
                // exist.
                loadCourses()
            }
        }
    }

    private fun loadCourses() {
        // Data can be null here when error is false and nothing has loaded yet; then no course
        // models are added.
        if (badgeInProgressData == null) return
        badgeInProgressData?.badgeCourses?.let { courses ->
            if (courses.isNotEmpty()) {
                HeaderSearchBindingModel_()
                    .id("courses")
                    .title(context.getString(R.string.related_courses))
                    .addTo(this)
                // Adds one row per course, using the course id as the model id. Each row opens
                // course taking for that same id, converted to Long.
                courses.forEach { course ->
                    BadgeCourseInProgressBindingModel_()
                        .id(course.id)
                        .title(course.title)
                        .instructor(course.instructors)
                        .imageUrl(course.imageUrl)
                        .completionPercentage(course.completionPercentage)
                        .clickListener { _, _, _, _ ->
                            courseNavigator.openCourseTaking(
                                courseId = course.id.toLong()
                            )
                        }
                        .addTo(this)
                }
            }
        }
    }
}
