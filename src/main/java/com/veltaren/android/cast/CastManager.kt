package com.veltaren.android.cast

import javax.inject.Singleton

import javax.inject.Inject

import android.content.Context
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.veltaren.android.analytics.ChromecastAnalytics
import com.veltaren.android.core.util.SecurePreferences
import com.veltaren.android.course.CourseDataManager
import com.veltaren.android.coursetaking.CourseTakingContext
import com.veltaren.android.data.dao.LectureModel
import com.veltaren.android.data.extensions.getAssetSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.LectureCompositeId
import com.veltaren.android.data.util.UserSource
import com.veltaren.android.job.ProgressUpdateManager
import com.veltaren.android.player.LectureProgressListener
import com.veltaren.android.user.UserLifecycle
import com.veltaren.android.videoshared.drm.DrmLicenseUrlBuilder
import com.veltaren.android.videoshared.subtitles.Subtitles
import dagger.Lazy
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Plays lectures on a cast device. The cast framework is reached once [connect] has run; until
 * then nothing is connected. Listeners hear when a session connects, when the device moves to
 * another lecture, and when a lecture completes, stops or casting ends.
 */
@Singleton
class CastManager @Inject constructor(
    context: Context,
    lectureModel: LectureModel,
    courseDataManager: Lazy<CourseDataManager>,
    chromecastAnalytics: ChromecastAnalytics,
    subtitles: Subtitles,
    private val lectureProgressListener: LectureProgressListener,
    courseTakingContext: CourseTakingContext,
    securePreferences: SecurePreferences,
    drmLicenseUrlBuilder: DrmLicenseUrlBuilder,
    @CastAppId castAppId: String,
    userSource: UserSource,
    userLifecycle: UserLifecycle,
    progressUpdateManager: ProgressUpdateManager
) {

    /** What a screen hears about casting; every method is optional. */
    interface CastEventListener {
        fun onSessionConnected() {}
        fun onNextLecture(newCompositeId: LectureCompositeId) {}
        fun onLectureStopped(compositeId: LectureCompositeId?) {}
        fun onLectureCompleted(compositeId: LectureCompositeId?) {}
        fun onCastingEnded(id: LectureCompositeId?) {}
    }

    private val listeners = CopyOnWriteArraySet<CastEventListener>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var castContext: CastContext? = null

    /** The lecture the cast device plays, or null. */
    var currentLecture: Lecture? = null
        private set

    val castSession: CastSession?
        get() = castContext?.sessionManager?.currentCastSession

    val isConnected: Boolean
        get() = castSession?.isConnected == true

    private val remoteMediaClient: RemoteMediaClient?
        get() = castSession?.remoteMediaClient

    private val mediaCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            val client = remoteMediaClient ?: return
            val lecture = currentLecture ?: return
            if (client.playerState != MediaStatus.PLAYER_STATE_IDLE) return
            when (client.idleReason) {
                MediaStatus.IDLE_REASON_FINISHED -> {
                    scope.launch { lectureProgressListener.onLectureCompleted(lecture, true) }
                    listeners.forEach { it.onLectureCompleted(lecture.compositeId) }
                }

                MediaStatus.IDLE_REASON_CANCELED, MediaStatus.IDLE_REASON_INTERRUPTED -> {
                    saveProgress(lecture, client)
                    listeners.forEach { it.onLectureStopped(lecture.compositeId) }
                }
            }
        }
    }

    private val sessionListener = object : SessionManagerListener<CastSession> {
        override fun onSessionStarted(session: CastSession, sessionId: String) = onConnected(session)
        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) = onConnected(session)
        override fun onSessionEnded(session: CastSession, error: Int) = onEnded()
        override fun onSessionStarting(session: CastSession) {}
        override fun onSessionStartFailed(session: CastSession, error: Int) {}
        override fun onSessionEnding(session: CastSession) {
            val lecture = currentLecture ?: return
            session.remoteMediaClient?.let { saveProgress(lecture, it) }
        }
        override fun onSessionResuming(session: CastSession, sessionId: String) {}
        override fun onSessionResumeFailed(session: CastSession, error: Int) {}
        override fun onSessionSuspended(session: CastSession, reason: Int) {}
    }

    /**
     * Reaches the cast framework and starts following its sessions. Where the framework can't be
     * reached (no Play services on the device, or no cast options declared), nothing is connected.
     */
    fun connect(context: Context) {
        if (castContext != null) return
        val cast = runCatching { CastContext.getSharedInstance(context) }.getOrElse { Timber.e(it); return }
        cast.sessionManager.addSessionManagerListener(sessionListener, CastSession::class.java)
        castContext = cast
        castSession?.let { if (it.isConnected) onConnected(it) }
    }

    fun addEventListener(listener: CastEventListener) {
        listeners.add(listener)
    }

    fun removeEventListener(listener: CastEventListener) {
        listeners.remove(listener)
    }

    fun isCasting(): Boolean = isConnected && currentLecture != null

    fun getCastingLecture(): Lecture? = if (isConnected) currentLecture else null

    fun getDeviceName(): String? = castSession?.castDevice?.friendlyName

    /** Plays [lecture] on the connected device from where it was left. */
    fun loadLecture(lecture: Lecture) {
        val client = remoteMediaClient ?: return
        val asset = lecture.getAssetSync() ?: return
        val hls = asset.hlsUrl
        val url = hls?.toString() ?: asset.mediaSources?.firstOrNull { it.isMp4 }?.streamUrl ?: return
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            putString(MediaMetadata.KEY_TITLE, lecture.title)
        }
        val mediaInfo = MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType(if (hls != null) "application/x-mpegURL" else "video/mp4")
            .setMetadata(metadata)
            .build()
        val previous = currentLecture
        currentLecture = lecture
        client.registerCallback(mediaCallback)
        client.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(mediaInfo)
                .setAutoplay(true)
                .setCurrentTime(lecture.startPosition.inWholeMilliseconds)
                .build()
        )
        if (previous != null && previous.compositeId != lecture.compositeId) {
            listeners.forEach { it.onNextLecture(lecture.compositeId) }
        }
    }

    /** Saves where the device was, stops it and ends the session. */
    fun stopCasting() {
        val lecture = currentLecture
        remoteMediaClient?.let { client ->
            if (lecture != null) saveProgress(lecture, client)
            client.stop()
        }
        castContext?.sessionManager?.endCurrentSession(true)
    }

    private fun onConnected(session: CastSession) {
        session.remoteMediaClient?.registerCallback(mediaCallback)
        listeners.forEach { it.onSessionConnected() }
    }

    private fun onEnded() {
        val id = currentLecture?.compositeId
        currentLecture = null
        listeners.forEach { it.onCastingEnded(id) }
    }

    private fun saveProgress(lecture: Lecture, client: RemoteMediaClient) {
        val position = client.approximateStreamPosition
        val duration = client.streamDuration
        scope.launch {
            lectureProgressListener.onProgressUpdated(lecture, position, duration, false, 1f)
        }
    }
}
