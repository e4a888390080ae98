/*
 * Loads a course from CourseModel first and falls back to the API, saving what it fetches. It also
 * writes favorite and archive toggles to both the local store and the API.
 */
package com.veltaren.android.coursetaking.more

import com.veltaren.android.client.UdemyAPI20
import com.veltaren.android.core.data.DataManager
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.model.Course
import com.veltaren.android.dynamic.variables.Variables
import javax.inject.Inject

class MoreDataManager @Inject constructor(
    private val client: UdemyAPI20.UdemyAPI20Client,
    private val courseModel: CourseModel
) : DataManager() {

    suspend fun loadCourse(courseId: Long): Course? {
        val course = courseModel.loadById(courseId)
        if (course != null) {
            val description = course.description
            if (description != null && description.isNotBlank()) {
                // The cached copy is used only with a non-blank description and, while the
                // available-features flag is on, non-null availableFeatures.
                if (!Variables.currentAssignments.isAvailableFeaturesEnabled
                    || course.availableFeatures != null
                ) {
                    return course
                }

            }
        }
        // A null API result throws here; the caller gets whatever saveCourse returns.
        val apiCourse = client.getCourse(courseId)!!
        return courseModel.saveCourse(apiCourse)
    }

    suspend fun updateToggleValue(courseId: Long, key: String, value: Boolean) {
        // Only the exact key Favorite toggles favorites, and every other key toggles archiving.
        // The local write comes first, so a failing API call leaves it changed.
        when {
            key == "Favorite" -> {
                courseModel.updateFavorite(courseId, value)
                if (value) {
                    client.addFavoritedCourse(courseId)
                } else {
                    client.removeFavoritedCourse(courseId)
                }
            }
            else -> {
                courseModel.updateArchived(courseId, value)
                if (value) {
                    client.archiveCourse(courseId)
                } else {
                    client.deleteArchivedCourse(courseId)
                }
            }
        }
    }


}
