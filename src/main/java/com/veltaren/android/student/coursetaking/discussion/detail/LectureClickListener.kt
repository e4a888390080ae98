/*
 * Callback for a tap on a discussion's lecture, given the whole discussion.
 */
package com.veltaren.android.student.coursetaking.discussion.detail

import com.veltaren.android.data.model.Discussion

interface LectureClickListener {

    fun onLectureClick(discussion: Discussion)
}
