/*
 * Keeps the course, lecture and asset for the lecture with the given lectureId, and marks that
 * lecture complete. loadLecture has to run first, because markLectureComplete reads the lecture
 * field and does nothing while it is null.
 */
package com.veltaren.android.coursetaking.lecture

import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.LectureAnalytics
import com.veltaren.android.coursetaking.CourseTakingDataManager
import com.veltaren.android.coursetaking.CourseTakingDownloadHelper
import com.veltaren.android.coursetaking.CourseTakingNavigator
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getAsset
import com.veltaren.android.data.extensions.getCourse
import com.veltaren.android.data.model.Asset
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.interfaces.CourseTakingConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class LectureViewModelHelper @Inject constructor(
    val courseId: Long,
    val lectureId: LectureUniqueId,
    val lectureModel: LectureModel,
    val courseTakingConfig: CourseTakingConfiguration,
    val courseTakingNavigator: CourseTakingNavigator,
    val appPreferences: AppPreferences,
    val courseTakingDataManager: CourseTakingDataManager,
    val courseTakingDownloadHelper: CourseTakingDownloadHelper,
    val lectureAnalytics: LectureAnalytics,
) {

    /**
     * Set by loadLecture and by a view model's updateLecture; these stay null until a lecture is found.
     */
    var course: Course? = null
    var lecture: Lecture? = null
    var asset: Asset? = null

    // Loads the lecture, then its asset and course; stops early when no lecture is found.
    suspend fun loadLecture() {
        // The elvis return leaves all three fields untouched, so values from an earlier successful
        // load are kept, not cleared, when this lookup finds nothing.
        val loadedLecture = lectureModel.loadByUniqueId(lectureId) ?: return
        lecture = loadedLecture
        // Asset and course are both read from the loaded lecture; the courseId field is not used
        // here.
        asset = loadedLecture.getAsset()
        course = loadedLecture.getCourse()
    }

    /**
     * The lecture is captured before launching, so the coroutine works on that lecture even if the
     * field changes later; with no lecture, nothing is tracked or saved.
     */
    fun markLectureComplete(scope: CoroutineScope, isComplete: Boolean) {
        lecture?.let {
            scope.launch {
                // Both steps run in order in the caller's scope, so the event is sent before the
                // completion state is written, and cancelling the scope can stop either one.
                lectureAnalytics.trackEvent("Mark as Complete clicked", it.title)
                courseTakingDataManager.markComplete(it, isComplete)
            }
        }
    }
}
