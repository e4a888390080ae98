/*
 * Provides the steps that turn per-session directories into ANR incidents.
 * SessionStartTimeExtractor pairs a directory with a start time taken from a file name,
 * TimestampComparator orders such pairs newest first, and NoStartTimeFilter with
 * TimelessSessionMarker deal with pairs that have no time. SessionValidator checks a session
 * against the platform's exit-info history, copies any ANR trace into the session's latest bg-anr
 * directory and yields a Migratable or Invalid SessionRecord, which AnrIncidentCreator turns into
 * a cached AnrIncident. A shared Ref.LongRef links StartTimeUpdater, which writes a record's start
 * time, to SessionValidator, which reads it as the upper bound for accepted exit info.
 */
package com.instabug.bganr

import android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
import android.app.ApplicationExitInfo
import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.ConfigHolder
import com.instabug.commons.ExitInfoParser
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logd
import com.instabug.commons.logging.reportIfFailure
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.snapshot.moveTo
import com.instabug.commons.utils.getReproScreenshotsDir
import com.instabug.commons.utils.prepareForIncident
import com.instabug.commons.utils.trimEvents
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.model.State
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.ObjectInputStream
import kotlin.jvm.internal.Ref

/**
 * Prefix for every log line and reported error message in this file.
 */
private const val BG_ANR_LOGTAG = "ANRs-V2"

internal class AnrSessionMigrator(
    private val crashesCacheDir: SessionCacheDirectory,
    contextProvider: ExitInfoParser,
    reproScreenshotsDir: WatchableSpansCacheDirectory,
    private val configurationsProvider: AnrConfiguration,
) {
    /**
     * Stored under the ConfigHolder type, but SessionValidator casts it back to ExitInfoParser, so
     * the value must stay the ExitInfoParser passed to the constructor.
     */
    private val contextProvider: ConfigHolder = contextProvider
    private val reproScreenshotsDir: SpansCacheDirectory = reproScreenshotsDir

    /**
     * Tries the primary snapshot file and then the fallback. A read or deserialization error is
     * reported and gives null, and so does an object that is not a State. AnrIncidentCreator uses
     * the result as the incident's state.
     */
    private fun readState(directory: File): State? {
        val file = StateSnapshotCaptor.getStateSnapshotFile(directory).takeIf { it.exists() }
            ?: StateSnapshotCaptor.getFallbackStateSnapshotFile(directory).takeIf { it.exists() }
        if (file != null) return getOrReportError(
            runCatching {
                FileInputStream(file).use { fileStream ->
                    ObjectInputStream(fileStream).use {
                        it.readObject() as? State
                    }
                }
            },
            null,
            "Error while reading serialized file.",
            false
        )
        return null
    }

    // Looks for an ANR exit info older than the following session's start time and keeps its trace.
    private class SessionValidator(
        private val migrator: AnrSessionMigrator,
        private val context: Context,
        private val startTimeRef: Ref.LongRef,
    ) : Function1<Pair<File, Long?>, SessionRecord> {
        /**
         * Each branch needs a non-null start time and throws IllegalArgumentException without one.
         * Sessions with no start time are expected to be filtered out before this point.
         */
        override fun invoke(sessionTimeStampPair: Pair<File, Long?>): SessionRecord {
            val file = sessionTimeStampPair.first
            val sessionStartTime = sessionTimeStampPair.second
            val baselineFile = getOrReportError(
                runCatching {
                    BgAnrFileHelper.findLatestBgAnrDirectory(file)
                },
                null,
                "$BG_ANR_LOGTAG -> Error while searching for baseline file",
                false
            )
            // With no bg-anr directory there is no file to copy a trace into, so the session is
            // Invalid before any exit info is fetched.
            baselineFile ?: return SessionRecord.Invalid(
                startTime = sessionTimeStampPair.second
                    ?: throw IllegalArgumentException("Required value was null."),
                infoTimeStamp = null
            )
            // Read once, before fetching, so every exit info in this call is compared against the
            // same bound.
            val luckyNumber = startTimeRef.element
            var infoTimeStamp: Long? = null
            val sessionRecordResult = runCatching {
                with(migrator.contextProvider as ExitInfoParser) {
                    val reasonableInfo = fetchExitInfo(
                        context,
                        sessionStartTime
                            ?: throw IllegalArgumentException("Required value was null."),
                        System.currentTimeMillis()
                    ).exitInfosHistory
                    logd("$BG_ANR_LOGTAG -> Reasonable Info for session ${file.name} $reasonableInfo")
                    // Keeps the last listed info whose process started before the bound. For
                    // example, with a bound of 5000 and infos starting at 1200, 3000 and 6000 in
                    // that order, the one at 3000 is kept, and it only counts if its reason is
                    // REASON_ANR.
                    reasonableInfo.findLast { it.processStartupTimestamp < luckyNumber }
                        .also { logd("$BG_ANR_LOGTAG -> Prominent info for session ${file.name} $it") }
                }?.takeIf { it.reason == ApplicationExitInfo.REASON_ANR }
                    ?.also {
                        // copiedInfo is null only when the info has no trace stream. Otherwise the
                        // stream is copied into baselineFile, and use closes the stream.
                        val copiedInfo = it.traceInputStream.invoke()?.use { inputStream ->
                            TraceCopier(baselineFile).invoke(inputStream)
                        }
                        if (copiedInfo != null) {
                            // Set before moveTo, so if moveTo throws, the failure path below still
                            // passes this timestamp into the Invalid record.
                            infoTimeStamp = it.processStartupTimestamp
                            logd("$BG_ANR_LOGTAG -> An incident detected for session ${file.name}")
                            baselineFile.moveTo("trace-vld.txt")
                            // runCatching is inline, so this return leaves invoke at once and
                            // skips the failure reporting and the fallback below.
                            return SessionRecord.Migratable(
                                directory = sessionTimeStampPair.component1(),
                                startTime = sessionTimeStampPair.component2()
                                    ?: throw IllegalArgumentException("Required value was null."),
                                isBackground = it.importance != IMPORTANCE_FOREGROUND,
                                infoTimeStamp = it.processStartupTimestamp
                            )
                        }
                    }

                logd("$BG_ANR_LOGTAG -> No incidents detected for session ${file.name}")
                // Reached when no info matched, the reason was not an ANR or no trace stream
                // existed. The directory is marked as migrated so it is not treated as a pending
                // trace.
                baselineFile.moveTo("trace-mig.txt")
                SessionRecord.Invalid(
                    startTime = sessionTimeStampPair.component2()
                        ?: throw IllegalArgumentException("Required value was null."),
                    infoTimeStamp = null
                )
            }
            reportIfFailure("$BG_ANR_LOGTAG -> Couldn't validate session", sessionRecordResult, false)
            // On a thrown error the baseline is also marked as migrated, so a session that failed
            // validation is left in the same state as one with no incident.
            if (sessionRecordResult.isFailure) baselineFile.moveTo("trace-mig.txt")

            return sessionRecordResult.getOrElse {
                SessionRecord.Invalid(
                    startTime = sessionTimeStampPair.second
                        ?: throw IllegalArgumentException("Required value was null."),
                    infoTimeStamp = infoTimeStamp
                )
            }
        }
    }

    private class AnrIncidentCreator(
        private val migrator: AnrSessionMigrator,
        private val context: Context,
    ) : (SessionRecord.Migratable) -> AnrIncident? {
        /**
         * Returns null, and caches nothing, when no trace is found or when the ANR kind is
         * disabled: foreground ANRs are gated by isForegroundAnrEnabled and background ones by
         * isEnabled.
         */
        override fun invoke(sessionRecord: SessionRecord.Migratable): AnrIncident? {
            with(sessionRecord) {
                val traceFile = getOrReportError(
                    runCatching {
                        // Descends two levels: the first child matching FileNameFilter(2), then
                        // the first child inside it matching FileNameFilter(1). Any missing level
                        // gives null.
                        directory.listFiles(FileNameFilter(2))
                            ?.firstOrNull()
                            ?.listFiles(FileNameFilter(1))
                            ?.firstOrNull()
                    },
                    null,
                    "$BG_ANR_LOGTAG -> Error while searching for validated trace file",
                    false
                )
                if (traceFile == null ||
                    !isBackground && !migrator.configurationsProvider.isForegroundAnrEnabled() ||
                    isBackground && !migrator.configurationsProvider.isEnabled()
                ) {
                    return null
                }

                val incidentResult = runCatching {
                    // state can be null here. It is still passed to the incident factory, and the
                    // screenshot lookup is skipped for it.
                    val state = migrator.readState(directory)

                    state.prepareForIncident()
                    state.trimEvents(16)
                    val screenshot = state?.getReproScreenshotsDir(
                        migrator.reproScreenshotsDir,
                        16
                    )
                    val anrIncident = AnrIncident.AnrIncidentFactory().fromStream(
                        context,
                        FileInputStream(traceFile),
                        state,
                        IncidentMetadata.Factory.create(),
                        directory.name,
                        screenshot,
                        isBackground
                    )
                    anrIncident.level = 1
                    // The trace is marked as migrated before the insert into AnrCache, and on any
                    // failure the next check marks it again, so a trace is not processed a second
                    // time either way.
                    traceFile.moveTo("trace-mig.txt")
                    anrIncident.version = "v2"
                    AnrCache.insert(anrIncident)
                    logd("$BG_ANR_LOGTAG -> Session ${directory.name} migrated")
                    anrIncident
                }
                if (incidentResult.isFailure) traceFile.moveTo("trace-mig.txt")

                // A failure is reported and gives null, so a missing incident does not stop the
                // remaining sessions.
                return getOrReportError(
                    incidentResult,
                    null,
                    "$BG_ANR_LOGTAG -> Error while creating Anr incident.",
                    false
                )
            }
        }
    }

    private class StartTimeUpdater(
        private val startTimeRef: Ref.LongRef,
    ) : (SessionRecord) -> Unit {
        override fun invoke(sessionRecord: SessionRecord) {
            // Overwrites the shared ref, so the next session validated with that ref uses this
            // record's start time as its bound.
            startTimeRef.element = sessionRecord.startTime
        }
    }

    private class ValidatedStartTimesCollector(
        private val values: MutableList<Long>,
    ) : (SessionRecord) -> Unit {
        override fun invoke(sessionRecord: SessionRecord) {
            // Only records carrying an infoTimeStamp are collected. These are Migratable records
            // and Invalid ones whose validation failed after the timestamp was set.
            sessionRecord.infoTimeStamp?.let { values.add(it) }
        }
    }

    object SessionProcessingLogger : (Pair<File, Long?>) -> Unit {
        override fun invoke(p1: Pair<File, Long?>) {
            logd("$BG_ANR_LOGTAG -> Processing session ${p1.first.name}")
        }
    }

    // Orders sessions from the latest start time to the oldest.
    private class TimestampComparator : Comparator<Pair<File, Long?>> {
        override fun compare(p0: Pair<File, Long?>, p1: Pair<File, Long?>): Int {
            // The arguments are swapped, which gives descending order. compareValues ranks null
            // below any number, so pairs without a start time sort last: (A,100), (B,200),
            // (C,null) becomes B, A, C.
            return compareValues(p1.second, p0.second)
        }
    }

    private object NoStartTimeFilter : (Pair<File, Long?>) -> Boolean {
        override fun invoke(p1: Pair<File, Long?>): Boolean {
            // True for sessions whose start time could not be read; these go to
            // TimelessSessionMarker rather than validation.
            return p1.second == null
        }
    }

    private class TimelessSessionMarker(
        private val migrator: AnrSessionMigrator
    ) : (Pair<File, Long?>) -> Unit {
        override fun invoke(sessionTimeStampPair: Pair<File, Long?>) {
            val file = sessionTimeStampPair.first
            // Guards against sessions that have a start time, so it can be applied to an
            // unfiltered list.
            if (sessionTimeStampPair.second != null) return
            reportIfFailure(
                "$BG_ANR_LOGTAG -> Couldn't mark timeless session as migrated",
                runCatching {
                    // Such sessions cannot be checked against exit info, so their latest bg-anr
                    // directory, if any, is marked as migrated. Any error is reported without
                    // being rethrown.
                    BgAnrFileHelper.findLatestBgAnrDirectory(file)?.moveTo("trace-mig.txt")
                    logd("$BG_ANR_LOGTAG -> Session ${file.name} marked as migrated (no start time available)")
                },
                false
            )
        }
    }

    private class SessionStartTimeExtractor(
        private val migrator: AnrSessionMigrator
    ) : (File) -> Pair<File, Long?> {
        override fun invoke(dir: File): Pair<File, Long?> {
            // The time is the text after "-sst" in the first file matching FileNameFilter(3);
            // "x-sst12345" yields 12345. Without that marker substringAfter returns the whole
            // name, so only an all-digit name parses. Any failure yields the pair with a null
            // time.
            return getOrReportError(
                runCatching {
                    Pair(
                        dir,
                        dir.listFiles(FileNameFilter(3))
                            ?.firstOrNull()
                            ?.name
                            ?.substringAfter("-sst")
                            ?.toLongOrNull()
                    )
                },
                Pair(dir, null),
                "$BG_ANR_LOGTAG -> Couldn't extract session start time",
                false
            )
        }
    }

    private class TraceCopier(
        private val outputFile: File,
    ) : (InputStream) -> Unit {
        override fun invoke(traceInput: InputStream) {
            // Overwrites outputFile with the whole stream and closes only the output; the caller
            // owns and closes the input.
            FileOutputStream(outputFile).use { output ->
                traceInput.copyTo(output)
            }
        }
    }
}
