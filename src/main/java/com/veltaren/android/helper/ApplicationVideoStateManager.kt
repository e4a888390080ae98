package com.veltaren.android.helper

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.veltaren.android.SplashActivity
import com.veltaren.android.player.PlaysVideo
import com.veltaren.android.videoshared.LectureMediaManager
import dagger.Lazy
import javax.inject.Inject

/**
 * This class holds the logic for putting the lectureVideoManager into background
 * mode when the application goes to the background and back to foreground mode when it starts.
 * It also takes care of moving to waiting mode whenever an activity
 * resumes and is not PlaysVideo.
 */
class ApplicationVideoStateManager @Inject constructor(private val lectureMediaManager: Lazy<LectureMediaManager>) : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * lectureMediaManager is a Dagger Lazy: the first get() creates the instance, and later calls
     * return the same one.
     */
    override fun onActivityResumed(activity: Activity) {
        // Resuming the splash screen leaves the playback state unchanged.
        if (activity is SplashActivity) return
        //
        // Wait or play the lecture video depending on the state of the current activity.
        //
        if (activity is PlaysVideo) {
            // Play is only called when the activity wants playback and the manager is not already
            // playing, so running playback is not restarted.
            if ((activity as PlaysVideo).isPlaying() && !lectureMediaManager.get().isPlaying()) {
                lectureMediaManager.get().play(false)
            }
        } else {
            // Every other resumed activity puts the manager into waiting mode.
            lectureMediaManager.get().stopVideoMode()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * BACKGROUND and FOREGROUND follow ON_STOP and ON_START of whatever lifecycle this observer is
     * added to.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        lectureMediaManager.get().setAppState(LectureMediaManager.AppState.BACKGROUND)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {
        lectureMediaManager.get().setAppState(LectureMediaManager.AppState.FOREGROUND)
    }
}
