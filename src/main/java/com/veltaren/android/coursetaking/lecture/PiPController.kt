/*
 * Builds the action buttons of the picture-in-picture window and routes their presses back to the
 * video controls. updatePipActions makes three broadcasts on the "media_control" action, each with
 * a control_type extra. It sets them on a builder kept between calls and applies it to the
 * activity reached from the context. registerPipReceiver installs a PiPReceiver for those
 * broadcasts, which may call updatePipActions again to swap pause and play. unregisterPipReceiver
 * and closePip remove it, and isPipEnabled records whether one is registered.
 */
package com.veltaren.android.coursetaking.lecture

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.graphics.drawable.Icon
import com.veltaren.android.core.extensions.getActivity
import com.veltaren.android.navigation.AppNavigator
import com.veltaren.android.player.exoplayer.VideoControllerView
import com.veltaren.android.ufg.R
import com.veltaren.android.videonew.VideoPlayerDelegator
import com.veltaren.android.videoshared.LectureMediaManager
import javax.inject.Inject

class PiPController @Inject constructor(
    private val appNavigator: AppNavigator,
    private val lectureMediaManager: LectureMediaManager,
    private val videoPlayerDelegator: VideoPlayerDelegator
) {

    /**
     * Created on the first updatePipActions and reused afterwards, so later calls only replace its
     * actions.
     */
    var paramsBuilder: PictureInPictureParams.Builder? = null
    /**
     * Set by registerPipReceiver and cleared by unregisterPipReceiver, so it is true exactly while
     * pipReceiver is held.
     */
    var isPipEnabled = false
    var pipReceiver: PiPReceiver? = null

    // Control types: 1 rewind, 2 fast forward, 3 pause, 4 play.
    fun updatePipActions(context: Context, isPlaying: Boolean) {
        val actions = mutableListOf<RemoteAction>()
        if (paramsBuilder == null) paramsBuilder = PictureInPictureParams.Builder()
        // Each action uses its control type as the request code. The codes must differ because
        // PendingIntent matching ignores extras, and intents that differ only in control_type
        // would otherwise resolve to one PendingIntent.
        val rewindIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            1,
            Intent("media_control").putExtra(
                "control_type",
                1
            ),
            PendingIntent.FLAG_IMMUTABLE
        )
        val rewindIcon = Icon.createWithResource(context, R.drawable.ic_rewind_24)
        actions.add(
            RemoteAction(
                rewindIcon,
                context.getString(R.string.exo_controls_rewind_description),
                context.getString(R.string.exo_controls_rewind_description),
                rewindIntent
            )
        )
        // Only one of pause or play is added, pause while playing and play otherwise, so the
        // window shows rewind, then pause or play, then fast forward.
        if (isPlaying) {
            val pauseIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                3,
                Intent("media_control").putExtra(
                    "control_type",
                    3
                ),
                PendingIntent.FLAG_IMMUTABLE
            )
            val pauseIcon =
                Icon.createWithResource(context, R.drawable.modern_ic_pause)
            actions.add(
                RemoteAction(
                    pauseIcon,
                    context.getString(R.string.pause),
                    context.getString(R.string.pause),
                    pauseIntent
                )
            )
        } else {
            val playIntent: PendingIntent = PendingIntent.getBroadcast(
                context,
                4,
                Intent("media_control").putExtra(
                    "control_type",
                    4
                ),
                PendingIntent.FLAG_IMMUTABLE
            )
            val playIcon = Icon.createWithResource(context, R.drawable.modern_ic_play)
            actions.add(
                RemoteAction(
                    playIcon,
                    context.getString(R.string.play),
                    context.getString(R.string.play),
                    playIntent
                )
            )
        }
        val fastForwardIntent: PendingIntent = PendingIntent.getBroadcast(
            context,
            2,
            Intent("media_control").putExtra(
                "control_type",
                2
            ),
            PendingIntent.FLAG_IMMUTABLE
        )
        val fastForwardIcon =
            Icon.createWithResource(context, R.drawable.ic_forward_24)
        actions.add(
            RemoteAction(
                fastForwardIcon,
                context.getString(R.string.exo_controls_fastforward_description),
                context.getString(R.string.exo_controls_fastforward_description),
                fastForwardIntent
            )
        )
        // The !! holds because the builder was created at the top of this call if it was missing.
        paramsBuilder!!.setActions(actions)
        context.getActivity()
            .setPictureInPictureParams(paramsBuilder!!.build())
    }

    /**
     * Listens for the picture-in-picture window's actions while the window is shown. A preview
     * plays full screen, so its actions are not rebuilt after each press.
     */
    fun registerPipReceiver(activity: Activity, videoControllerView: VideoControllerView, isPreview: Boolean) {
        // Dropping any earlier receiver first means repeated calls never leave two receivers
        // handling one press.
        unregisterPipReceiver(activity)
        // isPreview becomes the receiver's isFullscreen flag, which stops it from rebuilding the
        // actions after pause or play.
        val receiver = PiPReceiver(this, videoControllerView, isPreview)
        // The actions' broadcasts come from this app only.
        ContextCompat.registerReceiver(activity, receiver, IntentFilter("media_control"), ContextCompat.RECEIVER_NOT_EXPORTED)
        pipReceiver = receiver
        isPipEnabled = true
    }

    fun unregisterPipReceiver(activity: Activity) {
        // With no receiver held, this only resets the fields, so a second call does not unregister
        // again.
        pipReceiver?.let { activity.unregisterReceiver(it) }
        pipReceiver = null
        isPipEnabled = false
    }

    /** Leaves picture-in-picture: its actions stop and a window still in that mode is closed. */
    fun closePip(activity: Activity) {
        unregisterPipReceiver(activity)
        // finish runs only while still in picture-in-picture mode; otherwise the activity stays
        // open with its actions disconnected.
        if (activity.isInPictureInPictureMode) activity.finish()
    }

    companion object {
        /**
         * Read when a broadcast has no control_type; since it matches none of 1 to 4, the receiver
         * does nothing.
         */
        const val DEFAULT_CONTROL_TYPE = 0
    }
}
