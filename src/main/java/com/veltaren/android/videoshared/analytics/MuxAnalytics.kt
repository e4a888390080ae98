/*
 * Reports native player sessions to Mux and re-points the same SDK object at new video data when
 * the asset changes. trackView is the entry point: it skips old SDK levels and repeat calls for
 * the last tracked asset, builds player-level data once and caches it, builds video-level data
 * from the lecture on each call that passes those guards, then either creates the SDK object or
 * resets the existing one with a view end, view init and data event. reportError and setVideoView
 * act on that object and do nothing until trackView has created it. State kept across calls is the
 * SDK object, the last asset id and the cached player data.
 */
package com.veltaren.android.videoshared.analytics

import javax.inject.Inject
import javax.inject.Named

import android.content.Context
import android.graphics.Point
import android.text.TextUtils
import android.view.WindowManager
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.mux.android.util.UtilKt
import com.mux.stats.sdk.core.events.data.DataEvent
import com.mux.stats.sdk.core.events.playback.ErrorEvent
import com.mux.stats.sdk.core.events.playback.ViewEndEvent
import com.mux.stats.sdk.core.events.playback.ViewInitEvent
import com.mux.stats.sdk.core.model.CustomerData
import com.mux.stats.sdk.core.model.CustomerPlayerData
import com.mux.stats.sdk.core.model.CustomerVideoData
import com.mux.stats.sdk.core.model.CustomerViewData
import com.mux.stats.sdk.core.model.VideoData
import com.mux.stats.sdk.core.util.MuxLogger
import com.mux.stats.sdk.muxstats.BaseMedia3Binding
import com.mux.stats.sdk.muxstats.ExoPlayerBinding
import com.mux.stats.sdk.muxstats.MuxErrorException
import com.mux.stats.sdk.muxstats.MuxPlayerState
import com.mux.stats.sdk.muxstats.MuxStatsSdkMedia3
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.core.util.UnspecifiedException
import com.veltaren.android.data.util.UserSource
import com.veltaren.android.dynamic.experiments.Experiments
import com.veltaren.android.videoshared.LectureMediaManager
import com.veltaren.android.videoshared.LecturePlayback
import com.veltaren.android.videoshared.player.PlayerMode
import com.veltaren.android.videoshared.player.StreamType
import com.veltaren.android.videoshared.required.VideoConfiguration
import timber.log.Timber

/**
 * Tracks the native player session with Mux, adjusting the association to video content as
 * needed when the current video changes.
 */
class MuxAnalytics @Inject constructor(
    private val context: Context,
    private val userSource: UserSource,
    private val videoConfiguration: VideoConfiguration,
    private val securePreferences: SecurePreferences,
    @Named(MUX_API_KEY) private val muxApiKey: String,
    private val muxStatsProvider: MuxStatsProvider
) {

    /**
     * Null until the first trackView call that passes both guards creates it.
     */
    private var muxSdk: MuxStatsSdkMedia3<*>? = null
    /**
     * Starts at -1 and is written only after the video data is built, so a call that returns early
     * leaves it unchanged.
     */
    private var lastAssetId = -1L
    /**
     * Built once and reused, so the user id, player name and init time taken at the first call
     * stay for this object's lifetime, while the fnm and pauon calls below run on it again at each
     * tracked call.
     */
    private var customerPlayerData: CustomerPlayerData? = null

    fun trackView(
        player: Player,
        playback: LecturePlayback,
        playbackMode: PlayerMode,
        appState: LectureMediaManager.AppState,
        cdnName: String?,
        minSdkVersion: Int = 24
    ) {
        // Below the minimum level, 24 by default, nothing is sent and lastAssetId stays as it was,
        // so a later call on a newer level still reports.
        if (Util.SDK_INT < minSdkVersion) return

        val asset = playback.asset
        // The same asset as the last tracked call returns before any data or SDK work, so no new
        // events are sent for it.
        if (asset.id == lastAssetId) {
            return
        }

        val data = customerPlayerData ?: CustomerPlayerData().apply {
            // Anonymous users get "0"; otherwise the encrypted user id is used and skipped when
            // null.
            val subscriptionId = if (userSource.user.isAnonymous) "0" else userSource.user.encryptedUserId
            subscriptionId?.let { c("uusid", it) }
            // Application key
            muxApiKey?.let { c("ake", it) }
            // Player name
            val playerNameValue = if (com.instabug.chat.annotation.SharedHelpers.usesExperimentalVideoPlayer(Experiments)) {
                playerNameRefactor
            } else playerName
            playerNameValue?.let { c("pnm", it) }

            // Player init time
            System.currentTimeMillis().let { c("piiti", it.toString()) }
            videoConfiguration.getEncryptedOrgUserId()?.let { c("ypyid", it) }
        }.also { customerPlayerData = it }

        val streamType = playback.streamType
        // fnm is set only for DASH streams; the auto-play value after it is read from secure
        // preferences at each call and is true when the preference is unset.
        data
            .takeIf { streamType == StreamType.DASH }
            ?.let { "drm_encrypted_videos" }
            ?.let { data.c("fnm", it) }
        // Whether auto-play is on
        data
            .let { securePreferences.getBoolean("Auto-play next lecture", true) }
            ?.let { data.c("pauon", it.toString()) }

        // Built on each call that passes the guards, so it describes the lecture now being
        // started.
        val customerVideoData = CustomerVideoData().apply {
            val lecture = playback.lecture
            // Video title
            val assetId = lecture.assetId.toString()
            // Title and ID both carry the lecture's assetId as text; vsr below carries the course
            // id.
            c("vtt", assetId)
            // Video ID
            val playbackId = lecture.assetId.toString()
            c("vid", playbackId)
            // Video SR
            val videoSR = lecture.courseId.toString()
            c("vsr", videoSR)
            // Video duration
            var duration = -1L
            // contextInfo is read as colon-separated clock text, and a null or blank value leaves
            // duration at -1. Example: "1:02:03" reversed gives 03, 02, 1, so 3 + 120 + 3600 =
            // 3723 seconds.
            lecture.contextInfo?.takeIf { it.isNotBlank() }
                ?.let { durationText ->
                    // reversed so that index 0 holds seconds, 1 minutes and 2 hours
                    val durationTokens = durationText.split(":").reversed()
                    duration = 0L
                    // Tokens from index 3 on match no branch and add nothing; a non-digit token
                    // logs an error, sets duration to -1 and ends the loop. Example: "5:ab"
                    // reversed starts with "ab", giving -1.
                    for (i in durationTokens.indices) {
                        val durationToken = durationTokens[i]
                        if (TextUtils.isDigitsOnly(durationToken)) {
                            when (i) {
                                0 -> duration += durationToken.toInt()
                                1 -> duration += 60 * durationToken.toInt()
                                2 -> duration += 60 * 60 * durationToken.toInt()
                            }
                        } else {
                            Timber.e(
                                UnspecifiedException(),
                                "Mux received non-number for video duration: $durationToken"
                            )
                            duration = -1
                            break
                        }
                    }
                }
            duration.let { c("vdu", it.toString()) }
            // vlacd is set only when the caller passed a CDN name, while vdn below is always set
            // from resolveCdnName.
            cdnName?.let { c("vlacd", cdnName) }

            // Source
            ((if (lecture.isDownloaded) "download" else "internet") +
                " / " +
                when {
                    // Audio mode or a background app both count as audio. Example: a streamed
                    // lecture in VIDEO mode with the app in BACKGROUND gives "internet / started
                    // audio".
                    playbackMode == PlayerMode.AUDIO || appState == LectureMediaManager.AppState.BACKGROUND -> "started audio"
                    playbackMode == PlayerMode.VIDEO -> "started video"
                    else -> "started none"
                })
                    .let { c("vsmty", it) }

            // CDN serving the video
            c("vdn", playback.resolveCdnName(lecture.isDownloaded))

            // Encrypted/plain video
            c("vecva", if (streamType == StreamType.DASH) "encrypted" else "plain")
        }

        lastAssetId = asset.id

        val currentMuxSdk = muxSdk
        val uiContext = context
        // create the Mux instance on first use
        if (currentMuxSdk == null) {
            // The first call wraps the cached player data, this call's video data and an empty
            // view data object.
            val customerData = CustomerData(
                customerPlayerData,
                customerVideoData,
                CustomerViewData()
            )
            // The run and with scopes call nothing on their receivers; player is passed as an
            // explicit argument.
            muxSdk = muxStatsProvider.run {
                with(player) {
                    // An ExoPlayer gets ExoPlayerBinding and any other Player gets
                    // BaseMedia3Binding; the other arguments are the same.
                    if (player is ExoPlayer) {
                        MuxStatsSdkMedia3(
                            uiContext,
                            muxApiKey,
                            customerData,
                            player,
                            null,
                            null,
                            ExoPlayerBinding()
                        )
                    } else {
                        MuxStatsSdkMedia3(
                            uiContext,
                            muxApiKey,
                            customerData,
                            player,
                            null,
                            null,
                            BaseMedia3Binding()
                        )
                    }
                }
            }.apply {
                a.n = false
            }
        } else {
            // reset our Mux instance to associate the video data with the current
            // content ID, asset ID
            currentMuxSdk.e.let { collector ->
                collector.c = MuxPlayerState.INIT
                collector.e = null
                collector.v = 0
                collector.u = 0
                collector.w = 0
                collector.x.clear()
                val muxStats = collector.a
                val customerData = muxStats.e
                // The new video data is placed on the customer data before the view end and view
                // init events are sent, and the data event after them carries it along with a
                // fresh VideoData.
                customerData.d = customerVideoData
                muxStats.c(ViewEndEvent(muxStats.f()))
                muxStats.c(ViewInitEvent(muxStats.f()))
                muxStats.e = customerData
                val event = DataEvent()
                val customerData1: CustomerData = muxStats.e
                // Each part of the customer data is copied onto the event only when it is
                // non-null.
                if (customerData1.d != null) {
                    event.c = customerData1.d
                }
                if (customerData1.g != null) {
                    event.g = customerData1.g
                }
                if (customerData1.e != null) {
                    event.d = customerData1.e
                }
                muxStats.j = VideoData()
                event.b = muxStats.j
                muxStats.c(event)
            }
        }

        // report the screen size as the player size while the app is in the foreground
        if (appState == LectureMediaManager.AppState.FOREGROUND) {
            val windowManager = uiContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val screenSize = Point()
            windowManager.defaultDisplay.getSize(screenSize)

            muxSdk?.apply {
                val width = UtilKt.a(d.a(), screenSize.x)
                val height = UtilKt.a(d.a(), screenSize.y)
                // Both converted values must differ from -1; otherwise the size already held stays
                // in place.
                if (width != -1 && height != -1) {
                    a.h = width
                    a.i = height
                }
            }
        }
    }

    /**
     * Used to report playback errors not detected by normal MuxStats flow.
     */
    fun reportError(errorCode: Int, errorMessage: String?) {
        // Does nothing until trackView has created the SDK object. The code and message are
        // logged, then set as perme and percd on the player data, percz is added only when
        // exception.c() is non-null, and an ErrorEvent carrying that data is sent.
        muxSdk?.let { sdk ->
            val exception = MuxErrorException(errorCode, errorMessage, null)
            val muxStats = sdk.a
            MuxLogger.a("MuxStats", "external error (" + exception.b().toString() + "): " + exception.message)
            muxStats.e()
            val playerData = muxStats.f()
            playerData.c("perme", exception.message)
            playerData.c("percd", exception.b().toString())
            exception.c()?.let { playerData.c("percz", it) }
            muxStats.c(ErrorEvent(playerData))
        }
    }

    /**
     * A null view passes a null surface; before the first tracked view the call does nothing.
     */
    fun setVideoView(view: PlayerView?) {
        muxSdk?.apply {
            d.c(view?.videoSurfaceView)
        }
    }

    companion object {
        private val playerName = "ExoPlayer"
        private val playerNameRefactor = "$playerName [Refactor]"

        /** Names the Mux environment key among the graph's strings. */
        const val MUX_API_KEY = "mux_api_key"
    }
}
