package com.veltaren.android.mycourses

/**
 * The "more" button of a course list row in my courses was tapped.
 */
interface MoreListClickListener {
    fun onClick(collectionId: Long, collectionName: String)
}
