package com.veltaren.android.videoshared.required

import com.veltaren.android.data.model.Lecture

interface LectureRefresher {
    /**
     * Suspending lookup that needs both the lecture id and its course id.
     */
    suspend fun loadLecture(lectureId: Long, courseId: Long): Lecture
}
