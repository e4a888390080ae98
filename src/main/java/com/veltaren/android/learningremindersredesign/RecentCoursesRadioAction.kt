/*
 * Click handler for the radio button that selects a course. It stores the course id as a string in
 * the shared state, then points the view model input's learning product at that id with type
 * COURSE.
 */
package com.veltaren.android.learningremindersredesign

import androidx.compose.runtime.MutableState
import com.veltaren.android.data.model.Course
import com.veltaren.android.graphql.LearningProduct

internal class RecentCoursesRadioAction(
    private val course: Course,
    private val viewModel: LearningReminderViewModel,
    private val selectedCourse: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        selectedCourse.value = course.id.toString()
        viewModel.getInput().learningProduct =
            LearningProduct(
                id = selectedCourse.value!!,
                type = "COURSE"
            )
    }
}
