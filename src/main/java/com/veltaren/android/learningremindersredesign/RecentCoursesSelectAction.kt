/*
 * Click handler for the whole row that selects a course. It writes the course id string into the
 * shared state, then sets the view model input's learning product to that id, typed COURSE.
 */
package com.veltaren.android.learningremindersredesign

import androidx.compose.runtime.MutableState
import com.veltaren.android.data.model.Course
import com.veltaren.android.graphql.LearningProduct

internal class RecentCoursesSelectAction(
    private val course: Course,
    private val viewModel: LearningReminderViewModel,
    private val selectedCourse: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        // The state is set first, because the product id below reads it back.
        selectedCourse.value = course.id.toString()
        viewModel.getInput().learningProduct =
            LearningProduct(
                id = selectedCourse.value!!,
                type = "COURSE"
            )
    }
}
