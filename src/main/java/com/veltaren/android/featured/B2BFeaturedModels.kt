package com.veltaren.android.featured

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.Carousel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.veltaren.android.b2b.LearningPathCardBindingModel_
import com.veltaren.android.commonui.featured.DynamicWidthCarouselModelBuilder
import com.veltaren.android.core.extensions.getFloatResource
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.LearningPath
import com.veltaren.android.discover.CourseSize
import com.veltaren.android.extensions.CarouselModelAccumulator
import com.veltaren.android.legacy.FeaturedMyCourseCardBindingModel_
import com.veltaren.android.mycourses.MyCoursesRvController
import com.veltaren.android.ufg.R
import org.threeten.bp.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * Sets up a featured carousel of [numItems] cards of [size] (id, padding, and the cards shown on
 * screen, which for MAX depends on the card count) and returns the accumulator its models are
 * collected in.
 */
internal fun DynamicWidthCarouselModelBuilder.carouselAccumulator(
    size: CourseSize,
    id: String,
    numItems: Int,
    padding: Carousel.Padding,
    context: Context
): CarouselModelAccumulator {
    val accumulator = CarouselModelAccumulator(this)
    accumulator.id(id)
    accumulator.padding(padding)
    accumulator.numViewsToShowOnScreen(context.getFloatResource(size.getCardRatioRes(numItems)))
    return accumulator
}

/**
 * A business my-courses card: title in [numLines] lines over a text area of [lineSize] pixels, the
 * instructors, and the progress (none yet shows the start-course text in indigo and no bar).
 */
internal fun FeaturedMyCourseCardBindingModel_.bindWithData(
    context: Context,
    course: Course,
    numLines: Int,
    lineSize: Int,
    onClick: OnModelClickListener<FeaturedMyCourseCardBindingModel_, DataBindingEpoxyModel.DataBindingHolder>
): FeaturedMyCourseCardBindingModel_ {
    val progress = course.progress
    return id(course.id)
        .courseId(course.id)
        .courseTitle(course.title)
        .courseTitleLines(numLines)
        .courseImage(course.image480x270)
        .textAreaPx(lineSize)
        .instructors(course.instructorTitles.joinToString())
        .courseProgress(progress)
        .courseProgressVisible(if (progress > 0) View.VISIBLE else View.GONE)
        .courseStatus(MyCoursesRvController.progressText(progress, context))
        .courseStatusColor(
            ContextCompat.getColor(context, if (progress == 0) R.color.daynight_indigo_300 else R.color.minor_text)
        )
        .clickListener(onClick)
}

/**
 * A learning-path card: title, due date, assignment, steps done of the total (negative counts show
 * as 0) and the rounded percentage done (of the clamped total).
 */
internal fun LearningPathCardBindingModel_.bindToListItem(
    path: LearningPath,
    context: Context,
    onClick: () -> Unit
): LearningPathCardBindingModel_ {
    val totalSteps = path.totalSteps.coerceAtLeast(0)
    val completedSteps = path.completedSteps.coerceAtLeast(0)
    title = path.title
    dueDate = path.dueDate?.format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
    assigned = path.isAssigned
    this.completedSteps = completedSteps
    this.totalSteps = totalSteps
    progress = if (totalSteps == 0) 0 else (completedSteps * 100f / totalSteps).roundToInt()
    sidePadding = context.resources.getDimension(R.dimen.common_side_padding_16)
    clickListener = View.OnClickListener { onClick() }
    return this
}
