/*
 * Hosts the resources screen for a whole course or for one lecture, choosing by whether the
 * lecture id in the launch intent is valid. onCreate reads that id before anything else, sets the
 * toolbar title, and on first creation adds either CourseResourcesFragment or a
 * LectureExtrasFragment carrying the id. courseId, exposed to the list through the navigator
 * interface, comes from the same id, and start builds the launching intent.
 */
package com.veltaren.android.coursetaking.resources

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.getLectureCompositeId
import com.veltaren.android.data.model.putLectureCompositeId
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import timber.log.Timber

open class CourseResourcesContainerActivity : UserBoundActivity(), CourseResourceNavigator {
    lateinit var lectureCompositeId: LectureCompositeId

    override val courseId: Long
        get() = lectureCompositeId.courseId

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing id is logged, then the !! below throws, so the activity cannot run without
        // one.
        val id = intent.getLectureCompositeId()
        if (id == null) {
            Timber.e(IllegalStateException("lectureCompositeId must be provided!"))
        }
        lectureCompositeId = id!!

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container_with_toolbar)

        setupToolbar(true, true, false)

        val isCourseLevel = lectureCompositeId.lectureId.isNotValid()
        if (isCourseLevel) {
            supportActionBar?.setTitle(R.string.course_resources)
        } else {
            supportActionBar?.setTitle(R.string.lecture_resources)
        }

        // On recreation the fragment manager restores the fragment added earlier, so adding
        // another would stack a duplicate.
        if (savedInstanceState != null) {
            return
        }
        val fragment: Fragment = if (isCourseLevel) {
            CourseResourcesFragment()
        } else {
            val extrasArgs = Bundle()
            extrasArgs.putParcelable("lectureCompositeId", lectureCompositeId)
            LectureExtrasFragment().apply { arguments = extrasArgs }
        }
        supportFragmentManager.commit {
            add(
                R.id.fragment_container,
                fragment
            )
        }
        // Runs the add immediately so the fragment is attached before onCreate returns.
        supportFragmentManager.executePendingTransactions()
    }

    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, lectureCompositeId: LectureCompositeId) {
            val intent = Intent(context, CourseResourcesContainerActivity::class.java)
            intent.putLectureCompositeId(lectureCompositeId)
            context.startActivity(intent, null)
        }
    }
}
