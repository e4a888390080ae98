/*
 * Adds a header row to the curriculum list when the current curriculum is loaded, is non-empty and
 * matches the first list item's course. The header shows a count of non-chapter lectures against
 * the course's video lecture count. Tapping it returns the course id as the "enrolled_course_id"
 * result through NavigationOutProvider and then finishes the host.
 */
package com.veltaren.android.learningpath.courseportion.curriculum

import android.content.Intent
import android.view.View
import com.veltaren.android.b2b.CoursePortionCurriculumHeaderBindingModel_
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.coursetaking.curriculum.CurriculumHeaderProvider
import com.veltaren.android.coursetaking.curriculum.CurriculumRvController
import com.veltaren.android.coursetaking.curriculum.CurriculumRvModel
import com.veltaren.android.di.CoursePortionId
import com.veltaren.android.di.LearningPathId
import javax.inject.Inject

class CoursePortionCurriculumHeaderProvider @Inject constructor(
    @LearningPathId learningPathId: Long,
    @CoursePortionId coursePortionId: Long,
    private val navigator: NavigationOutProvider,
    private val courseTakingContext: CourseTakingContext,
) : CurriculumHeaderProvider {
    override fun addHeader(controller: CurriculumRvController, curriculumItemModels: List<CurriculumRvModel>) {
        val curriculum = courseTakingContext.curriculum.value
        if (curriculum != null && !curriculum.isEmpty() && curriculumItemModels.isNotEmpty()) {
            val first = curriculumItemModels.firstOrNull()
            val lectureCompositeId = first?.compositeId
            // The header appears only when the list's first item belongs to the curriculum's
            // course.
            if (lectureCompositeId?.courseId == curriculum.courseId) {
                // numItems counts lectures other than chapter entries, so 3 chapters and 12
                // lectures give 12, while totalItems comes from the course's video lecture count.
                controller.add(
                    CoursePortionCurriculumHeaderBindingModel_()
                        .headerId()
                        .numItems(curriculum.lectures.filterNot { it.isChapter }.size)
                        .totalItems(
                            curriculum.course.numVideoLectures
                        )
                        .clickListener(View.OnClickListener {
                            // The whole course: the screen that opened the portion takes it from the result.
                            navigator.setNavigationResult(Intent().putExtra("enrolled_course_id", curriculum.courseId))
                            // Finish after setting the result so the opening screen receives the
                            // Intent.
                            navigator.finish()
                        })
                )
            }
        }
    }
}
