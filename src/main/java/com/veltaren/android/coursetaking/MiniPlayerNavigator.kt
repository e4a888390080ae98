package com.veltaren.android.coursetaking

import android.content.Context
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture

/**
 * Opens the course (or the course portion) of the lecture the mini player shows.
 */
interface MiniPlayerNavigator {
    suspend fun navigate(context: Context, lecture: Lecture, course: Course)
}
