/*
 * Hosts the course-taking screen. It works out which course and lecture to show from the launching
 * intent, or else from the cast session's current lecture, starts the coordinator flow, and places
 * the lecture and course-info fragments side by side or stacked by device and orientation. Player
 * events are subscribed in onStart and cancelled in onStop, and the completed-lecture stream is
 * subscribed in onCreate and disposed in onDestroy. Child fragments reach this screen through the
 * navigator and listener overrides or through courseTakingUiEvents, which drive the notes bottom
 * sheet, full-screen toggling and the certificate overlay. ScreenUtils.orientationLocked is global
 * state that phone configuration changes flip and every close path clears.
 */
package com.veltaren.android.coursetaking

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.os.Parcelable
import android.transition.ChangeBounds
import android.transition.Slide
import android.view.Gravity
import android.view.InflateException
import android.view.MenuItem
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.veltaren.android.AppPreferences
import com.veltaren.android.analytics.eventtracking.events.CourseTakingNoteFilterEvent
import com.veltaren.android.cast.CastManager
import com.veltaren.android.commonui.activity.ConnectivityListener
import com.veltaren.android.commonui.core.RxFragment
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.extensions.flowableIoToMain
import com.veltaren.android.commonui.extensions.observableIoToMain
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.commonui.util.NetworkState
import com.veltaren.android.core.extensions.toIntMillis
import com.veltaren.android.course.CourseVisitor
import com.veltaren.android.coursetaking.about.AboutLectureActivity
import com.veltaren.android.coursetaking.certificate.CertificateFragment
import com.veltaren.android.coursetaking.certificate.CertificateImageFragment
import com.veltaren.android.coursetaking.curriculum.CurriculumRequester
import com.veltaren.android.coursetaking.lecture.AbstractVideoLectureFragment
import com.veltaren.android.coursetaking.lecture.LectureContainerFragment
import com.veltaren.android.coursetaking.lecture.LectureContainerViewModel
import com.veltaren.android.coursetaking.resources.CourseResourcesContainerActivity
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.extensions.getCourseSync
import com.veltaren.android.data.model.Course
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.interfaces.CourseTakingConfiguration
import com.veltaren.android.legacy.databinding.ActivityCourseTakingBinding
import com.veltaren.android.notes.NotesFabInjector
import com.veltaren.android.notes.NotesFragment
import com.veltaren.android.notes.NotesListener
import com.veltaren.android.notes.NotesViewModel
import com.veltaren.android.notes.RefreshNotesEvent
import com.veltaren.android.player.PlaysVideo
import com.veltaren.android.student.coursetaking.StudentModuleLegacyInterfaceImpl
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import com.veltaren.android.util.DateUtil
import com.veltaren.android.util.ScreenUtils
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.android.view.coursetaking.CourseInfoFragment
import com.veltaren.android.view.coursetaking.lecture.video.CertificateListener
import com.veltaren.android.worker.CourseAccessedWorker
import com.veltaren.android.worker.MarkLectureCompleteWorker
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import io.reactivex.Observable
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.internal.subscribers.LambdaSubscriber
import java.io.Serializable
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.sqrt
import timber.log.Timber

open class CourseTakingActivity : UserBoundActivity(), PlaysVideo, CastManager.CastEventListener,
    ConnectivityListener, CourseTakingNavigator, NotesListener, NotesFabInjector, CertificateListener {

  @Inject lateinit var courseTakingDataManager: CourseTakingDataManager
  @Inject lateinit var courseTakingCoordinator: CourseTakingCoordinator
  @Inject lateinit var lectureMediaManager: LectureMediaManager
  @Inject lateinit var castManager: CastManager
  @Inject lateinit var courseModel: CourseModel
  @Inject lateinit var curriculumRequester: CurriculumRequester
  @Inject lateinit var courseTakingConfiguration: CourseTakingConfiguration
  @Inject lateinit var courseTakingContext: CourseTakingContext
  @Inject lateinit var courseVisitor: CourseVisitor
  @Inject lateinit var appPreferences: AppPreferences
  @Inject lateinit var courseTakingUiEvents: CourseTakingUiEvents
  @Inject lateinit var studentModuleLegacyInterface: StudentModuleLegacyInterface

  /**
   * Assigned in onCreate only after the course id checks pass, so an early finish() leaves it
   * uninitialized. onDestroy must keep away from it.
   */
  lateinit var binding: ActivityCourseTakingBinding
  /**
   * Bottom-sheet behaviour of notesFragmentContainer. It starts hidden, and every notes open or
   * close goes through its state.
   */
  lateinit var behavior: BottomSheetBehavior<View>

  /**
   * Null only when the cast session's current lecture is absent while building from it. A null
   * value makes showLectureFragments do nothing.
   */
  var extras: CourseTakingExtras? = null
  var lectureContainerFragment: LectureContainerFragment? = null
  /**
   * The sentinel -1 means no course id was supplied. onCreate then falls back to the cast lecture
   * or finishes.
   */
  var courseId: Long = -1
  /**
   * Created in onStart and cancelled in onStop, so player events are handled only while the screen
   * is started.
   */
  var exoplayerEventsSubscriber: LambdaSubscriber<*>? = null
  lateinit var markCompleteDisposable: LambdaObserver<*>
  /**
   * Holds the single callback currently attached to the notes sheet, so showNotesSheet can detach
   * it before adding a new one. Without this, callbacks would pile up on each call.
   */
  private var notesSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

  final override val floatingActionButton: FloatingActionButton
    get() = binding.notesFab

  /** Leaving the course (the More tab's unenroll) closes the screen as its up button does. */
  final override fun onCourseTakingClose() = setExitWithSlideAnimation()

  /**
   * Clears the global orientation lock before finishing so the next screen does not inherit it.
   * The zero enter animation plus slide_out_down makes this screen slide away downward.
   */
  final override fun setExitWithSlideAnimation() {
    ScreenUtils.orientationLocked = false
    finish()
    overridePendingTransition(0, R.anim.slide_out_down)
  }

  final override fun getSupportActionBar(): ActionBar {
    return super.getSupportActionBar()!!
  }

  override fun openResources() {
    // LectureUniqueId.INVALID as the lecture part asks for the resources of the whole course
    // rather than one lecture.
    val lectureCompositeId = LectureCompositeId(courseId, LectureUniqueId.INVALID)
    CourseResourcesContainerActivity.start(this, lectureCompositeId)
  }

  override fun openLectureResources(courseId: Long, lectureId: LectureUniqueId) {
    // Pausing first keeps a video from playing on behind the resources screen. It also makes
    // onUserLeaveHint see nothing playing, so no picture-in-picture starts.
    lectureMediaManager.pause(false)
    val id = LectureCompositeId(courseId, lectureId)
    CourseResourcesContainerActivity.start(this, id)
  }

  final override fun isPlaying() = false

  final override fun isVideoPlaying() = isPlaying()

  final override fun onLectureSelected(lectureId: Long) {
    // The timer is stopped before seeking, so it cannot fire for the lecture being left.
    courseTakingUiEvents.events.postValue(StopTimerEvent)
    courseTakingCoordinator.seekToItemId(lectureId)
  }

  fun showLectureFragments(extras: CourseTakingExtras?) {
    // Null extras arise when the cast session has no current lecture. No fragments are shown in
    // that case.
    if (extras == null) {
      return
    }
    // The "background" source marks the container as started from background playback. The same
    // string is checked in onNewIntent.
    lectureContainerFragment = LectureContainerFragment.newInstance(
        extras.courseId,
        extras.lectureId,
        extras.source == "background"
    )

    showFragment(lectureContainerFragment!!, R.id.lecture_container)

    val courseInfoFragment = CourseInfoFragment.newInstance(
        extras.lectureId,
        extras.courseId,
        extras.courseTitle
    )
    showFragment(courseInfoFragment, R.id.course_info_container)
  }

  /**
   * Adds the fragment only when the container is empty. After recreation the fragment manager has
   * already restored its fragments, so this avoids stacking a duplicate on top. The slide
   * transition length comes from a resource integer.
   */
  fun showFragment(
      fragment: RxFragment<*>,
      containerId: Int
  ) {
    val fragmentManager = supportFragmentManager
    if (fragmentManager.findFragmentById(containerId) == null) {
      val resources = resources
      val slide = Slide(Gravity.LEFT)
      slide.duration =
          resources.getInteger(R.integer.fragment_transition_animation_delay).toLong()
      fragment.reenterTransition = slide
      fragment.exitTransition = slide
      fragment.sharedElementEnterTransition = ChangeBounds()

      val transaction = fragmentManager.beginTransaction()
      transaction.replace(containerId, fragment, fragment::class.java.simpleName)
      transaction.commit()
    }
  }

  /**
   * True only when a cast lecture exists and its course is stored with isUserSubscribed set. A
   * missing course counts as false. The course is loaded synchronously on the calling thread.
   */
  val isCurrentCourseSubscribed: Boolean
    get() {
      val currentLecture = castManager.currentLecture ?: return false
      return courseModel.loadByIdSync(currentLecture.courseId)
          ?.isUserSubscribed == true
    }

  /**
   * Besides building extras, this updates the activity's courseId as a side effect, so later calls
   * such as refreshProgress use the cast course. The source is null, and the title is read
   * synchronously from the lecture's course.
   */
  fun buildExtrasFromLecture(lecture: Lecture?): CourseTakingExtras? {
    return lecture?.let { lecture1 ->
      courseId = lecture1.courseId
      CourseTakingExtras(
          null,
          lecture1.courseId,
          lecture1.uniqueId,
          lecture1.getCourseSync()?.title
      )
    }
  }

  final override fun closeNotes() {
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
  }

  final override fun showNotes() {
    showNotesSheet(showCurrentLectureNotes = true, openNotes = true)
  }

  final override fun showNotesPanel(showCurrentLectureNotes: Boolean) {
    showNotesSheet(showCurrentLectureNotes, openNotes = true)
  }

  /**
   * The scrim and the notes button are always shown or hidden together, tracking whether the sheet
   * is hidden.
   */
  fun setControlsVisibility(visibility: Int){
    binding.scrim.visibility = visibility
    binding.notesFab.visibility = visibility
  }

  final override fun openAboutLecture(lectureId: LectureUniqueId) {
    // As the More tab's rows do, the lecture is paused before the app opens its own screen, so leaving for it does not
    // enter picture-in-picture (onUserLeaveHint).
    lectureMediaManager.pause(false)
    startActivity(AboutLectureActivity.getStartIntent(this, lectureId))
  }

  final override fun onBackPressed() {
    // A certificate_root fragment means the certificate overlay is covering the video, so back
    // should dismiss it instead of leaving.
    val shouldEnlargeVideo = supportFragmentManager.findFragmentById(R.id.certificate_root) != null
    // Back first closes an open notes sheet. Next it removes the certificate overlay, running the
    // removal at once so a quick second back sees the updated state. Only then does the default
    // back run.
    if (binding.notesFragmentContainer.childCount > 0 && behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
      behavior.state = BottomSheetBehavior.STATE_HIDDEN
    } else if (shouldEnlargeVideo) {
      val fragmentManager = supportFragmentManager
      val transaction = fragmentManager.beginTransaction()
      val certificateFragment = fragmentManager.findFragmentById(R.id.certificate_root)

      if (certificateFragment != null) {
        transaction.remove(certificateFragment)
      }
      transaction.commit()
      fragmentManager.executePendingTransactions()
    } else {
      super.onBackPressed()
    }
  }

  /**
   * Sizes the lecture and course-info containers. On a tablet with the orientation lock set, the
   * video fills the screen. A tablet in landscape splits the width. A tablet in portrait stacks
   * the two. A phone in landscape goes full screen unless casting. A phone in portrait restores
   * the 16:9 video above the info. The lecture container is told to refresh afterwards.
   */
  fun updateLayoutForOrientation() {
    val linearLayout = binding.lectureContainer
    val linearLayoutParams = linearLayout.layoutParams as LinearLayout.LayoutParams
    val supportActionBar: ActionBar = getSupportActionBar()
    val rotation = Device.orientation
    supportActionBar.setDisplayHomeAsUpEnabled(true)
    // The display width in pixels drives every computed size below.
    val display = windowManager.defaultDisplay
    val point = Point()
    display.getSize(point)
    if (Device.isTablet()) {
      supportActionBar.setDisplayShowTitleEnabled(true)
      if (ScreenUtils.orientationLocked) {
        binding.courseInfoContainer.visibility = View.GONE
        linearLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        linearLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
        supportActionBar.setDisplayHomeAsUpEnabled(false)
        // Leaving here skips refreshLayout on the lecture container for the locked full-video
        // layout.
        return
      } else {
        val linearLayout2 = binding.courseInfoContainer
        val linearLayout2Params = linearLayout2.layoutParams as LinearLayout.LayoutParams
        binding.courseInfoContainer.visibility = View.VISIBLE
        if (rotation == Configuration.ORIENTATION_LANDSCAPE) {
          binding.contentContainer.orientation = LinearLayout.HORIZONTAL
          // SPLIT_RATIO is about 1.581. For a 2560 px wide display the video gets 2560 / 1.581 ≈
          // 1619 px and the info pane gets 2560 − 1619.07, which truncates to 940 px.
          val relativeWidth = point.x / SPLIT_RATIO
          linearLayoutParams.width = relativeWidth.toInt()
          linearLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT

          linearLayout2Params.width = (point.x - relativeWidth).toInt()
          linearLayout2Params.height = LinearLayout.LayoutParams.MATCH_PARENT
        } else {
          binding.contentContainer.orientation = LinearLayout.VERTICAL
          // 0.5625 is 9/16, so the video keeps 16:9 at full width. For example, 1600 px wide gives
          // a 900 px tall video.
          linearLayoutParams.height = (point.x * 0.5625).toInt()
          linearLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT

          linearLayout2Params.height = LinearLayout.LayoutParams.WRAP_CONTENT
          linearLayout2Params.width = LinearLayout.LayoutParams.MATCH_PARENT
        }
      }
    } else {
      if (rotation == Configuration.ORIENTATION_LANDSCAPE) {
        // While casting, the phone landscape branch leaves the layout as it was. The video is on
        // the remote device, and onSessionConnected locks phones to portrait anyway.
        if (!castManager.isConnected) {
          window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
          binding.coordinatorLayout.fitsSystemWindows = false
          binding.courseInfoContainer.visibility = View.GONE
          linearLayoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
          supportActionBar.setDisplayHomeAsUpEnabled(false)
          supportActionBar.setDisplayShowTitleEnabled(true)
        }
      } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        binding.coordinatorLayout.fitsSystemWindows = true

        // For example, a 1080 px wide phone gives 1080 × 0.5625 = 607.5, which truncates to a 607
        // px video height.
        val vidHeight = point.x * 0.5625
        binding.courseInfoContainer.visibility = View.VISIBLE
        linearLayoutParams.height = vidHeight.toInt()
        supportActionBar.setDisplayShowTitleEnabled(false)
      }
    }

    if (lectureContainerFragment != null) {
      lectureContainerFragment!!.refreshLayout()
    }
  }

  final override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // In picture-in-picture only the video may show, so the info pane is hidden, the window goes
    // full screen, and both the root and lecture containers fill the small window.
    if (isInPictureInPictureMode) {
      // entering picture-in-picture to video only layout
      val linearLayout = binding.lectureContainer
      val layoutParams = linearLayout.layoutParams as LinearLayout.LayoutParams
      val rootConstraintLayout = binding.contentContainer
      val rootLayoutParams = rootConstraintLayout.layoutParams as ConstraintLayout.LayoutParams
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      binding.coordinatorLayout.fitsSystemWindows = false
      binding.courseInfoContainer.visibility = View.GONE
      rootLayoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
      layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
      layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
      getSupportActionBar().setDisplayHomeAsUpEnabled(false)
    } else {
      updateLayoutForOrientation()
    }

    // On phones each configuration change flips the global lock and hides the notes sheet. The
    // flip pairs with ScreenUtils.applyOrientation from the full-screen event.
    if (!Device.isTablet()) {
      ScreenUtils.orientationLocked = !ScreenUtils.orientationLocked
      behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The id is read before super.onCreate so the field holds the intent's course as soon as
    // base-class setup runs.
    courseId = intent.getLongExtra("courseId", -1)
    super.onCreate(savedInstanceState)

    // On recreation for the same course the lecture id is dropped (null, later INVALID). The
    // coordinator keeps its own current lecture, and the intent's original lecture would be stale.
    val lectureId: LectureUniqueId? = if (savedInstanceState != null) {
      // the activity is being rebuilt for the same course, so no lecture id is supplied
      val course = courseTakingContext.course.value
      if (course?.id == courseId) {
        null
      } else {
        intent.getParcelableExtra("lectureId")
      }
    } else {
      intent.getParcelableExtra("lectureId")
    }
    // Each lecture id the worker reports as completed is pushed into lectureProcessor. The
    // subscription is set up before the early-finish checks, so onDestroy can always dispose it.
    markCompleteDisposable = MarkLectureCompleteWorker.completedLectures
        .doOnNext { courseTakingDataManager.lectureProcessor.onNext(it!!) } // store the lecture that was marked complete
        .observableIoToMain()
        .subscribe() as LambdaObserver<*>

    // get the information for this course from either the extras or the media manager
    extras = CourseTakingExtras(
        intent.getStringExtra("source"),
        courseId,
        lectureId ?: LectureUniqueId.INVALID,
        intent.getStringExtra("courseTitle")
    )

    // With no course id, the screen can only resume a cast lecture whose course the user is
    // subscribed to. Otherwise it closes.
    if (courseId == -1L) {
      if (!isCurrentCourseSubscribed) {
        finish()
        return
      } else {
        extras = buildExtrasFromLecture(castManager.currentLecture)
      }
    }

    // Catches a cast-built course id of -1 as well as any remaining invalid id.
    if (extras != null && extras!!.courseId == -1L) {
      finish() // invalid course id. closing.
      return
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_course_taking)
    val bottomSheet = binding.notesFragmentContainer
    behavior = BottomSheetBehavior.from(bottomSheet)
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
    // The cast mini controller stub is inflated only when Google Play services are available. An
    // inflate failure is logged and the screen goes on without the controller.
    val castLayout = findViewById<ViewStub>(R.id.cast_mini_controller)
    if (checkGooglePlayServices()) {
      try {
        castLayout!!.inflate()
      } catch (e: InflateException) {
        Timber.e(e)
      }
    }

    // record that this course has been visited
    courseVisitor.markVisited(courseId)
    // The flow is skipped when the screen is rebuilt from saved state and the context already
    // holds this course and either no lecture was requested or the requested one is current.
    // Restarting would reset the learner's position.
    extras?.let { intentExtras ->
      val viewModelAlreadyBuilt = savedInstanceState != null &&
          courseTakingContext.course.value?.id == courseId &&
          (intentExtras.lectureId == LectureUniqueId.INVALID
              || courseTakingContext.currentLecture.value?.uniqueId == intentExtras.lectureId)
      if (!viewModelAlreadyBuilt) {
        // This might be the first time opening this course in this activity, so (re)start a new flow.
        courseTakingCoordinator.start(courseId, intentExtras.lectureId, curriculumRequester)

        // The observer removes itself after the first lecture change on which the curriculum
        // reports completed, so onCertificateAvailable runs once per flow start.
        courseTakingContext.lectureLiveData.observe(this@CourseTakingActivity, object : androidx.lifecycle.Observer<Lecture?> {
          override fun onChanged(value: Lecture?) {
            // The certificate is offered once, when the course is complete.
            if (courseTakingContext.curriculum.value?.isCompleted() == true) {
              onCertificateAvailable()
              courseTakingContext.lectureLiveData.removeObserver(this)
            }
          }
        })
      }
    }

    // only record course accessed if it wasn't a rebuild
    if (savedInstanceState == null) {
      // Enqueued only on a first creation, so rotation and other recreations are not counted as
      // new accesses.
      CourseAccessedWorker.buildThenEnqueue(courseId)
    }

    showLectureFragments(extras)
    castManager.connect(this)
    // A phone that opens while already casting is locked to portrait, as onSessionConnected does
    // for later connections.
    if (castManager.isConnected && !Device.isTablet()) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    courseTakingUiEvents.events.observe(this@CourseTakingActivity) { event ->
      when (event) {
        is OpenNotesBottomMenu -> {
          if (event.createNote) {
            // Creating a note opens the sheet hidden, so only the editor dialog shows. The dialog
            // is prefilled with the playback position formatted as a duration.
            showNotesSheet(showCurrentLectureNotes = false, openNotes = false)
            // open the note editor at the current playback time
            val fragNotes = supportFragmentManager.findFragmentById(R.id.notes_fragment_container)
            if (fragNotes is NotesFragment) {
              val currentTime = DateUtil.formatDuration(lectureMediaManager.getCurrentPosition().toIntMillis())
              fragNotes.showCreateNoteDialog(currentTime)
            }
          } else {
            // Here showNote is the current-lecture filter flag passed on to showNotesSheet.
            val filter = event.showNote
            showNotesSheet(filter, openNotes = true)
          }
        }
        is FullScreenClick -> if (Device.isTablet()) updateLayoutForOrientation() else ScreenUtils.applyOrientation(
            Device.orientation,
            this@CourseTakingActivity
        )
        is ConfirmDeleteDownloadsClicked -> {
          // Quantity 1 picks the singular plural form and fills the count argument with 1.
          val text = resources.getQuantityString(R.plurals.remove_download_arg, 1, 1)
          Alerts.showSnackbar(binding.coordinatorLayout, text)
        }
      }
      // Runs after every event, including a null one, resetting the up button's accessibility
      // description to the mini-player wording.
      getSupportActionBar().setHomeActionContentDescription(R.string.navigate_up_mini_player_description)
    }
  }

  final override fun onStart() {
    super.onStart()
    EventTracker.trackPage(PageKeys.CourseTaking)
    // The layout is recomputed on each start because orientation or cast state may have changed
    // while stopped.
    updateLayoutForOrientation()
    exoplayerEventsSubscriber = lectureMediaManager.getEvents()
        .flowableIoToMain()
        .subscribe { event ->
          if (event is ExoplayerEvent.ExoplayerSubtitleDownloadEvent) {
            Alerts.showSnackbar(
                binding.coordinatorLayout,
                getString(R.string.captions_downloading)
            )
          }

          if (event is ExoplayerEvent.ExoplayerLicenseErrorEvent) {
            if (event.isOffline) {
              Alerts.showAlertDialogWithDefaults(
                  this,
                  R.string.warning,
                  R.string.online_drm_license_load_error_title,
                  R.string.ok,
                  null,
                  0
              )
            } else {
              val message = getString(R.string.offline_drm_license_load_error_message)
              val alertDialogBuilder = AlertDialog.Builder(this)
              alertDialogBuilder.setTitle(R.string.offline_drm_license_load_error_title)
              alertDialogBuilder.setMessage(message)
              alertDialogBuilder.setPositiveButton(R.string.ok, null)
              alertDialogBuilder.show()
            }
          }
        } as LambdaSubscriber<*>
  }

  final override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    val source = intent.getStringExtra("source")
    // This local shadows the courseId field. The field is the course currently on screen, and this
    // value is the one in the new intent (-1 if absent).
    val courseId: Long? = intent.getLongExtra("courseId", -1)

    // A "background" relaunch marks the lecture container and, when it exists, its view model as
    // backgrounded. Any other source clears the flag.
    lectureContainerFragment?.let {
      val isBackgrounded = source == "background"
      it.isBackgrounded = isBackgrounded
      if (it.isViewModelAvailable) {
        (it.viewModel as LectureContainerViewModel).isBackgrounded = isBackgrounded
      }
    }

    if (source != "background") {
      var isConsumed = false
      if (lectureMediaManager.getPlayback() != null) {
        // If something is playing and the new intent names a different course, this task is closed
        // and a fresh screen is started for that course with no lecture. If it names the same
        // course, the intent needs no further handling.
        if (this.courseId != courseId) {
          if (source != null && courseId != null) {
            //user is playing a different course now.
            finishAndRemoveTask()
            val course = courseModel.loadByIdSync(courseId)
            if (course != null) {
              start(this, source, course, LectureUniqueId.INVALID)
            }
            isConsumed = true
          }
        } else {
          //user is playing the current course.
          isConsumed = true
        }
      }
      if (isConsumed) {
        return
      }

      // With no playback, the cast lecture decides: the screen closes when its course is not
      // subscribed, and otherwise shows it.
      if (!isCurrentCourseSubscribed) {
        finish()
      } else {
        val newExtras = buildExtrasFromLecture(castManager.currentLecture)
        if (newExtras != null) {
          showLectureFragments(newExtras)
        }
      }
    }
  }

  final override fun onDestroy() {
    castManager.removeEventListener(this)
    // Clearing the events LiveData drops the last posted event, so an observer attached later does
    // not replay it.
    markCompleteDisposable.dispose()
    courseTakingUiEvents.events.postValue(null)
    super.onDestroy()
  }

  /**
   * Handles the up button by finishing the activity.
   */
  final override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      // The global orientation lock is cleared and OnBackButtonPressed is posted before finishing,
      // so observers learn of the up navigation.
      ScreenUtils.orientationLocked = false
      courseTakingUiEvents.events.postValue(OnBackButtonPressed)
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  /** A video still playing when the user leaves the screen (the app pauses it before opening its own) goes on in a picture-in-picture window. */
  final override fun onUserLeaveHint() {
    super.onUserLeaveHint()
    // Only a video-lecture child of the lecture container can enter picture-in-picture. The first
    // such fragment found is used, and nothing happens if there is none.
    if (lectureMediaManager.isPlaying()) {
      lectureContainerFragment?.childFragmentManager?.fragments
        ?.firstNotNullOfOrNull { it as? AbstractVideoLectureFragment<*> }?.enterPictureInPicture()
    }
  }

  final override fun onStop() {
    // Local playback is stopped whenever the screen stops.
    if (lectureMediaManager.getPlayback() != null) {
      lectureMediaManager.stop()
    }
    super.onStop()

    lectureContainerFragment?.let {
      // Backgrounded is set only when not casting, since a cast session keeps playing on the
      // remote device.
      val isBackgrounded = !castManager.isConnected
      it.isBackgrounded = isBackgrounded
      if (it.isViewModelAvailable) {
        (it.viewModel as LectureContainerViewModel).isBackgrounded = isBackgrounded
      }
    }

    if (exoplayerEventsSubscriber != null) {
      exoplayerEventsSubscriber!!.cancel()
    }
  }

  /**
   * Casting locks phones to portrait. onLectureStopped releases the lock.
   */
  final override fun onSessionConnected() {
    if (!Device.isTablet()) {
      // lock in portrait orientation
      this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
  }

  final override fun onNetworkStateChanged(networkState: NetworkState) {
    if (networkState is NetworkState.CONNECTED) {
      // Reconnection refreshes progress for the current course, which may have been changed by
      // buildExtrasFromLecture.
      courseTakingCoordinator.refreshProgress(courseId)
    }
  }

  final override fun openStudentLecture(courseId: Long, lectureId: LectureUniqueId) {
    // Playback is paused before opening the discussion, for the same reason as the other screens
    // this activity opens.
    lectureMediaManager.pause(false)
    (studentModuleLegacyInterface as StudentModuleLegacyInterfaceImpl).openDiscussion(
        this,
        courseId,
        lectureId.lectureId
    )
  }

  final override fun onLectureStopped(lectureCompositeId: LectureCompositeId?) {
    if (!Device.isTablet()) {
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
  }

  /**
   * Always hides the sheet and attaches a fresh callback first. The first call creates the
   * NotesFragment with the requested filter and opens it after layout. Later calls update the
   * existing fragment's filter, refresh it when needed, and log the chosen filter. openNotes picks
   * between collapsed and hidden.
   */
  fun showNotesSheet(showCurrentLectureNotes: Boolean, openNotes: Boolean) {
    behavior.state = BottomSheetBehavior.STATE_HIDDEN
    notesSheetCallback?.let { behavior.removeBottomSheetCallback(it) }
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
          override fun onStateChanged(view: View, state: Int) {
            if (state == BottomSheetBehavior.STATE_HIDDEN) {
              this@CourseTakingActivity.setControlsVisibility(View.GONE)
            } else {
              this@CourseTakingActivity.setControlsVisibility(View.VISIBLE)
            }
          }

          override fun onSlide(
              view: View,
              slideOffset: Float
          ) {
            // Between hidden and collapsed the offset runs from -1 to 0, so the scrim fades from
            // transparent (-1 + 1 = 0) to opaque (0 + 1 = 1).
            this@CourseTakingActivity.binding.scrim.alpha = slideOffset + 1
            // The notes button is gone below -0.8 and fully shown above -0.7. In between, alpha =
            // (|s| − 0.8) / −0.1, so s = -0.75 gives 0.5, s = -0.8 gives 0, and s = -0.7 gives 1.
            if (slideOffset < -.8f) {
              this@CourseTakingActivity.binding.notesFab.visibility = View.GONE
            } else if (slideOffset < -.7f) {
              // a magic number to make the bottom sheet button fade as it's expanding
              this@CourseTakingActivity.binding.notesFab.alpha =
                  (abs(slideOffset) - abs(-.8f)) / -.1f
              this@CourseTakingActivity.binding.notesFab.visibility = View.VISIBLE
            } else {
              this@CourseTakingActivity.binding.notesFab.alpha = 1f
              this@CourseTakingActivity.binding.notesFab.visibility = View.VISIBLE
            }
          }
        }.also { notesSheetCallback = it })
    val visibility = if (openNotes) View.VISIBLE else View.GONE
    binding.notesFragmentContainer.visibility = visibility
    setControlsVisibility(visibility)

    val notesFragmentContainer = binding.notesFragmentContainer
    if (notesFragmentContainer.childCount == 0) {
      // Set peek height to where the bottom of video view is
      behavior.peekHeight = binding.courseInfoContainer.height

      // Set click listeners to give it scrim-like behavior
      binding.scrim.setOnClickListener {
        behavior.state =
            BottomSheetBehavior.STATE_HIDDEN
      }

      // create the NotesFragment
      val fragmentTransaction = supportFragmentManager.beginTransaction()
      val fragment = NotesFragment.newInstance()

      val arguments = Bundle()
      arguments.putBoolean("show_lecture_notes", showCurrentLectureNotes)
      arguments.putBoolean("is_in_bottom_sheet", false)
      fragment.arguments = arguments
      fragmentTransaction.replace(R.id.notes_fragment_container, fragment, null as String?)
      fragmentTransaction.commit()
      // Running the transaction at once makes the fragment findable by id immediately, which the
      // note-creation path relies on.
      supportFragmentManager.executePendingTransactions()

      // The state change is posted so it applies after the container with its new fragment has
      // been laid out.
      notesFragmentContainer.post {
        behavior.state =
            if (openNotes) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HIDDEN
      }
    } else {
      val fragment =
          supportFragmentManager.findFragmentById(R.id.notes_fragment_container)
      if (fragment is NotesFragment) {
        val notesViewModel = fragment.viewModel
        var refresh = false
        if (showCurrentLectureNotes && !notesViewModel.hasLectureFilter) {
          refresh = true
        }
        val currentLecture = notesViewModel.courseTakingContext.currentLecture.value
        val newLectureId = currentLecture?.id
        // A refresh happens when switching to the current-lecture filter, or when a lecture filter
        // is active but the current lecture changed. Either way the filter is pinned to the
        // current lecture's id, which may be null.
        if (refresh || notesViewModel.hasLectureFilter && !(newLectureId == notesViewModel.lectureId)) {
          notesViewModel.hasLectureFilter = true
          notesViewModel.lectureId = newLectureId
          notesViewModel.emit(RefreshNotesEvent)
        }
        val filter = if (showCurrentLectureNotes) CourseTakingNoteFilterEvent.Filter.CURRENT_LECTURE
            else CourseTakingNoteFilterEvent.Filter.ALL_LECTURES
        EventTracker.track(
            CourseTakingNoteFilterEvent.create(filter, notesViewModel.courseId)
        )
        if ((fragment.viewModel as NotesViewModel).hasLectureFilter) {
          // Spinner position 1 is the lecture-filtered choice, kept in step with the view model's
          // filter.
          fragment.lectureSortSpinner?.setSelection(1)
        }
      }
      behavior.state =
          if (openNotes) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HIDDEN
    }
  }

  /** Shows the certificate fragment. */
  fun showCertificateFragment() {
    // One certificate at a time: the live data that offers it fires on every lecture change.
    if (supportFragmentManager.findFragmentById(R.id.certificate_root) != null) return
    // add rather than replace lays the certificate over whatever certificate_root holds. The tag
    // names the fragment for lookups.
    val transaction = supportFragmentManager.beginTransaction()
    transaction.add(
        R.id.certificate_root,
        CertificateFragment.newInstance(),
        "CertificateFragment"
    )
    transaction.commit()
  }

  final override fun showCertificateImage(
      imgUrl: String?,
      contentDescription: String?
  ) {
    // A null URL still commits an empty transaction and adds no fragment. The fade animations
    // apply only when the image is added, and the content description is optional.
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    imgUrl?.let {
      val fragment = CertificateImageFragment.newInstance()
      val bundle = Bundle()
      bundle.putString("img_url", imgUrl)
      if (null != contentDescription) {
        bundle.putString(
            "content_description",
            contentDescription
        )
      }
      fragment.arguments = bundle
      transaction.setCustomAnimations(
          android.R.animator.fade_in,
          android.R.animator.fade_out,
          0,
          0
      )
      transaction.add(
          R.id.certificate_root,
          fragment,
          "CertificateImageFragment"
      )
    }
    transaction.commit()
    // The image fragment is attached at once, so back handling finds it by id right away.
    fragmentManager.executePendingTransactions()
  }

  /** The More tab's Certificate row, once the course's lectures are complete. */
  final override fun showCertificate() = showCertificateFragment()

  final override fun onCertificateAvailable() {
    // show fragment for web view
    showCertificateFragment()
  }

  final override fun getParentActivityIntent(): Intent? {
    // Both parent-intent overrides send up-navigation to the main screen, whatever activity opened
    // this one.
    return appNavigator.mainIntent(this)
  }

  final override fun getSupportParentActivityIntent(): Intent? {
    return appNavigator.mainIntent(this)
  }

  /**
   * Serializable launch data. lectureId is INVALID when no lecture was requested, and source is
   * null when the extras were built from a cast lecture.
   */
  class CourseTakingExtras(
      val source: String?,
      val courseId: Long,
      val lectureId: LectureUniqueId,
      val courseTitle: String?
  ) : Serializable

  companion object {

    @JvmField
    val SPLIT_RATIO = sqrt(5.0) / sqrt(2.0)

    @JvmStatic
    fun start(
        context: Context,
        source: String,
        course: Course,
        lectureId: LectureUniqueId
    ) {
      // The extra keys written here are the ones onCreate and onNewIntent read. The lecture id
      // travels as a Parcelable, matching getParcelableExtra in onCreate.
      val intent = Intent(context, CourseTakingActivity::class.java)
      intent.putExtra("source", source)
      intent.putExtra("courseId", course.id)
      intent.putExtra("courseTitle", course.title)
      intent.putExtra("lectureId", lectureId as Parcelable)
      context.startActivity(intent, null)
    }
  }
}
