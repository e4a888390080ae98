/*
 * Watches the main thread for fatal hangs from a dedicated thread. Each 500 ms tick adds to a
 * shared counter, and a tick that finds the counter at zero posts a reset to the main looper.
 * While the main thread is blocked the reset never runs, so the counter grows until it reaches the
 * threshold from FatalHangsLocator.d().c(). The thread then snapshots all threads, and
 * createFatalHang, run on the background executor, builds the FatalHang with state and attachments
 * for the callback.
 */
package com.instabug.fatalhangs

import android.net.Uri
import android.os.Debug
import android.os.Handler
import android.os.Looper
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.logging.logDebug
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.threading.a as ThreadsSnapshot
import com.instabug.commons.utils.updateScreenShotAnalytics as finalizeState
import com.instabug.fatalhangs.di.a.a as FatalHangsLocator
import com.instabug.fatalhangs.model.a as FatalHang
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.AttachmentsUtility
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributesDbHelper
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation
import com.instabug.library.logging.InstabugLog
import com.instabug.library.model.Attachment
import com.instabug.library.model.Report
import com.instabug.library.model.State
import com.instabug.library.settings.SettingsManager
import com.instabug.library.tracking.InstabugInternalTrackingDelegate
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.ReportHelper
import com.instabug.library.util.memory.MemoryUtils
import com.instabug.library.util.threading.PoolProvider
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONException

internal class HangDetectorThread(
    private val callback: (FatalHang) -> Unit
) : Thread() {

    /**
     * The flag must be set as well as the interrupt. The interrupt only wakes the sleep, whose
     * exception is swallowed, so the loop ends only because of the flag.
     */
    override fun interrupt() {
        interrupted = true
        super.interrupt()
    }

    private val mainLooper: Looper = Looper.getMainLooper()
    private var interrupted = false

    private val elapsedCounter = lazy { AtomicLong(DEFAULT_LONG) }
    private val mainHandler = lazy { Handler(mainLooper) }
    private val reportedFlag = lazy { AtomicBoolean(DEFAULT_BOOLEAN) }

    /**
     * Runs on the main thread; clearing the flag lets a later hang be reported once the main
     * thread recovers from this one.
     */
    private val resetAction = {
        elapsedCounter.value.set(DEFAULT_LONG)
        reportedFlag.value.set(DEFAULT_BOOLEAN)
    }

    override fun run() {
        name = DEFAULT_THREAD_NAME
        while (!interrupted) {
            // A failing tick is logged and the loop carries on, so one error does not end
            // detection.
            runCatching {
                checkForHang()
            }.onFailure {
                InstabugSDKLogger.e("IBG-CR", "Error running fatal hangs check")
            }
        }
    }

    fun checkForHang() {
        // Example with a threshold of 2000 ms and a blocked main thread: tick one reads 0 and
        // posts the reset, leaving 500. Ticks two to four read 500, 1000 and 1500 without posting,
        // and after tick four the counter is 2000, so a hang is reported. If the main thread is
        // responsive, the reset brings the counter back to 0 before the next tick.
        val alreadyElapsed = elapsedCounter.value.getAndAdd(BASE_DELAY_MS)
        if (alreadyElapsed == DEFAULT_LONG) {
            mainHandler.value.post { resetAction() }
        }
        runCatching {
            Thread.sleep(BASE_DELAY_MS) // sleep for 0.5 seconds
        }
        val overallElapsed = elapsedCounter.value.get()


        if (overallElapsed >= FatalHangsLocator.d().c()) {
            // Reports at most once per hang, and never while a debugger is attached or awaited,
            // since a breakpoint also stalls the main thread.
            if (!reportedFlag.value.get() && !Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
                "Fatal hang detected".logDebug()
                runCatching {
                    // The snapshot is taken on this thread while the main thread is still stuck;
                    // only building the report moves to the background executor. If taking the
                    // snapshot throws, no report is made, but the flag is still set below.
                    val snapshot = ThreadsSnapshot(
                        ThreadsSnapshot.b.b.a,
                        ThreadsSnapshot.a.b(null, null)
                    )
                    PoolProvider.getInstance().backgroundExecutor?.execute {
                        createFatalHang(snapshot)?.also(callback)
                    }
                }
                reportedFlag.value.set(true)
            }
        }
    }

    companion object {
        private const val DEFAULT_THREAD_NAME = "Instabug Fatal Hang detector thread"
        private const val DEFAULT_LONG = 0L
        private const val BASE_DELAY_MS = 500L
        private const val DEFAULT_BOOLEAN = false
        const val DEFAULT_FLAG = 0

        @Throws(IOException::class)
        fun createFatalHang(detailsSnapshot: ThreadsSnapshot): FatalHang? {
            val context = Instabug.getApplicationContext()
            val timeout = FatalHangsLocator.d().c()
            val mainThreadData = detailsSnapshot.a()
            val threadsDetails = detailsSnapshot.b().toString()
            val metadata = IncidentMetadata.Factory.create()
            if (context != null) {
                val fatalHang = FatalHang(System.currentTimeMillis().toString(), metadata).apply {
                    // Example: with a timeout of 2000 the text ends "more than 2000 milliseconds".
                    c(
                        "The app\u2019s main thread was unresponsive for more than xxx milliseconds".replace("xxx", timeout.toString()))
                }
                // The main thread's error object, if present, is relabeled: name becomes Fatal
                // Hang, and exception and message carry a "Fatal Hang: " prefix. optString gives
                // an empty string when stackTrace is missing, so that field is always written,
                // with the same prefix.
                mainThreadData.optJSONObject("error")?.also { error ->
                    error.put("name", "Fatal Hang")
                        ?.put(
                            "exception",
                            "Fatal Hang: ${fatalHang.e()}"
                        )
                        ?.put(
                            "message",
                            "Fatal Hang: ${fatalHang.e()}"
                        )

                    error.optString("stackTrace")?.also {
                        error.put(
                            "stackTrace", "Fatal Hang: ${fatalHang.e()}$it"
                        )
                    }

                }?.also {
                    mainThreadData.put("error", it)
                }
                fatalHang.b(mainThreadData.toString())
                fatalHang.d(threadsDetails)
                InstabugInternalTrackingDelegate.getInstance().currentActivity?.also { currentActivity ->
                    fatalHang.a(currentActivity.javaClass.name)
                }
                val state = com.instabug.library.model.State.getState(context)
                fatalHang.a(state)
                // User events are skipped under low memory. A JSON failure while loading them is
                // logged, and the rest of the state is still filled.
                if (!MemoryUtils.isLowMemory(context) && InstabugCore.getFeatureState("USER_EVENTS") == Feature.State.ENABLED) {
                    try {
                        state.updateUserEvents()
                    } catch (e: JSONException) {
                        InstabugSDKLogger.e("IBG-CR", "Got error while parsing user events logs", e)
                    }
                }
                state.setTags(InstabugCore.getTagsAsString())
                state.updateConsoleLog()
                if (InstabugCore.getFeatureState("USER_DATA") == Feature.State.ENABLED) {
                    state.setUserData(InstabugCore.getUserData())
                }
                if (InstabugCore.getFeatureState("INSTABUG_LOGS") == Feature.State.ENABLED) {
                    state.setInstabugLog(InstabugLog.getLogs())
                }
                state.setUserAttributes(UserAttributesDbHelper.getSDKUserAttributes())
                if (FatalHangsLocator.h().isReproStepsEnabled) {
                    state.updateVisualUserSteps()
                }
                state.finalizeState()
                val report = Report()
                ReportHelper.update(fatalHang.g(), report)
                val currentState = fatalHang.g()
                // The state from fatalHang.g() is serialized into a fatal_hang_state file in the
                // incident's directory. The write result is passed to fatalHang.a, and the State
                // overload of a is then given null.
                val stateFile = DiskHelper.getIncidentStateFile(fatalHang.getSavingDirOnDisk(context), "fatal_hang_state")
                fatalHang.a(DiskUtils.with(context)
                    .writeOperation(WriteStateToFileDiskOperation(stateFile, currentState?.toJson()))
                    .execute())
                fatalHang.a(null as com.instabug.library.model.State?)
                if (FatalHangsLocator.h().isReproScreenshotsEnabled) {
                    (FatalHangsLocator.i().currentSpanDirectory as java.io.File?)?.also {
                        DiskHelper.getReproScreenshotsZipPath(
                            context,
                            fatalHang.b(),
                            fatalHang.getSavingDirOnDisk(context),
                            it
                        ).run {
                            // A screenshots zip is attached only when a path comes back for the
                            // current span directory.
                            if (first != null) {
                                fatalHang.addAttachment(
                                    Uri.parse(first),
                                    Attachment.Type.VISUAL_USER_STEPS,
                                    second
                                )
                            }
                        }
                    }
                }
                // Each extra attachment file is copied to a new attachment URI; entries that
                // return no URI are skipped.
                if (InstabugCore.getExtraAttachmentFiles() != null) {
                    if (InstabugCore.getExtraAttachmentFiles()!!.size >= 1) {
                        InstabugCore.getExtraAttachmentFiles()!!.forEach { entry ->
                                AttachmentsUtility.getNewFileAttachmentUri(
                                    context,
                                    entry.key,
                                    entry.value
                                )?.also { uri ->
                                    fatalHang.addAttachment(uri, Attachment.Type.ATTACHMENT_FILE, false)
                                }
                            }



                    }
                }
                return fatalHang
            } else {
                InstabugSDKLogger.w(
                    "FatalHang",
                    "Couldn't create a new instance of FatalHang due to a null context."
                )
                return null
            }
        }

    }
}
