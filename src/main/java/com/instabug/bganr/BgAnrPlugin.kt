/*
 * Controls background and V2 ANR collection as a module: it registers directory and data watchers
 * under id 3 when attached, and settles whether collection is on from two settings flags. When the
 * feature is off it removes those watchers. When it is on it clears the running session's incident
 * markers, observes new sessions for state snapshots, makes a baseline trace file and migrates
 * ANRs from old session directories into incidents. Feature events re-check the flags and apply a
 * change in either direction. Every background step is posted under the one task key "bg-anr-op",
 * and that is where the shared `enabled` flag is read and written.
 */
package com.instabug.bganr

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.di.AnrDependencies
import com.instabug.anr.early_anr.EarlyAnrCollector
import com.instabug.anr.network.AnrNetworkManager
import com.instabug.commons.Module
import com.instabug.commons.ExitInfoParser
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.logd
import com.instabug.commons.logging.reportIfFailure
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.DeviceSupport
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionV3.sync.SessionBatchingScheduler
import com.instabug.library.sessionV3.sync.defaultBatchingFilter
import com.instabug.library.sessionV3.sync.migratedAnrsBatchingFilter
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.TimeUtils
import com.instabug.library.util.threading.PoolProvider
import kotlin.jvm.internal.Ref

/**
 * Each lifecycle hook except onSleep returns first when DeviceSupport.isSupported() is false, so
 * on such devices no watcher, migration or network work is started.
 */
internal class BgAnrPlugin : Module {

    /**
     * Holds the last result of isAnrEnabled(), starting as true; it is set only inside tasks
     * posted through runInBackground.
     */
    private var enabled: Boolean = true

    override fun onInitialize(context: Context) {
        if (DeviceSupport.isSupported().not()) return
        runInBackground {
            // onFeatureStateChange compares later settings against this value, so only a real
            // transition after startup triggers enable or disable work.
            enabled = isAnrEnabled()
            logd("ANRs-V2 -> Initial state = $enabled")
            // Undoes the watcher registration that onAttach made with the same id on the same
            // three targets.
            if (!enabled) {
                // remove observing
                CommonsLocator.getSessionCacheDirectory().removeWatcher(3)
                CoreServiceLocator.getWatchableSpansCacheDirectory().removeWatcher(3)
                CoreServiceLocator.getDataWatcher().removeWatcher(3)
            }
                // This warning depends only on isAvailable(), so it can be logged even when
                // enabled is true through one of the flags.
                if (!BgAnrServiceLocator.getSettings().isAvailable()) {
                    InstabugSDKLogger.w("IBG-CR", "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
                }
            // Migration here depends on the V2 flag alone; a true value from isEnabled() by itself
            // does not start it.
            if (BgAnrServiceLocator.getSettings().isAnrV2Enabled()) {
                // Migrate old ANRs when ANRs V2 is enabled
                val context = Instabug.getApplicationContext() ?: return@runInBackground
                migrateOldAnrs(context)
            }
        }
    }

    override fun onWake() {
        if (DeviceSupport.isSupported().not()) return
        logd("ANRs-V2 -> Plugin is waking..")
        runInBackground {
            // Reads the flag as left by the tasks posted earlier under the same key.
            if (enabled) {
                reportSessionAnrs()

                CommonsLocator.getStateSnapshotWatcher()
                    .observeNewSession(
                        3,
                        StateSnapshotCaptor.Factory.bgAnrFactory()
                    )

                // Makes sure the current session has a trace file; see createBaselineFile.
                createBaselineFile()

                Instabug.getApplicationContext()?.let {
                    migrateOldAnrs(it)
                }
            }
        }
    }

    /**
     * Removes the running session's null-id markers only for the types whose flag is on: BG_ANR
     * under isEnabled(), ANR under isAnrV2Enabled(). With no running session nothing is removed.
     * onFeatureStateChange adds these markers when the feature turns off.
     */
    private fun reportSessionAnrs() {
        val currentSession = InstabugCore.getRunningSession()

        currentSession?.takeIf { BgAnrServiceLocator.getSettings().isEnabled() }
            ?.let {
                CommonsLocator.getIncidentsDatastore().removeIncidents(it.id, Incident.Type.BG_ANR)
            }
        currentSession?.takeIf { BgAnrServiceLocator.getSettings().isAnrV2Enabled() }
            ?.let {
                CommonsLocator.getIncidentsDatastore().removeIncidents(it.id, Incident.Type.ANR)
            }
    }

    /**
     * Stops snapshot observation and gives cleansing consent for id 3 on all three targets;
     * migrateOldAnrs gives the same consent after it has read the old directories.
     */
    override fun onPurge() {
        if (DeviceSupport.isSupported().not()) return
        runInBackground {
            CommonsLocator.getStateSnapshotWatcher().stopObserving(3, 1)
            CommonsLocator.getSessionCacheDirectory()
                .consentOnCleansing(3)
            CoreServiceLocator.getWatchableSpansCacheDirectory()
                .consentOnCleansing(3)
            CoreServiceLocator.getDataWatcher()
                .consentOnCleansing(3)
        }
    }

    /**
     * Acts only when isAnrEnabled() differs from the stored flag, so repeated events with an
     * unchanged state do nothing. Turning on repeats the onWake steps and adds back the watchers.
     * Turning off marks the running session, stops observation, deletes the ANR cache directory
     * and removes the watchers.
     */
    private fun onFeatureStateChange() {
        val newEnabled = isAnrEnabled()
        if (newEnabled != enabled) {
            if (newEnabled) {
                enabled = true
                logd("ANRs-V2 -> enabled")
                reportSessionAnrs()
                CommonsLocator.getStateSnapshotWatcher().observeNewSession(
                    3,
                    StateSnapshotCaptor.Factory.bgAnrFactory()
                )

                createBaselineFile()

                Instabug.getApplicationContext()?.let {
                    migrateOldAnrs(it)
                }

                // add watchers
                CommonsLocator.getSessionCacheDirectory().addWatcher(3)
                CoreServiceLocator.getWatchableSpansCacheDirectory().addWatcher(3)
                CoreServiceLocator.getDataWatcher().addWatcher(3)
            } else {
                enabled = false
                logd("ANRs-V2 -> disabled")
                // Adds null-id BG_ANR and ANR markers for the running session; reportSessionAnrs
                // removes them again per type once that type's flag is on.
                val session = InstabugCore.getRunningSession()
                session?.let {
                    CommonsLocator.getIncidentsDatastore().addIncident(
                        it.id,
                        null,
                        Incident.Type.BG_ANR
                    )
                }

                session?.let {
                    CommonsLocator.getIncidentsDatastore().addIncident(
                        it.id,
                        null,
                        Incident.Type.ANR
                    )
                }

                CommonsLocator.getStateSnapshotWatcher().stopObserving(3, 1)
                // Runs after observation has stopped, so no new snapshot data is being written
                // while the directory is removed.
                BgAnrServiceLocator.anrCacheDirectory.deleteFileDir()

                // remove observing
                CommonsLocator.getSessionCacheDirectory().removeWatcher(3)
                CoreServiceLocator.getWatchableSpansCacheDirectory().removeWatcher(3)
                CoreServiceLocator.getDataWatcher().removeWatcher(3)

                if (!BgAnrServiceLocator.getSettings().isAvailable()) {
                    InstabugSDKLogger.w("IBG-CR", "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
                }
            }
        }
    }

    /**
     * True if either flag is on; for example, isEnabled() false with isAnrV2Enabled() true still
     * gives true.
     */
    private fun isAnrEnabled(): Boolean {
        return BgAnrServiceLocator.getSettings().isEnabled() || BgAnrServiceLocator.getSettings().isAnrV2Enabled()
    }

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (DeviceSupport.isSupported().not()) return
        when (sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> {
                logd("ANRs-V2 -> received features fetched")
                runInBackground {
                    // Settings are updated from the fetched response before onFeatureStateChange
                    // reads them, and both calls sit in one posted task, so this order is kept.
                    BgAnrServiceLocator.configurationsHandler.updateFeatures(sdkCoreEvent.response)
                    onFeatureStateChange()
                }
            }

            is IBGSdkCoreEvent.Features -> {
                logd("ANRs-V2 -> received features")
                // This event carries no response here, so only the current settings are read
                // again.
                runInBackground(::onFeatureStateChange)
            }

            is IBGSdkCoreEvent.NetworkActivated -> {
                logd("ANRs-V2 -> received network activated")
                runInBackground {
                    // Pending ANR uploads are flushed only while collection is on.
                    if (enabled) {
                        AnrNetworkManager.getInstance().flushPending()
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Every background step in this class is posted with the same key, "bg-anr-op".
     */
    private fun runInBackground(action: () -> Unit) {
        PoolProvider.postOrderedTask(Runnable { action() }, "bg-anr-op")
    }

    @VisibleForTesting
    internal fun migrateOldAnrs(context: Context): MigrationResult {
        val migrator = AnrSessionMigrator(
            sessionCacheDir = CommonsLocator.getSessionCacheDirectory(),
            exitInfoParser = ExitInfoParser(),
            spansCacheDir = CoreServiceLocator.getWatchableSpansCacheDirectory(),
            settings = BgAnrServiceLocator.getSettings()
        )
        val oldSessionsDir = migrator.sessionCacheDir.oldSessionsDirectories
        val result = runCatching {
            // Starts at Long.MAX_VALUE and is passed to both SessionValidator and
            // ValidationStartTimeUpdater, so processing one session can depend on the value left
            // by the sessions before it; the timestamp sort fixes that order.
            val timeStampRef = Ref.LongRef().apply {
                element = Long.MAX_VALUE
            }
            val timeStamps = mutableListOf<Long>()
            oldSessionsDir.asSequence()
                .map(AnrSessionMigrator.SessionStartTimeExtractor(migrator))
                .filter(AnrSessionMigrator.TimelessSessionMarker(migrator))
                .filterNot(AnrSessionMigrator.NoStartTimeFilter)
                .sortedWith(AnrSessionMigrator.TimestampComparator())
                .filter(AnrSessionMigrator.SessionProcessingLogger)
                .map(
                    AnrSessionMigrator.SessionValidator(
                        migrator,
                        context,
                        timeStampRef
                    )
                )
                .filter(AnrSessionMigrator.ValidationStartTimeUpdater(timeStampRef))
                .onEach(AnrSessionMigrator.ValidatedStartTimesCollector(timeStamps))
                .mapNotNull(AnrSessionMigrator.AnrIncidentCreator(migrator, context))
                .toList()
                .let { incidents ->
                    MigrationResult(
                        incidents,
                        oldSessionsDir.map { it.name },
                        timeStamps
                    )
                }
        }.getOrReportError(
            MigrationResult(emptyList(), oldSessionsDir.map { it.name }, emptyList()),
            "Failed to migrate Background ANRs",
            false
        )
        logd("ANRs-V2 -> migration result $result")

        // Consent to cleanse is given only after the old session directories have been read above.
        CommonsLocator.getSessionCacheDirectory().consentOnCleansing(3)
        CoreServiceLocator.getWatchableSpansCacheDirectory().consentOnCleansing(3)
        CoreServiceLocator.getDataWatcher().consentOnCleansing(3)

        // Each migrated ANR is recorded against its session, using its metadata uuid as the
        // incident id.
        result.incidents.forEach { anr ->
            CommonsLocator.getIncidentsDatastore().addIncident(anr.sessionId, anr.metadata.uuid, anr.type)
        }
        // Sessions without a migrated ANR get both incident types recorded with no incident id
        val migratedSessionIds = result.incidents.map { it.sessionId }.toSet()
        (result.sessionIds - migratedSessionIds).forEach { sessionId ->
            CommonsLocator.getIncidentsDatastore().addIncident(sessionId, null, Incident.Type.BG_ANR)
            CommonsLocator.getIncidentsDatastore().addIncident(sessionId, null, Incident.Type.ANR)
        }

        // Any migrated incident switches session batching to the migrated-ANR filter; zero
        // incidents keeps the default filter.
        val timeFilter = when {
            result.incidents.isEmpty() -> defaultBatchingFilter
            else -> migratedAnrsBatchingFilter
        }
        SessionBatchingScheduler.setBatchingFilter(timeFilter)

        val earlyAnrCollector = EarlyAnrCollector(AnrDependencies.getConfigurationsProvider(), ExitInfoParser())
        val anrConfiguration = earlyAnrCollector.configurationsProvider
        val migratedAnrsTimestamps = result.migratedTimeStamps
        // Early capture runs only when V2 is available and exit info can be collected. A null at
        // either check skips the caching, but lastEarlyAnrMigrationTime is still stamped. A thrown
        // error stops the block before the stamp and is reported instead of thrown.
        val capture = kotlin.runCatching {
            earlyAnrCollector.exitInfoExtractor
                .takeIf { anrConfiguration.isAnrV2Available }
                ?.takeIf { InstabugCore.canCollectExitInfo(context) }
                ?.let { extractor ->
                    logVerbose("ANRs-V2 -> getting exit info")
                    earlyAnrCollector.getExitInfo(extractor, context)
                }
                ?.let { exitInfoList ->
                    logVerbose("ANRs-V2 -> filtering exit info list $exitInfoList")
                    // Only ANRs (reason 6) of foreground importance (100)
                    exitInfoList.filter { it.reason == 6 && it.importance == 100 }
                        .filterNot { migratedAnrsTimestamps.contains(it.timestamp) }
                        .mapNotNull { EarlyAnrCollector.toAnr(it, context) }
                        .forEach { AnrCache.insert(it) }
                }
            anrConfiguration.lastEarlyAnrMigrationTime = TimeUtils.currentTimeMillis()
        }
        reportIfFailure("ANRs-V2 -> something went wrong while capturing early anr", capture, true)

        // The flush depends on enabled, but the migration above runs whenever this method is
        // called.
        if (enabled) {
            AnrNetworkManager.getInstance().flushPending()
        }

        return result
    }

    @VisibleForTesting
    internal fun createBaselineFile() {
        val activeSessionDir = CommonsLocator.getSessionCacheDirectory().currentSessionDirectory
        logd("ANRs-V2 -> Current session id: ${activeSessionDir?.name}")
        activeSessionDir?.let { sessionDir ->
            val creation = runCatching {
                logd("ANRs-V2 -> Creating baseline file for session ${sessionDir.name}")
                BgAnrFileHelper.getOrCreateTraceFile(sessionDir)
            }
            reportIfFailure("ANRs-V2 -> Couldn't create baseline file for current session.", creation, false)
        }
    }

    /**
     * Registers id 3 with the session cache, the spans cache and the data watcher; onInitialize
     * and the disable path remove these, and the enable path adds them back.
     */
    override fun onAttach(context: Context) {
        if (DeviceSupport.isSupported().not()) {
            InstabugSDKLogger.w("IBG-CR", "Instabug Background ANR is disabled because It's supported starting from Android 11.");
            return
        }
        CommonsLocator.getSessionCacheDirectory().addWatcher(3)
        CoreServiceLocator.getWatchableSpansCacheDirectory().addWatcher(3)
        CoreServiceLocator.getDataWatcher().addWatcher(3)
    }

    override fun onSleep() {
        // no-op
    }
}
