package com.veltaren.android.course

import com.veltaren.android.data.dao.CourseModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

// Marks courses as visited in the course model, off the main thread.
class CourseVisitor @Inject constructor(private val courseModel: CourseModel) {

    /**
     * SupervisorJob keeps one failed markLastVisited from cancelling the scope; this class never
     * cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun markVisited(courseId: Long) {
        scope.launch { courseModel.markLastVisited(courseId) }
    }
}
