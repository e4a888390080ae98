/*
 * Runs one of many unrelated background jobs, picked by the integer given to the constructor, so
 * that a single Runnable class can be handed to executors for each job. Values 0 to 21 select a
 * numbered branch, and any other value falls to the else branch. Cases 2, 5 and 7 clean up state
 * files on disk while holding a lock on the same class object, so those blocks never run at the
 * same time in different instances. Case 14 queues a new instance with value 15 on another
 * executor, which then computes and stores a session duration.
 */
package com.braze.ui.inappmessage

/**
 * Runs one of several small background tasks, selected by [b_3].
 */
public class f public constructor(
    @JvmField public val b_3: kotlin.Int) : java.lang.Runnable
{
    public override fun run(): kotlin.Unit
    {
        // b_3 is a val fixed at construction, so a given instance runs the same branch every time
        // run is called, and reusing it re-runs that job.
        when (this.b_3) {
        0 -> {
            com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper.b()
            return
        }
        1 -> {
            // Only reads the field so that the class gets initialized.
            com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver.a
            return
        }
        2 -> {
            // This lock is the same class object that cases 5 and 7 lock on, so the ANR file scan
            // cannot overlap with the crash file cleanup in this class.
            synchronized(com.instabug.crash.utils.a::class.java) {
                // When this list is empty the whole scan is skipped, and the code goes straight to
                // the table count check after the lock.
                val anrStateFiles: kotlin.collections.List<java.io.File> = com.instabug.library.util.FileUtils.j("files:anr_state:")
                if (!anrStateFiles.isEmpty()) {
                    com.instabug.library.util.InstabugSDKLogger.g("IBG-CR", ("Found " + anrStateFiles.size + " stale ANR state files on disk, cleaning ..."))
                    // Each file's name suffix is checked against this list of strings, and null
                    // entries in it are skipped by the check below.
                    val currentAnrIds: kotlin.collections.List<kotlin.String?> = com.instabug.anr.cache.a.a()
                    for (stateFile in anrStateFiles) {
                        try {
                            // A file is kept when any non-null string contains the part of its
                            // name after "anr_state" plus one separator character. For example,
                            // "anr_state_42" gives index 0, and 0 + 9 + 1 = 10, so the suffix is
                            // "42", and any id containing "42" keeps the file.
                            val exists: kotlin.Boolean = currentAnrIds.any { p1: kotlin.String? ->
                                val anrStateFileName: kotlin.String = stateFile.name.substring((stateFile.name.indexOf("anr_state") + "anr_state".length + 1))
                                p1 != null && p1.contains(anrStateFileName)
                            }

                            // Matched files are left in place. Only files whose suffix appears in
                            // no id go on to deletion.
                            if (exists) {
                                continue
                            }
                            // File.delete reports failure by returning false rather than throwing,
                            // so both outcomes are logged, and the loop moves on either way.
                            if (stateFile.delete()) {
                                com.instabug.library.util.InstabugSDKLogger.g("IBG-CR", "file " + stateFile.name + " is deleted")
                            } else {
                                com.instabug.library.util.InstabugSDKLogger.g("IBG-CR", "file " + stateFile.name + " is not deleted")
                            }
                        } catch (e: java.lang.Exception) {
                            // The catch is inside the loop, so an exception on one file, such as a
                            // name too short for the substring, is logged and reported, and the
                            // remaining files are still processed.
                            com.instabug.library.util.InstabugSDKLogger.b("IBG-CR", "Error: " + e.message + " while cleaning stale ANR state files")
                            com.instabug.library.diagnostics.nonfatals.c.c("can't clean Stale ANR State Files", 0, e)
                        }
                    }
                }
            }

            val dbWrapper: com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper = com.instabug.library.internal.storage.cache.db.DatabaseManager.a().c()
            // The table's row count is read after the file lock is released. It decides whether
            // the follow-up call below is made.
            val anrTableSize: kotlin.Int = dbWrapper.m("anrs_table").toInt()
            synchronized(dbWrapper) {
            }
            // With zero rows the call chain is skipped. Any positive count triggers it once.
            if (anrTableSize > 0) {
                com.instabug.anr.network.b.d().c()
            }

            return
        }
        3 -> {
            com.instabug.apm.APMPlugin.a()
            return
        }
        4 -> {
            // Only reads the field so that the class gets initialized.
            com.instabug.chat.a.a
            val chatsSynced: kotlin.collections.List<*> = com.instabug.chat.cache.b.f()
            val messagesSynced: kotlin.collections.List<*> = com.instabug.chat.cache.b.g()
            // The follow-up call runs if either list has entries. It is skipped when both are
            // empty.
            if (chatsSynced.isNotEmpty() || messagesSynced.isNotEmpty()) {
                com.instabug.chat.network.a.f().c()
            }

            return
        }
        5 -> {
            // This is the same lock as in cases 2 and 7, so the crash file scan is serialized with
            // the other state file cleanups in this class.
            synchronized(com.instabug.crash.utils.a::class.java) {
                val crashStateFiles: kotlin.collections.List<java.io.File> = com.instabug.library.util.FileUtils.j("files:crash_state:")
                if (!crashStateFiles.isEmpty()) {
                    com.instabug.library.util.InstabugSDKLogger.g("IBG-CR", ("Found " + crashStateFiles.size + " stale crash state files on disk, cleaning ..."))
                    val savedIdlist: kotlin.collections.List<kotlin.String> = com.instabug.crash.cache.b.j()
                    for (stateFile in crashStateFiles) {
                        try {
                            // The logic is inverted compared with case 2. A file is removed when
                            // no string contains its suffix. For "crash_state_ab" the start index
                            // is 0 + 11 + 1 = 12, which gives "ab". The strings here are non-null,
                            // so there is no null check.
                            val shouldRemove: kotlin.Boolean = !savedIdlist.any { p1: kotlin.String ->
                                val crashStatefileName: kotlin.String = (stateFile.name.substring((stateFile.name.indexOf("crash_state") + "crash_state".length + 1)))
                                p1.contains(crashStatefileName)
                            }

                            // A file whose suffix matched some id is kept.
                            if (!shouldRemove) {
                                continue
                            }
                            if (stateFile.delete()) {
                                com.instabug.library.util.InstabugSDKLogger.g("IBG-CR", "file " + stateFile.name + " is deleted")
                            } else {
                                com.instabug.library.util.InstabugSDKLogger.g("IBG-CR", "file " + stateFile.name + " is not deleted")
                            }
                        } catch (e: java.lang.Exception) {
                            com.instabug.library.util.InstabugSDKLogger.b("IBG-CR", "Error: " + e.message + " while cleaning stale ANR state files")
                            com.instabug.library.diagnostics.nonfatals.c.c("can't clean Stale Crashes State Files", 0, e)
                        }
                    }
                }
            }

            // The trimming and the call after it happen only when i() returns a positive value.
            // Zero or a negative value skips both.
            if (com.instabug.crash.cache.b.i() > 0) {
                // The lock is the cache class object, which keeps the two trimming calls together
                // as one step for other code that locks the same class.
                synchronized(com.instabug.crash.cache.b::class.java) {
                    com.instabug.library.util.InstabugSDKLogger.a("IBG-CR", "Inserting crash to DB")
                    val dbWrapper: com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper = com.instabug.library.internal.storage.cache.db.DatabaseManager.a().c()
                    try {
                        try {
                            // h is called once with true and once with false, each time with the
                            // same 100 argument and the same database wrapper.
                            com.instabug.crash.cache.b.h(true, 100, dbWrapper)
                            com.instabug.crash.cache.b.h(false, 100, dbWrapper)
                        } catch (t: java.lang.Throwable) {
                            com.instabug.library.util.InstabugSDKLogger.b("IBG-CR", "Error " + t.message + " while trimming incidents.")
                        }
                    } finally {
                        synchronized(dbWrapper) {
                        }
                    }
                }

                // This runs whether or not trimming succeeded, as long as the positive check above
                // passed.
                com.instabug.crash.network.d.f().c()
            }

            return
        }
        6 -> {
            // When d() returns null, nothing is passed on, and the job just logs and returns.
            if (com.instabug.library.Instabug.d() != null) {
                try {
                    // Both calls share one try, so an exception from e stops g from running, and
                    // it is logged with its stack trace.
                    com.instabug.crash.network.d.e(com.instabug.library.Instabug.d())
                    com.instabug.crash.network.d.g(com.instabug.library.Instabug.d())
                } catch (e: java.lang.Exception) {
                    com.instabug.library.util.InstabugSDKLogger.c("IBG-CR", "Error " + e.message + "occurred while uploading crashes", e)
                }
            } else {
                com.instabug.library.util.InstabugSDKLogger.a("IBG-CR", "Context was null while uploading Crashes")
            }

            return
        }
        7 -> {
            if (com.instabug.library.Instabug.d() != null) {
                // The list is consumed from the front. Each pass removes index 0 in both branches,
                // so a list of three ids gives exactly three passes unless an exception escapes.
                val crashIds: kotlin.collections.MutableList<kotlin.String> = com.instabug.crash.cache.b.k()
                while (crashIds.size > 0) {
                    val crashId: kotlin.String = crashIds[0]
                    val crashModel: com.instabug.crash.models.a? = com.instabug.crash.cache.b.b(com.instabug.library.Instabug.d(), crashId)
                    // When no model is found for an id, the id is dropped without touching any
                    // files or attachments.
                    if (crashModel == null) {
                        com.instabug.library.util.InstabugSDKLogger.b("IBG-CR", "Something went wrong while retrieving crash " + crashId + " while deleting all crashes")
                        crashIds.removeAt(0)
                    } else {
                        val state: com.instabug.library.model.State? = crashModel.f
                        // The state URI is deleted only when the state and its URI are both
                        // non-null. Otherwise the code goes straight to the attachments.
                        if (state != null && state.U() != null) {
                            val stateUri: android.net.Uri? = crashModel.f.U()

                            synchronized(com.instabug.crash.utils.a::class.java) {
                                // d() is checked again inside the lock, so the deletion is skipped
                                // if it has become null since the loop began.
                                if (com.instabug.library.Instabug.d() != null) {
                                    try {
                                        com.instabug.library.internal.storage.executor.DeleteOperationExecutor(com.instabug.library.internal.storage.operation.DeleteUriDiskOperation(stateUri)).a()
                                    } catch (oom: java.lang.OutOfMemoryError) {
                                        com.instabug.library.diagnostics.nonfatals.c.c("crash state file couldn't be removed", 0, oom)
                                    } catch (e: java.lang.Exception) {
                                        com.instabug.library.diagnostics.nonfatals.c.c("crash state file couldn't be removed", 0, e)
                                    }
                                }
                            }
                        }

                        synchronized(com.instabug.crash.utils.a::class.java) {
                            val attachmentsList: kotlin.collections.List<com.instabug.library.model.Attachment> = crashModel.e.a
                            for (attachment in attachmentsList) {
                                // Attachments with a null h() or i() are skipped entirely, and
                                // neither their file nor their database record is touched.
                                if (attachment.h() != null && attachment.i() != null) {
                                    java.io.File(attachment.h()).delete()

                                    // A g() value of -1 is treated as missing. In that case the
                                    // record is removed by i() and the crash id instead, and if
                                    // that id is null too, only a log line is written.
                                    if (attachment.g() != -1L) {
                                        com.instabug.library.internal.storage.cache.AttachmentsDbHelper.a(attachment.g())
                                    } else if (crashModel.b != null) {
                                        com.instabug.library.internal.storage.cache.AttachmentsDbHelper.b(attachment.i(), crashModel.b)
                                    } else {
                                        com.instabug.library.util.InstabugSDKLogger.b("CrashCleanupUtils", "Couldn't delete attachments: crash.getId() is null")
                                    }
                                }
                            }
                        }

                        // The crash's own entry is removed only when its id is non-null, but its
                        // id is still dropped from the work list below.
                        if (crashModel.b != null) {
                            com.instabug.crash.cache.b.f(crashModel.b)
                        }

                        crashIds.removeAt(0)
                    }
                }
            }

            return
        }
        8 -> {
            // Nothing is done for this value.
            return
        }
        9 -> {
            com.instabug.fatalhangs.di.a.a().c(com.instabug.library.Instabug.d())
            return
        }
        10 -> {
            com.instabug.featuresrequest.FeaturesRequestPlugin.a()
            return
        }
        11 -> {
            com.instabug.library.internal.video.InternalAutoScreenRecorderHelper.d()
            // The two helper calls run in this order, d then f, on the calling thread.
            com.instabug.library.internal.video.InternalAutoScreenRecorderHelper.f()
            return
        }
        12 -> {
            // Only reads the field so that the class gets initialized.
            com.instabug.library.networkv2.detectors.b.a
            // This publishes a core event after the class of the field read above has been
            // initialized.
            com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher.a(com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent.NetworkActivated.b)
            return
        }
        13 -> {
            return
        }
        14 -> {
            // Updates the session duration on the session executor.
            (com.instabug.library.sessionV3.manager.a.i_2.value as java.util.concurrent.Executor).execute(f(15))
            return
        }
        15 -> {
            try {
                // The session is read once into a local, so the null check and every later use
                // refer to the same object.
                val session: com.instabug.library.model.v3Session.IBGInMemorySession? = com.instabug.library.sessionV3.manager.a.b_3
                if (session != null) {
                    val isSessionPaused: kotlin.Boolean = session.a_4.a()
                    // The reference timestamp depends on whether the session is paused. For
                    // example, if the current time is 5,000,000 µs and the chosen timestamp is
                    // 2,000,000 µs, then 3,000,000 is stored.
                    val lastActivityTimestamp: kotlin.Long = if (isSessionPaused) session.a_4.b else session.a_4.c
                    val sessionDuration: kotlin.Long = (com.instabug.library.util.TimeUtils.currentTimeStampMicroSeconds() - lastActivityTimestamp)

                    // A negative result, where the chosen timestamp is later than the current
                    // clock, is not written.
                    if (sessionDuration >= 0L) {
                        // Mode 0 is Context.MODE_PRIVATE. The value is keyed by session.b, and
                        // apply writes it asynchronously. If d() returns null, the safe calls skip
                        // the write.
                        val sharedPreferences: android.content.SharedPreferences? = com.instabug.library.Instabug.d()?.getSharedPreferences("ibg_session_duration", 0)
                        sharedPreferences?.edit()?.putLong(session.b, sessionDuration)?.apply()
                    }
                }
            } catch (t: java.lang.Throwable) {
                // Any Throwable from the duration update is caught here, so it never escapes to
                // the executor.
                androidx.media3.exoplayer.drm.d.B("Something went wrong while updating session duration", t, 0, t, "IBG-Core", t)
            }

            return
        }
        16 -> {
            try {
                // Each pair from the cache query is reduced to its second element, and the
                // resulting strings are passed to a.
                val updateSessionState: kotlin.collections.List<kotlin.String> = (com.instabug.library.sessionV3.sync.j.b_3.value as com.instabug.library.sessionV3.cache.SessionCacheManager).d(com.instabug.library.model.v3Session.m.SYNCED)
                    .map { pair -> pair.second }
                com.instabug.library.sessionV3.sync.j.a(updateSessionState)
                // e runs after a in the same try, so a failure in a skips it, and either failure
                // is logged below.
                com.instabug.library.sessionV3.sync.f.e()
            } catch (t: java.lang.Throwable) {
                androidx.media3.exoplayer.drm.d.B("Something Went Wrong while syncing Sessions", t, 0, t, "IBG-Core", t)
            }

            return
        }
        17 -> {
            com.instabug.library.util.InstabugSDKLogger.a("IBG-Core", "migrate UUID")
            // newUUID stays null when the settings object, its preferences or the "ib_md5_uuid"
            // entry is missing. The branches below log that case instead of migrating.
            var newUUID: kotlin.String? = null
            com.instabug.library.settings.SettingsManager.g()
            if (com.instabug.library.settings.d.d() != null) {
                val preferences: com.instabug.library.internal.sharedpreferences.c? = com.instabug.library.settings.d.d().a

                if (preferences != null) {
                    newUUID = preferences.getString("ib_md5_uuid", null)
                }
            }

            // This is the largest last activity time over all plugins. Times of 100 and 250 give
            // 250. An empty list, or a failed check at c, leaves it at 0.
            var lastActivityTime: kotlin.Long = 0
            // The plugin list is read and iterated while holding the lock on a_4.
            synchronized(com.instabug.library.core.plugin.c.a_4) {
                if (com.instabug.library.core.plugin.c.c("getLastActivityTime()")) {
                    val plugins: kotlin.collections.List<com.instabug.library.core.plugin.Plugin> = com.instabug.library.core.plugin.c.b_3

                    for (plugin in plugins) {
                        val time: kotlin.Long = plugin.getLastActivityTime()
                        if (time > lastActivityTime) {
                            lastActivityTime = time
                        }
                    }
                }
            }

            // A zero maximum counts as no user activity, which chooses between migration and the
            // else branch.
            val userHasActivity: kotlin.Boolean = lastActivityTime != 0L
            com.instabug.library.util.InstabugSDKLogger.g("IBG-Core", "isUserHasActivity: " + userHasActivity)
            if (userHasActivity) {
                com.instabug.library.settings.SettingsManager.g()
                // C(true) is set before the migration attempt, so it stays set even if the
                // migration below logs a null UUID or throws.
                com.instabug.library.settings.SettingsManager.C(true)
                try {
                    com.instabug.library.settings.SettingsManager.g()
                    val oldUUID: kotlin.String? = com.instabug.library.settings.SettingsManager.p()
                    // Migration needs both UUIDs. If either is null, only a log line is written.
                    if (oldUUID == null) {
                        com.instabug.library.util.InstabugSDKLogger.g("IBG-Core", "old uuid is null")
                    } else if (newUUID == null) {
                        com.instabug.library.util.InstabugSDKLogger.g("IBG-Core", "New UUID is null")
                    } else {
                        com.instabug.library.user.e.b(oldUUID, newUUID)
                        com.instabug.library.networkv2.service.c.a().b(oldUUID, newUUID, com.instabug.library.user.e.a(oldUUID, newUUID))
                    }
                } catch (ex: org.json.JSONException) {
                    com.instabug.library.util.InstabugSDKLogger.c("IBG-Core", "Something went wrong while do UUID migration request", ex)
                }
            } else {
                // Without activity, e.a() runs whether newUUID is null or not. A null value only
                // adds a log line.
                com.instabug.library.user.e.a()
                if (newUUID == null) {
                    com.instabug.library.util.InstabugSDKLogger.g("IBG-Core", "New UUID is null")
                }
            }

            return
        }
        18 -> {
            val watchableSpansCacheDirectory: java.io.File? = com.instabug.library.internal.servicelocator.CoreServiceLocator.i().b()
            if (watchableSpansCacheDirectory != null) {
                for (content in com.instabug.library.util.DiskUtils.b(watchableSpansCacheDirectory)) {
                    if (com.instabug.library.util.FileUtils.k(content.path)) {
                        continue
                    }
                    content.path
                }
            }

            return
        }
        19 -> {
            com.instabug.survey.SurveyPlugin.d()
            return
        }
        20 -> {
            // Each announcement returned has a(0) applied and is then saved back, one at a time,
            // so a failure partway leaves the earlier ones already written.
            for (announcement in com.instabug.survey.announcements.cache.c.f()) {
                val announcementToUpdate: com.instabug.survey.announcements.models.a = announcement

                announcementToUpdate.a(0)
                com.instabug.survey.announcements.cache.c.i(announcementToUpdate)
            }

            return
        }
        21 -> {
            val isSyncing: kotlin.collections.List<*> = com.instabug.survey.announcements.cache.b.c()
            // The network call is made only when the returned list is non-empty.
            if (isSyncing.isNotEmpty()) {
                com.instabug.survey.announcements.network.c.d().c()
            }

            return
        }
        else -> {
            // Only reads the field so that the class gets initialized.
            com.rajat.pdfviewer.PdfRendererView.p
            return
        }
        }
    }
}
