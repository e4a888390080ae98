/*
 * Hosts the discussion list and detail fragments in one container, swapping them as discussions
 * are chosen, and hands lecture picks back to the course-taking flow. onCreate reads the course
 * and lecture ids from the intent and restores the chosen discussion id and ownership flag, which
 * onSaveInstanceState writes back. Only a fresh creation shows the list. Opening a detail pushes a
 * back-stack entry, and navigateBack pops it to return to the list.
 */
package com.veltaren.android.student.coursetaking.discussion.list

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.coursetaking.CourseTakingCoordinator
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.CurriculumSelected
import com.veltaren.android.data.model.Discussion
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.student.coursetaking.discussion.detail.DiscussionDetailFragment
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionFragment.DISCUSSION_DETAILS
import com.veltaren.android.student.coursetaking.discussion.list.DiscussionFragment.DISCUSSION_LIST
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import javax.inject.Inject

class DiscussionActivity : UserBoundActivity(), DiscussionListener {

    /**
     * Stays -1 when the intent has no course_id extra.
     */
    var courseId = -1L

    private var userCreated = false
    var discussionId = -1L
    /**
     * Stays -1 when the intent has no lecture_id extra; any other value opens the list with
     * is_lecture true.
     */
    private var lectureId = -1L

    @Inject
    lateinit var courseTakingCoordinator: CourseTakingCoordinator

    @Inject
    lateinit var courseTakingUiEvents: CourseTakingUiEvents

    override fun onDiscussionSelected(discussion: Discussion) {
        onDiscussionUpdated(DISCUSSION_DETAILS, discussion)
    }

    override fun onDiscussionUpdated(fragment: DiscussionFragment, discussion: Discussion?) {
        val f: Fragment
        when (fragment) {
            DiscussionFragment.DISCUSSION_LIST -> {
                // For example, a lecture_id of 42 gives true, while a missing extra leaves -1 and
                // gives false.
                val isLecture = lectureId != -1L
                f = DiscussionListFragment().apply {
                    arguments = Bundle().apply {
                        putLong("course_id", courseId)
                        putBoolean("is_lecture", isLecture)
                    }
                }
            }
            DiscussionFragment.DISCUSSION_DETAILS -> {
                // A null discussion stores -1.
                discussionId = discussion?.id ?: -1L
                // The result goes to the detail fragment as userCreatedDiscussion and is kept
                // across recreation by onSaveInstanceState.
                userCreated = discussion?.user?.id == user.id
                f = DiscussionDetailFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("userCreatedDiscussion", userCreated)
                    }
                }
            }
        }
        supportFragmentManager.beginTransaction().run {
            // Only the detail is pushed, so going back from a detail returns to the list, while
            // the list itself replaces the container without a back-stack entry.
            if (fragment == DISCUSSION_DETAILS) {
                addToBackStack(fragment.name)
            }
            replace(R.id.fragment_container, f)
            commit()
        }
        // Runs the commit at once, so the new fragment is attached when this method returns.
        supportFragmentManager.executePendingTransactions()
    }

    override fun onLectureSelected(courseId: Long, lectureUniqueId: LectureUniqueId) {
        // Closes this screen first, then asks the coordinator to seek using the course id, and
        // posts the chosen lecture for observers of the course-taking events.
        finish()
        courseTakingCoordinator.seekToItemId(courseId)
        courseTakingUiEvents.events.postValue(CurriculumSelected(lectureUniqueId))
    }

    override fun navigateBack() {
        // Pops the detail entry pushed by onDiscussionUpdated; with an empty back stack this does
        // nothing.
        supportFragmentManager.popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        courseId = intent.getLongExtra("course_id", -1)
        lectureId = intent.getLongExtra("lecture_id", -1)

        // Both values are restored before super.onCreate; on a first launch they fall back to -1
        // and false.
        discussionId = savedInstanceState?.getLong("discussion_id", -1) ?: -1
        userCreated = savedInstanceState?.getBoolean("user_created", false) ?: false
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_discussion_list)

        // Phones are locked to portrait, while tablets keep the default orientation.
        if (!Device.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // After recreation the fragment manager restores the shown fragment, so the list is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            onDiscussionUpdated(DISCUSSION_LIST, null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("discussion_id", discussionId)
        outState.putBoolean("user_created", userCreated)
    }

    companion object
}
