/*
 * Serves three "see all" lists, chosen by the SEE_ALL_TYPE extra: recommended courses from a URL,
 * an instructor's profile, or a course's reviews. Reviews are also shown for any other value,
 * including a missing extra. The companion's start methods write the extras that onCreate reads.
 * The instructor type also gets its own theme and a share menu. It can push the instructor's
 * taught courses on top, either through the event bus or through a card tap. Fragments are added
 * only on first creation. Request codes 1010 and 1011 go to the result helper.
 */
package com.veltaren.android.activity.clp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.veltaren.android.clp.reviews.CLPReviewsFragment
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.model.Instructor
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.event.Events
import com.veltaren.android.event.InstructorCoursesDiscoveryUnitEvent
import com.veltaren.android.helper.ActivityResultHelper
import com.veltaren.android.interfaces.FilterUpdateListener
import com.veltaren.android.search.CourseItemType
import com.veltaren.android.search.InstructorIdSearchCriteria
import com.veltaren.android.search.SearchResultsContainerFragment
import com.veltaren.android.subview.AboutInstructorFragment
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import com.veltaren.android.view.clp.card.BaseClpCardView
import com.veltaren.eventtracking.PageKeys
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class ClpSeeAllActivity : UserBoundActivity(), FilterUpdateListener, BaseClpCardView.ClpClickCallback {

  /**
   * Receives results only for request codes 1010 and 1011 (see onActivityResult).
   */
  @Inject
  lateinit var activityResultHelper: ActivityResultHelper

  override fun onStart() {
    super.onStart()
    // Registered only between onStart and onStop, so InstructorCoursesDiscoveryUnitEvents posted
    // while the screen is stopped do not reach onEvent.
    Events.registerEventBus(this)
  }

  override fun onStop() {
    super.onStop()
    Events.unregisterEventBus(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The theme must be set before super.onCreate so that the views created afterwards use it.
    if (intent.getIntExtra(SEE_ALL_TYPE, 0) == TYPE_INSTRUCTOR_ALL) {
      setTheme(R.style.Theme_Udemy_Clp_DayNight)
    }
    super.onCreate(savedInstanceState)
    // Every type shares this layout, and each fragment goes into its fragmentContainer.
    setContentView(R.layout.activity_clp_all_reviews)
    if (!Device.isTablet()) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    setupToolbar(true, true, true)
    // This is null when no title was passed; startRecommendedCourses defaults it to null.
    supportActionBar?.title = intent.getStringExtra(KEY_TITLE)
    // After a restore the fragment manager re-adds the saved fragment, so adding here again would
    // stack a duplicate.
    if (savedInstanceState == null) {
      when (intent.getIntExtra(SEE_ALL_TYPE, 0)) {
        TYPE_RECOMMENDATIONS_ALL -> {
          val allRecommendationsUrl = intent.getStringExtra(KEY_REC_COURSES_URL)
          val allRecommendationTitle = intent.getStringExtra(KEY_TITLE)
          // Both extras are needed. A startRecommendedCourses call that leaves title at its
          // default null ends up in the else branch: it logs and finishes.
          if (allRecommendationTitle != null && allRecommendationsUrl != null) {
            val allRecCoursesFragment: SearchResultsContainerFragment =
              SearchResultsContainerFragment.createForUrl(
                allRecommendationTitle,
                allRecommendationsUrl
              )
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragmentContainer, allRecCoursesFragment, null)
            transaction.commit()
          } else {
            Timber.e(
              UnspecifiedException(),
              "cannot create allRecommendationsFragment with null params"
            )
            finish()
          }
        }
        TYPE_COURSE_REVIEWS_ALL -> showReviewsFragment()
        TYPE_INSTRUCTOR_ALL -> {
          val instructorFragment = AboutInstructorFragment()
          // Missing ids fall back to 0 for both the instructor and the course.
          val instructorId = intent.getLongExtra(KEY_USER_ID, 0)
          val courseId = intent.getLongExtra(KEY_COURSE_ID, 0)
          val instructorUrl = intent.getStringExtra(KEY_INSTRUCTOR_THUMBNAIL)
          val courseTitle = intent.getStringExtra(KEY_COURSE_TITLE)
          val bundle = Bundle()
          // The fragment reads its arguments under these plain keys, with the course id under
          // "courseId".
          bundle.putLong("instructorId", instructorId)
          bundle.putLong(KEY_COURSE_ID, courseId)
          bundle.putString("instructorUrl", instructorUrl)
          bundle.putString("courseTitle", courseTitle)
          instructorFragment.arguments = bundle
          val transaction = supportFragmentManager.beginTransaction()
          transaction.add(R.id.fragmentContainer, instructorFragment, null)
          transaction.commit()
        }
        else -> {
          showReviewsFragment()
        }
      }
      intent.getLongExtra(KEY_COURSE_ID, -1)
    }
  }

  /**
   * Loads reviews for the course id extra, or for 0 when it is absent.
   */
  fun showReviewsFragment() {
    val reviewsFragment: CLPReviewsFragment = CLPReviewsFragment.newInstance(
      intent.getLongExtra(KEY_COURSE_ID, 0)
    )
    val transaction = supportFragmentManager.beginTransaction()
    transaction.add(R.id.fragmentContainer, reviewsFragment, null)
    transaction.commit()
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    // Only the instructor type gets the share menu; returning true makes it show.
    if (intent.getIntExtra(SEE_ALL_TYPE, 0) == TYPE_INSTRUCTOR_ALL) {
      menuInflater.inflate(R.menu.clp_see_all_menu, menu)
      return true
    }
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Shares the instructor link as plain text through the system chooser flow of ACTION_SEND.
    if (item.itemId == R.id.share) {
      val shareIntent = Intent(Intent.ACTION_SEND)
      shareIntent.type = "text/plain"
      shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        getString(
          R.string.instructor_url,
          intent.getStringExtra(KEY_INSTRUCTOR_URL)
        )
      )
      startActivity(shareIntent)
    }
    // Super's result is returned even after sharing, so other items such as home are still handled
    // there.
    return super.onOptionsItemSelected(item)
  }

  /**
   * Runs on the main thread. An instructor id of 0 means there is nothing to show, and the event
   * is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: InstructorCoursesDiscoveryUnitEvent) {
    if (event.instructorId != 0L) {
      val supportFragmentManager = supportFragmentManager
      val transaction = supportFragmentManager.beginTransaction()
      // The last two animations play when the back stack entry is popped, reversing the slide.
      transaction.setCustomAnimations(
        R.anim.enter_from_right_anim,
        R.anim.exit_to_left_anim,
        R.anim.enter_from_left_anim,
        R.anim.exit_to_right_anim
      )
      val instructorCoursesFragment = SearchResultsContainerFragment.newInstance(
        event.instructorTitle,
        InstructorIdSearchCriteria(event.instructorId, event.instructorTitle),
        false,
        PageKeys.InstructorAllCourses,
        CourseItemType.TAUGHT_COURSES
      )
      // The courses list is added over the current fragment rather than replacing it, and the back
      // stack entry lets back return to the profile.
      transaction.add(R.id.fragmentContainer, instructorCoursesFragment, "instructorOtherCourses")
      transaction.addToBackStack("unit fragment")
      transaction.commit()
      // Runs the transaction right away instead of later on the main loop.
      supportFragmentManager.executePendingTransactions()
    }
  }

  override fun onFilterUpdated(hasActiveFilter: Boolean) {}

  /**
   * A course card opens that course's page.
   */
  override fun onAssetClick(courseId: Long, courseUrl: String) {
    ClpActivity.start(this, courseId, courseUrl)
  }

  override fun onInstructorClick(instructor: Instructor) {
    // Card taps reuse the event handler directly, without going through the bus.
    onEvent(InstructorCoursesDiscoveryUnitEvent(instructor.id, instructor.title))
  }

  override fun onSeeAllClick() {
    // no-op
  }

  override fun onPreview(clpCardId: LectureUniqueId, type: AssetType) {
  }

  override fun onShowMoreClick() {
  }

  override fun onRefresh() {
  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?
  ) {
    // Only 1010 and 1011 are routed to the helper; every other code goes to super.
    if (requestCode == 1010 || requestCode == 1011) {
      activityResultHelper.handleActivityResult(this, requestCode, resultCode, data)
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  companion object {

    private const val SEE_ALL_TYPE = "SEE_ALL_TYPE"
    private const val KEY_TITLE = "title"
    private const val TYPE_RECOMMENDATIONS_ALL = 1
    private const val TYPE_INSTRUCTOR_ALL = 2
    private const val TYPE_COURSE_REVIEWS_ALL = 3
    private const val KEY_REC_COURSES_URL = "KEY_REC_COURSES_URL"
    private const val KEY_USER_ID = "userId"
    private const val KEY_COURSE_ID = "courseId"
    /**
     * This key and KEY_INSTRUCTOR_URL are the same string, so both read and write one extra.
     */
    private const val KEY_INSTRUCTOR_THUMBNAIL = "instructorUrl"
    private const val KEY_INSTRUCTOR_URL = "instructorUrl"
    private const val KEY_COURSE_TITLE = "courseTitle"

    @JvmStatic
    fun startRecommendedCourses(
      context: Context,
      id: Long?,
      title: String? = null,
      recommendedCoursesUrl: String
    ) {
      // Writes the extras the TYPE_RECOMMENDATIONS_ALL branch of onCreate needs; the id is stored
      // under the course id key.
      val intent = Intent(context, ClpSeeAllActivity::class.java).apply {
        putExtra(KEY_REC_COURSES_URL, recommendedCoursesUrl)
        putExtra(SEE_ALL_TYPE, TYPE_RECOMMENDATIONS_ALL)
        putExtra(KEY_COURSE_ID, id)
        putExtra(KEY_TITLE, title)
      }
      context.startActivity(intent)
    }

    @JvmStatic
    fun startInstructorCourses(
      activity: Activity,
      instructorId: Long,
      courseId: Long,
      instructorImageUrl: String?,
      courseTitle: String
    ) {
      // The toolbar title is always the localized "instructor" label, whatever the course title
      // is.
      val intent = Intent(activity, ClpSeeAllActivity::class.java).apply {
        putExtra(SEE_ALL_TYPE, TYPE_INSTRUCTOR_ALL)
        putExtra(KEY_USER_ID, instructorId)
        putExtra(KEY_COURSE_ID, courseId)
        putExtra(KEY_INSTRUCTOR_THUMBNAIL, instructorImageUrl)
        putExtra(KEY_COURSE_TITLE, courseTitle)
        putExtra(KEY_TITLE, activity.getString(R.string.instructor))
      }
      activity.startActivity(intent)
    }
  }
}
