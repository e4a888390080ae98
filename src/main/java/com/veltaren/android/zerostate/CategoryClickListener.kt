package com.veltaren.android.zerostate

import com.veltaren.android.data.model.CourseCategory

/**
 * Told when the user picks a course category on a zero-state screen.
 */
interface CategoryClickListener {
    fun onCourseCategoryClick(category: CourseCategory)
}
