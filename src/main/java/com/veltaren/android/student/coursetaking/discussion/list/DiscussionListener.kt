package com.veltaren.android.student.coursetaking.discussion.list

import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.lecture.LectureUniqueId

/**
 * Callbacks from the discussion screens for selecting, updating and leaving a discussion and for
 * opening a lecture. Each one moves the user somewhere else in the app.
 */
interface DiscussionListener {

    /**
     * Called when a discussion is selected.
     *
     * @param discussion The selected discussion.
     */
    fun onDiscussionSelected(discussion: Discussion)

    /**
     * Pops the current back stack.
     */
    fun navigateBack()

    /**
     * Called when a discussion shown in a fragment has changed.
     *
     * @param fragment   The current fragment.
     * @param discussion The discussion that changed.
     */
    fun onDiscussionUpdated(fragment: DiscussionFragment, discussion: Discussion?)

    /**
     * Called when a lecture is selected.
     *
     * @param courseId The ID of the course.
     * @param lecture The selected lecture.
     */
    fun onLectureSelected(courseId: Long, lecture: LectureUniqueId)
}
