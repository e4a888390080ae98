package com.instabug.anr.model

import android.content.Context
import android.net.Uri
import com.instabug.anr.di.AnrDependencies
import com.instabug.bganr.ThreadDumpParser
import com.instabug.commons.BasicAttachmentsHolder
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.threading.ThreadsDetailsParser
import com.instabug.commons.utils.finalizeState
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
import com.instabug.library.settings.c
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.ReportHelper
import com.instabug.library.util.memory.MemoryUtils
import java.io.File
import java.io.FileInputStream
import org.json.JSONException

/**
 * One ANR report keyed by incidentId. The same id names its folder under "ANR", so the state file
 * and copied visual steps for an incident share that folder.
 */
internal class AnrIncident(val incidentId: String, override val metadata: IncidentMetadata) :
    Incident {

    /**
     * Defaults to ANR. The stream factory switches it to BG_ANR for background ANRs, but those are
     * still stored under the "ANR" folder.
     */
    override var type: Incident.Type = Incident.Type.ANR
    var level = 0
    var message: String? = null
    var version: String = "v1"
    var reported: Boolean = false
    var source: String? = null
    var state: State? = null
    var threads: String? = null
    var logs: String? = null
    var processName: String? = null

    // Attachments collected for this incident
    private val attachments = BasicAttachmentsHolder()

    /**
     * Fills the parsed dump fields only. processName, source, level and reported keep their
     * defaults.
     */
    constructor(
        incidentId: String,
        threads: String?,
        logs: String?,
        message: String?,
        state: State?,
        metadata: IncidentMetadata
    ) : this(incidentId, metadata) {
        this.state = state
        this.threads = threads
        this.logs = logs
        this.message = message
    }

    /**
     * saveState and addVisualUserSteps build this same path themselves, so a change here must be
     * made there too.
     */
    override fun getSavingDirOnDisk(context: Context): File {
        return DiskHelper.getIncidentSavingDirectory(context, "ANR", incidentId)
    }

    fun getAttachments() = attachments.attachments

    internal object AnrIncidentFactory {
        /**
         * Creates an ANR incident from a thread dump read from a stream
         * @param context The current context
         * @param inputStream The stream the thread dump is read from
         * @param state The state taken when the ANR occurred
         * @param metadata The metadata of the ANR
         * @param processName The name of the process the ANR occurred in
         * @param watchableSpansDirectory The directory the visual user steps are copied from
         * @param isBgAnr Whether the ANR happened while the app was in the background
         */
        fun fromStream(
            context: Context,
            inputStream: FileInputStream,
            state: State?,
            metadata: IncidentMetadata,
            processName: String?,
            watchableSpansDirectory: File?,
            isBgAnr: Boolean
        ): AnrIncident {
            // The same text is passed to the parser and stored as the message, so both must change
            // together.
            val (threads, logs) = ThreadDumpParser().parseThreadDump(
                inputStream,
                if (isBgAnr) "An ANR is detected while the app is in the background." else "ANRError: Application Not Responding for at least 5000 ms."
            )
            // Local val: inside apply it shadows the receiver's own type property, so the
            // assignment below reads this value.
            val type = if (isBgAnr) Incident.Type.BG_ANR else Incident.Type.ANR
            // The creation time in milliseconds, as a decimal string, becomes the incident id and
            // so also the folder name.
            val ts = System.currentTimeMillis().toString()
            return AnrIncident(
                ts,
                threads.toString(),
                logs.toString(),
                if (isBgAnr) "An ANR is detected while the app is in the background." else "ANRError: Application Not Responding for at least 5000 ms.",
                state,
                metadata
            ).apply {
                this.processName = processName
                this.type = type
                // Visual steps and the state file are handled only when a state exists. Custom
                // attachments are added either way.
                this.state?.let {
                    // j0 runs only for background ANRs.
                    if (type == Incident.Type.BG_ANR) {
                        it.j0()
                    }
                    addVisualUserSteps(this, context, watchableSpansDirectory)
                    saveState(context, it, DiskHelper.getIncidentSavingDirectory(context, "ANR", incidentId))
                }
            }.also {
                // Runs after apply, so custom attachments are added even when state is null.
                addCustomAttachments(context, it)
            }
        }

        /**
         * Captures an ANR incident from the thread dump.
         * @param threadDump The Thread Dump of the ANR.
         * @param logs The message assigned to the ANR.
         * @param metadata The Metadata of the ANR.
         */
        fun captureAnr(
            threadDump: String,
            logs: String,
            metadata: IncidentMetadata
        ): AnrIncident? {
            // Without a context, nothing is created: the failure is logged under "IBG-CR" and null
            // is returned.
            val context = Instabug.d() ?: run {
                InstabugSDKLogger.e(
                    "IBG-CR",
                    "Couldn't create a new instance of ANR due to a null context."
                )
                return null
            }

            // Parse the thread dump and retrieve the extracted objects
            val parser = ThreadsDetailsParser(
                ThreadsDetailsParser.ThreadParsingStrategy.Default,
                ThreadsDetailsParser.ErrorParsingStrategy.Anr(
                    "ANRError: Application Not Responding for at least 5000 ms.",
                    threadDump
                )
            )

            // The parsed error details fill the logs field, while the caller's logs argument
            // becomes the message.
            val threads = parser.threadsDetails.toString()
            val logsValue = parser.errorDetails.toString()
            val ts = System.currentTimeMillis().toString()

            val state = State.O(context)

            // Create the ANR incident using the parsed data
            return AnrIncident(
                ts,
                threads,
                logsValue,
                logs,
                state,
                metadata
            ).apply {
                this.state?.let {
                    // Capture additional diagnostic information if enabled
                    val appContext = Instabug.d()
                    // User events are collected only with a context, when MemoryUtils.a is false
                    // and USER_EVENTS is enabled. A JSONException is logged and the state is still
                    // built.
                    if (appContext != null && !MemoryUtils.a(appContext) &&
                        InstabugCore.g("USER_EVENTS") == Feature.State.ENABLED
                    ) {
                        try {
                            it.c1()
                        } catch (e: JSONException) {
                            InstabugSDKLogger.e(
                                "IBG-CR",
                                "Got error while parsing user events logs",
                                e
                            )
                        }
                    }
                    SettingsManager.g()
                    c.a()
                    it.M0(
                        SettingsManager.g().m()
                    )
                    it.Y0()
                    // User data and SDK logs are added only when their feature flags are enabled.
                    if (InstabugCore.g("USER_DATA") == Feature.State.ENABLED) {
                        it.R0(SettingsManager.g().o())
                    }
                    if (InstabugCore.g("INSTABUG_LOGS") == Feature.State.ENABLED) {
                        it.A0(InstabugLog.a())
                    }
                    it.Q0(
                        UserAttributesDbHelper.c()
                    )
                    if (AnrDependencies.getConfiguration().isExtendedStateEnabled()) {
                        it.d1()
                    }
                    // Called after every state field is set and before the state is written below.
                    it.finalizeState()
                    // The cache dir may be null, in which case addVisualUserSteps attaches
                    // nothing.
                    if (AnrDependencies.getConfiguration().isVisualUserStepsEnabled()) {
                        val watchableSpansCacheDir =
                            CoreServiceLocator.i().b()
                        addVisualUserSteps(
                            this,
                            context,
                            watchableSpansCacheDir
                        )
                    }

                    SettingsManager.g()
                    c.a()
                    ReportHelper.b(
                        it,
                        Report()
                    )
                    // Written last so the saved file holds everything set above.
                    saveState(context, it, DiskHelper.getIncidentSavingDirectory(context, "ANR", incidentId))
                }
            }.also {
                addCustomAttachments(context, it)
            }
        }

        /**
         * Does nothing for a null or empty map. Entries whose uri resolves to null are skipped,
         * and the rest are attached with the flag false.
         */
        fun addCustomAttachments(
            context: Context,
            anrIncident: AnrIncident
        ) {
            val customAttachments = InstabugCore.f()
            if (customAttachments != null && customAttachments.size >= 1) {
                for ((key, value) in customAttachments) {
                    val uri = AttachmentsUtility.i(context, key, value)

                    if (uri != null) {
                        anrIncident.attachments.addAttachment(
                            uri,
                            Attachment.Type.ATTACHMENT_FILE,
                            false
                        )
                    }
                }
            }
        }

        fun saveState(context: Context, state: State, stateFileDir: File?) {
            // Create state file
            val stateFilePath = DiskHelper.getIncidentStateFile(stateFileDir, "anr_state")
            // Write state to the state file
            val stateLocation = DiskUtils(context).k(
                WriteStateToFileDiskOperation(stateFilePath, state.e())
            ).a()
            // The location returned by the write is stored on the state, so the state points at
            // its own file.
            state.P0(stateLocation)
        }

        /**
         * Copies the visual user steps into the incident's disk dir and attaches them to the incident
         * @param anrIncident The incident the [Attachment] is added to
         * @param context The current context used to obtain the incident's disk dir
         * @param sourceDir The origin dir of the steps that will be copied to the disk dir
         */
        fun addVisualUserSteps(
            anrIncident: AnrIncident,
            context: Context,
            sourceDir: File?
        ) {
            // No source folder means no steps are copied or attached.
            if (sourceDir == null) return
            val (uri, compressed) = DiskHelper.copyVisualUserSteps(
                context,
                anrIncident.incidentId,
                DiskHelper.getIncidentSavingDirectory(
                    context,
                    "ANR",
                    anrIncident.incidentId
                ),
                sourceDir
            )
            // The copy may produce no uri; then nothing is attached.
            uri ?: return
            anrIncident.attachments.addAttachment(
                Uri.parse(uri),
                Attachment.Type.VISUAL_USER_STEPS,
                compressed
            )
        }
    }
}
