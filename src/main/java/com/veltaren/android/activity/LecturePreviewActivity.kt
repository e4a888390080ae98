/*
 * Plays a single lecture preview. The intent carries the lecture id and asset type, onCreate picks
 * a video or mashup lecture fragment, onResume puts that fragment in the container and starts
 * playback, and onPause pauses it. Between onStart and onStop it listens to lectureMediaManager
 * events, rewinding and pausing when playback completes and showing an alert on a DRM license
 * error. Full-screen clicks posted to courseTakingUiEvents change the screen orientation, and
 * onDestroy clears the orientation lock.
 */
package com.veltaren.android.activity

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.veltaren.android.commonui.core.util.Alerts
import com.veltaren.android.commonui.util.Device
import com.veltaren.android.core.rx.RxSchedulers
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.coursetaking.CourseTakingUiEvents
import com.veltaren.android.coursetaking.FullScreenClick
import com.veltaren.android.coursetaking.OnBackButtonPressed
import com.veltaren.android.coursetaking.lecture.AbstractVideoLectureFragment
import com.veltaren.android.coursetaking.lecture.VideoLectureFragment
import com.veltaren.android.coursetaking.lecture.VideoMashupLectureFragment
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.model.getLectureCompositeId
import com.veltaren.android.data.model.putLectureCompositeId
import com.veltaren.android.data.model.asset.AssetType
import com.veltaren.android.player.PlaysVideo
import com.veltaren.android.ufg.R
import com.veltaren.android.user.core.activity.UserBoundActivity
import com.veltaren.android.util.ScreenUtils
import com.veltaren.android.util.coursetaking.LectureToolbarDelegate
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.PlaybackState
import com.veltaren.android.videoshared.event.ExoplayerEvent
import com.veltaren.eventtracking.EventTracker
import com.veltaren.eventtracking.PageKeys
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlin.time.Duration
import timber.log.Timber

/**
 * The activity to see lecture preview
 */

class LecturePreviewActivity : UserBoundActivity(), PlaysVideo {

    companion object {

        /**
         * Create an intent for this activity.
         */
        fun createIntent(context: Context, id: LectureCompositeId, type: AssetType): Intent {
            // Builds the extras that onCreate reads back: the composite id through
            // putLectureCompositeId, and the asset type as its enum name, which onCreate parses
            // with AssetType.valueOf.
            return Intent(context, LecturePreviewActivity::class.java).apply {
                putLectureCompositeId(id)
                putExtra("assetType", type.name)
            }
        }
    }

    @Inject
    lateinit var lectureMediaManager: LectureMediaManager
    @Inject
    lateinit var toolbarDelegate: LectureToolbarDelegate
    @Inject
    lateinit var courseTakingUiEvents: CourseTakingUiEvents
    lateinit var lectureCompositeId: LectureCompositeId
    private lateinit var videoFragment: AbstractVideoLectureFragment<*>
    private lateinit var rootView: View

    /**
     * Holds the media event subscription made in onStart, so events are handled only while the
     * activity is started.
     */
    private var subscriber: Disposable? = null

    /**
     * Reports "not playing" to PlaysVideo callers whatever lectureMediaManager's state is.
     */
    override fun isPlaying(): Boolean = false

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, this stops any playback still running and posts
        // OnBackButtonPressed for other observers of courseTakingUiEvents.
        if (lectureMediaManager.isPlaying()) {
            lectureMediaManager.stop()
        }
        courseTakingUiEvents.events.postValue(OnBackButtonPressed)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        // Only for phones in portrait
        if (!Device.isTablet() && isPortrait) {
            // Phones in portrait get a root view that fits system windows, with the system bars
            // shown again. If the decor view has no insets controller, only fitsSystemWindows is
            // applied.
            with(rootView) {
                fitsSystemWindows =
                    true
                val controller = ViewCompat.getWindowInsetsController(window.decorView) ?: return
                controller.show(WindowInsetsCompat.Type.systemBars())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate, so the id is already set while the base class creates the
        // activity.
        lectureCompositeId = intent.getLectureCompositeId()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lecture_preview)
        rootView = findViewById<View>(R.id.lecture_preview)!! // Must be called after setContentView(int)
        setupToolbar(true, true, true)
        toolbarDelegate.setupToolbar(toolbar)

        // Video builds a VideoLectureFragment from an empty string and the lecture id, and Mashup
        // builds a VideoMashupLectureFragment. Any other type is logged and closes the activity.
        when (AssetType.valueOf(intent.getStringExtra("assetType") ?: "")) {
            is AssetType.Video -> {
                videoFragment = VideoLectureFragment.newInstance(
                    "",
                    lectureCompositeId.lectureId,
                    true, false
                )
            }
            is AssetType.Mashup -> {
                videoFragment = VideoMashupLectureFragment.newInstance(lectureCompositeId.lectureId, true)
            }
            else -> {
                Timber.e(UnspecifiedException(), "Unsupported preview asset type!")
                finish()
            }
        }
        // The LiveData observation is bound to this activity's lifecycle, and only FullScreenClick
        // is acted on.
        courseTakingUiEvents.events.observe(this) {
            when (it) {
                is FullScreenClick -> ScreenUtils.applyOrientation(Device.orientation, this)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.new_lectures_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared orientation lock in ScreenUtils when the preview is destroyed.
        ScreenUtils.orientationLocked = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button takes the same path as system back, including stopping playback
        // and posting the back event.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Toggles only when the controller's media manager reports playing, so a null media
        // manager leaves playback untouched.
        videoFragment.videoControllerView.apply {
            if (mediaManager?.isPlaying() == true) togglePlayback()
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Runs again after each invalidateOptionsMenu, such as the one in onResume, so menu items
        // are rebound on every resume.
        toolbarDelegate.bindMenuItems(menu, this)
        return true
    }

    override fun onResume() {
        super.onResume()
        invalidateOptionsMenu()
        // The video fragment is replaced into the container on every resume, then playback is
        // toggled on unless the media manager already reports playing.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, videoFragment, null)
            commit()
        }
        videoFragment.videoControllerView.apply {
            if (mediaManager?.isPlaying() != true) togglePlayback()
        }
    }

    override fun onStart() {
        super.onStart()
        EventTracker.trackPage(PageKeys.LectureLandingPage)

        subscriber = lectureMediaManager.getEvents()
            .observeOn(RxSchedulers.uiDefault)
            .subscribeBy(
                onNext = {
                    when (it) {
                        is ExoplayerEvent.LecturePlaybackStateEvent -> {
                            when (it.playbackState) {
                                PlaybackState.COMPLETED -> {
                                    // A finished preview is rewound to zero and paused, so a later
                                    // toggle plays it from the start.
                                    lectureMediaManager.seekTo(Duration.ZERO)
                                    lectureMediaManager.pause(false)
                                }
                                else -> {
                                }
                            }
                        }
                        is ExoplayerEvent.ExoplayerLicenseErrorEvent -> {
                            // A DRM license load failure shows a warning dialog with the license
                            // error text and an OK label, and other event types are ignored.
                            Alerts.showAlertDialogWithDefaults(
                                this,
                                R.string.warning,
                                R.string.online_drm_license_load_error_title,
                                R.string.ok,
                                null,
                                0
                            )
                        }
                        else -> {
                        }
                    }
                }
            )
    }

    override fun onStop() {
        super.onStop()
        // Disposing here pairs with the subscription made in onStart, so a restart does not leave
        // two subscriptions alive.
        subscriber?.dispose()
        subscriber = null
    }
}
