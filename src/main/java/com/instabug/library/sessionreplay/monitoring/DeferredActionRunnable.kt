/*
 * Runs one deferred action chosen by an integer type, casting the untyped target and argument to
 * whatever that action expects. The branches span unrelated areas: session-replay monitoring,
 * thread factories and serial executors, announcement scheduling and display, termination
 * snapshots, a PDF viewer, course and lecture screens, curriculum events and media player events.
 * Each branch relies on the caller pairing the type with matching target and argument types; a
 * mismatch throws ClassCastException when run. Any type outside 0 to 16 falls through to the
 * media-manager branch.
 */
package com.instabug.library.sessionreplay.monitoring

import android.content.Context
import android.os.Process
import com.instabug.library.internal.storage.cache.db.DatabaseManager
import com.instabug.library.screenshot.analytics.AnalyticsEvent
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.extenstions.InstabugLog
import com.instabug.library.util.threading.PriorityThreadFactory
import com.instabug.library.util.threading.SerialExecutor
import com.instabug.survey.SurveyPlugin
import com.instabug.survey.announcements.AnnouncementManager
import com.instabug.survey.announcements.cache.AnnouncementAssetsCache
import com.instabug.survey.announcements.cache.AnnouncementTable
import com.instabug.survey.announcements.models.Announcement
import com.instabug.survey.announcements.network.AnnouncementsSyncManager
import com.instabug.survey.announcements.settings.AnnouncementSettingsStore
import com.instabug.survey.announcements.ui.activity.AnnouncementActivityPresenter
import com.instabug.terminations.TerminationsDetector
import com.rajat.pdfviewer.PdfViewerActivity
import com.veltaren.android.activity.clp.ClpActivity
import com.veltaren.android.analytics.EnrollmentType
import com.veltaren.android.commonui.util.CoilImageGetter
import com.veltaren.android.coursetaking.lecture.LectureContainerViewModel
import com.veltaren.android.coursetaking.lecture.VideoMashupLectureViewModel
import com.veltaren.android.dao.model.Curriculum
import com.veltaren.android.dao.model.CurriculumChangeEvent
import com.veltaren.android.data.extensions.getSubscriptionCoursesSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.payment.event.CourseEnrollCompleteEvent
import com.veltaren.android.video.internal.InternalLectureMediaManager
import com.veltaren.android.videoshared.event.ExoplayerEvent
import kotlin.jvm.functions.Function2

/**
 * type must be one of the companion's codes. target is the receiver the branch acts on and
 * argument is its single input; either may be null only where that branch's cast allows it.
 */
internal class DeferredActionRunnable(
    private val type: Int,
    private val target: Any?,
    private val argument: Any?
) : Runnable {

    @Suppress("UNNECESSARY_SAFE_CALL")
    override fun run() {
        when (type) {
            MONITORING_SESSION_START -> {
                // The session id is recorded whether or not replay is enabled, and initialize runs
                // only when it is. target needs no second cast further down because the cast on
                // the next line smart-casts it.
                val sessionId = argument as String
                (target as SessionReplayMonitor).currentSessionId = sessionId
                InstabugLog.debug("[Monitoring] New session $sessionId started", "IBG-SR")
                if (target.sessionReplayEnabled) target.initialize(sessionId)
            }

            // The three monitoring branches forward the argument to the monitor's loggingMonitor;
            // only the exception may be null.
            TRACK_GENERIC_EXCEPTION -> (target as SessionReplayMonitor).loggingMonitor.trackException(
                argument as Throwable?
            )

            TRACK_RECORDED_EVENT -> (target as SessionReplayMonitor).loggingMonitor.trackEvent(
                argument as AnalyticsEvent
            )

            SET_MONITORING_CONFIG -> (target as SessionReplayMonitor).loggingMonitor.updateConfigurations(
                argument as MonitoringConfig
            )

            // Runs the wrapped Runnable on the current thread after setting its priority.
            // runCatching logs any failure, including a failed cast, under the factory's
            // namePrefix instead of letting it escape.
            NAMED_THREAD -> (target as PriorityThreadFactory).run {
                kotlin.runCatching {
                    // The sum is 10, since Thread.NORM_PRIORITY is 5; Android treats larger values
                    // as lower priority.
                    Process.setThreadPriority(Thread.NORM_PRIORITY + Thread.NORM_PRIORITY)
                    (argument as Runnable).run()
                }.onFailure {
                    InstabugSDKLogger.e(
                        "IBG-Core",
                        "Creating new thread ($namePrefix) threw an exception: $it"
                    )
                }
            }

            // workerThread holds the current thread while the task runs and is set back to null
            // afterwards. A null task is skipped, but the field is still set and cleared.
            SERIAL_EXECUTOR_QUEUE_TASK -> (target as SerialExecutor).apply {
                val runnable = argument as Runnable?
                workerThread = Thread.currentThread()
                runnable?.run()
                workerThread = null
            }

            SCHEDULE_ANNOUNCEMENTS -> SurveyPlugin.scheduleAnnouncements(
                target as SurveyPlugin,
                argument as Context?
            )

            SCHEDULE_UPCOMING_ANNOUNCEMENT -> (target as AnnouncementManager).run {
                try {
                    // The trigger delay is in seconds; for example, a delay of 3 sleeps this
                    // thread 3000 ms before the announcement is shown.
                    Thread.sleep((argument as Announcement).getTarget().getTrigger().getDelay() * 1000L)
                    AnnouncementManager.showAnnouncement(argument as Announcement?)
                } catch (e: InterruptedException) {
                    // On interruption, only types 101 and 100 are logged. For any other type the
                    // return leaves run silently.
                    val tag = if ((argument as Announcement?)?.getType() == 101) {
                        "Something went wrong while scheduling update msg announcement"
                    } else if ((argument as Announcement?)?.getType() == 100) {
                        "Something went wrong while scheduling what's new announcement"
                    } else {
                        return
                    }
                    InstabugSDKLogger.e("IBG-Surveys", tag, e)
                }
            }

            // The table update and the last_announcement_time stamp are written before the view
            // check. They therefore take effect even when the view is gone and the rest is
            // skipped.
            SHOW_SURVEY -> (target as AnnouncementActivityPresenter).run {
                val runnable = argument as Announcement?
                AnnouncementTable.updateAnnouncement(runnable)
                // The timestamp is stored only when both the settings store and its editor exist.
                if (AnnouncementSettingsStore.getInstance() != null) {
                    val settingsStore = AnnouncementSettingsStore.getInstance()
                    val currentTimeMillis = TimeUtils.currentTimeMillis()
                    val editor = settingsStore.editor
                    if (editor != null) {
                        editor.putLong("last_announcement_time", currentTimeMillis)
                        editor.apply()
                    }
                }
                val announcementView = viewReference.get()
                // With no view or no view context, returns before clearing assets, syncing or
                // finishing.
                if (announcementView?.getViewContext() == null) {
                    return
                }
                // For type 100, every row of announcement_assets_table is deleted in one
                // transaction while the AnnouncementAssetsCache class lock is held. endTransaction
                // sits in finally, so the transaction is ended even when the delete throws.
                if (runnable?.getType() == 100) {
                    // Clears the stored announcement assets in a single transaction.
                    synchronized(AnnouncementAssetsCache::class.java) {
                        val wrapper = DatabaseManager.getInstance().openDatabase()
                        try {
                            wrapper.beginTransaction()
                            wrapper.delete("announcement_assets_table", null, null)
                            wrapper.setTransactionSuccessful()
                        } finally {
                            wrapper.endTransaction()
                            synchronized(wrapper) {}
                        }
                    }
                }
                // Every announcement that gets this far triggers a sync, and its view is finished
                // with false.
                AnnouncementsSyncManager.getInstance().sync()
                announcementView.finishAnnouncement(false)
            }

            REPORT_EVENT -> (target as TerminationsDetector).run {
                // Captures a snapshot with the given callback, then calls scheduleNextCapture with
                // 2 so capturing continues.
                captureSnapshot(argument as Function2<*, *, *>)
                scheduleNextCapture(2L)
            }

            // Both PDF branches first call Z1 with this activity and false. The open branch then
            // stores the string argument in p, and the error branch passes the throwable's text to
            // a2.
            PDF_VIEW_OPEN -> (target as PdfViewerActivity).run {
                PdfViewerActivity.Z1(this, false)
                p = argument as String
            }

            PDF_VIEW_ERROR -> (target as PdfViewerActivity).run {
                PdfViewerActivity.Z1(this, false)
                a2((argument as Throwable).toString())
            }

            EXIT_CLP_ACTIVITY_IF_ENROLLED -> (target as ClpActivity).run {
                val event = argument as CourseEnrollCompleteEvent
                // finishActivity is true only when the event's enrollment type equals, by equals,
                // a ConsumerSubscription built from this course's product type. When there are no
                // subscription courses, that product type is null.
                val finishActivity = event.enrollmentType == EnrollmentType.ConsumerSubscription(
                    userManager.user.getSubscriptionCoursesSync()
                        ?.productType(courseId)
                )
                finishWithEnrollment(event.courseId, finishActivity)
            }

            // Passes the UrlDrawable argument straight to setPlaceholder.
            INJECT_GLIDE_LISTENER -> (target as CoilImageGetter).setPlaceholder(
                argument as CoilImageGetter.UrlDrawable
            )

            LECTURE_CONTAINER_VIEW_MODEL_UPDATE -> (target as LectureContainerViewModel).run {
                val lectureId = argument as LectureUniqueId
                // Saves the given lecture as the course's last accessed lecture, synchronously on
                // this thread.
                courseModel.updateLastAccessedLectureIdSync(courseId, lectureId)
            }

            MASHUP_VIDEO_VIEW_MODEL_TICK -> (target as VideoMashupLectureViewModel).run {
                scheduleSlideUpdate(argument as Lecture)
            }

            // Publishing goes through Curriculum's static helper with the target as its receiver;
            // the event may be null.
            CURRICULUM_VIEW_MODEL_UPDATE -> Curriculum.publishEvent(
                target as Curriculum,
                argument as CurriculumChangeEvent?
            )

            else -> (target as InternalLectureMediaManager).run {
                // This is the fallback for every unlisted type: it forwards the argument to the
                // media manager's exoplayerEventListener.
                exoplayerEventListener.onEvent(
                    argument as ExoplayerEvent
                )
            }
        }
    }

    companion object {
        /**
         * The codes are declared out of numeric order, but each is unique across 0 through 16.
         * They must match the values callers pass as type.
         */
        private const val MONITORING_SESSION_START = 0
        private const val NAMED_THREAD = 4
        private const val TRACK_GENERIC_EXCEPTION = 2
        private const val TRACK_RECORDED_EVENT = 1
        private const val SERIAL_EXECUTOR_QUEUE_TASK = 5
        private const val SET_MONITORING_CONFIG = 3
        private const val SCHEDULE_ANNOUNCEMENTS = 6
        private const val SCHEDULE_UPCOMING_ANNOUNCEMENT = 7
        private const val SHOW_SURVEY = 8
        private const val REPORT_EVENT = 9
        private const val PDF_VIEW_OPEN = 10
        private const val PDF_VIEW_ERROR = 11
        private const val EXIT_CLP_ACTIVITY_IF_ENROLLED = 12
        private const val INJECT_GLIDE_LISTENER = 13
        private const val LECTURE_CONTAINER_VIEW_MODEL_UPDATE = 14
        private const val MASHUP_VIDEO_VIEW_MODEL_TICK = 15
        private const val CURRICULUM_VIEW_MODEL_UPDATE = 16
    }
}
