package com.veltaren.android.videoshared.required

import com.veltaren.android.data.model.Lecture

interface LectureRefresher {
    /**
     * Suspending lookup that needs both the course id and the lecture id; null when it fails.
     */
    suspend fun loadLecture(courseId: Long, lectureId: Long): Lecture?
}
