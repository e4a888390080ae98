package com.veltaren.android.student.coursetaking.discussion.list

import com.veltaren.android.data.model.Discussion

/**
 * Clicks on a row of the course's question list: the question itself, its lecture, or its menu.
 */
interface OnDiscussionClickListener {
    fun onDiscussionClick(discussion: Discussion, i: Int)

    fun onLectureButtonClick(lectureId: Long, courseId: Long)

    fun onMoreMenuClick(discussion: Discussion)
}
