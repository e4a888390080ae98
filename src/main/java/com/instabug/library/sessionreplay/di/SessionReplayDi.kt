/*
 * Builds the session replay object graph as process-wide singletons, each created by a Kotlin lazy
 * delegate on first access. Initializers read other lazy properties, so declaration order does not
 * matter: monitor can use sessionMonitor and monitorState even though they are declared below it.
 * The core ordered executor is passed to disk storage, the coordinator, both monitoring classes
 * and SessionReplay, and SessionReplayComponents reuses it as its threading executor. The
 * application context and directories are passed as lambdas, so they are looked up when the
 * consumer calls them, not while the graph is built.
 */
package com.instabug.library.sessionreplay.di

import android.content.Context
import com.instabug.library.Instabug
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.AttachmentManager
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.networkv2.NetworkManager
import com.instabug.library.sessionV3.cache.SessionCache2
import com.instabug.library.sessionreplay.DiskStorage
import com.instabug.library.sessionreplay.SessionConfigReader
import com.instabug.library.sessionreplay.SessionCoordinator
import com.instabug.library.sessionreplay.SessionDbStore
import com.instabug.library.sessionreplay.SessionReplay
import com.instabug.library.sessionreplay.SessionReplayCore
import com.instabug.library.sessionreplay.SessionReplayRecorder
import com.instabug.library.sessionreplay.bitmap.BitmapCompressor
import com.instabug.library.sessionreplay.bitmap.BitmapDefaults
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurations
import com.instabug.library.sessionreplay.configurations.SessionReplayConfigurationsImpl
import com.instabug.library.sessionreplay.monitoring.MonitoringControllerImpl
import com.instabug.library.sessionreplay.monitoring.MonitoringDataMapper
import com.instabug.library.sessionreplay.monitoring.MonitoringDirectory
import com.instabug.library.sessionreplay.monitoring.SessionDataControllerHost
import com.instabug.library.sessionreplay.monitoring.SessionGarbageCollector
import com.instabug.library.sessionreplay.monitoring.SessionMonitoringStore
import com.instabug.library.sessionreplay.monitoring.SessionReplayDataController
import com.instabug.library.sessionreplay.monitoring.SessionReplayMonitor
import com.instabug.library.tracking.Tracker
import com.instabug.library.util.ExecutorProvider
import com.instabug.library.util.threading.PoolProvider

internal object SessionReplayDi {

    /**
     * Kept private so that callers only see the SessionReplayConfigurations interface through
     * getConfigurations. The reader, bitmap compressor, monitor and monitoring controller all
     * receive this one instance.
     */
    private val configurations by lazy { SessionReplayConfigurationsImpl() }
    val sessionReplayConfig by lazy { SessionConfigReader(configurations) }
    /**
     * The context supplier calls Instabug.getApplicationContext each time DiskStorage invokes it.
     * The second lambda maps that context to the internal directory.
     */
    val diskStorage by lazy { DiskStorage(CoreServiceLocator.orderedExecutor, { Instabug.getApplicationContext() }, { context: Context -> DiskUtils.getInstabugInternalDirectory(context) }) }
    /**
     * A new SessionReplayComponents is created only once, when this property is first read. Its
     * own initializers then touch dbStore, diskStorage, networkManager, sessionReplayConfig and
     * core, which creates any of those not built yet.
     */
    val sessionReplayRecorder by lazy { SessionReplayRecorder(SessionReplayComponents()) }
    val dbStore by lazy { SessionDbStore(IBGDbManager.getInstance()) }
    val coordinator by lazy { SessionCoordinator(CoreServiceLocator.orderedExecutor, diskStorage, sessionReplayConfig, monitorState) }
    /**
     * The garbage collector is created inside this initializer, so the monitor is its only holder.
     * The collector receives the SessionCache2 object and the shared monitoring store.
     */
    val monitor by lazy {
        val gc = SessionGarbageCollector(
            SessionCache2,
            sessionMonitor
        )
        SessionReplayMonitor(
            CoreServiceLocator.orderedExecutor,
            monitorState,
            sessionMonitor,
            MonitoringDirectory.MonitoringDirectoryFactory(
                { Instabug.getApplicationContext() },
                { context -> AttachmentManager.getAttachmentInternalDirectory(context) }
            ),
            CoreServiceLocator.analyticsEventBus,
            configurations,
            gc
        )
    }
    val tracker by lazy { Tracker() }
    val networkManager by lazy { NetworkManager() }
    /**
     * The monitor and this store each get their own directory factory, built from the same context
     * and attachment directory suppliers.
     */
    val sessionMonitor by lazy {
        SessionMonitoringStore(
            CoreServiceLocator.orderedExecutor,
            ExecutorProvider(PoolProvider.getInstance().scheduledExecutor),
            MonitoringDirectory.MonitoringDirectoryFactory(
                { Instabug.getApplicationContext() },
                { AttachmentManager.getAttachmentInternalDirectory(it) }
            )
        )
    }
    /**
     * Combines the monitoring store with the shared configurations. Both the coordinator and
     * SessionReplay receive this single controller.
     */
    val monitorState by lazy { MonitoringControllerImpl(sessionMonitor,configurations) }
    /**
     * Wraps a single data controller that maps monitoring store data through MonitoringDataMapper.
     */
    val monitorChain by lazy{
        SessionDataControllerHost(
            SessionReplayDataController(
                sessionMonitor,
                MonitoringDataMapper()
            )
        )
    }

    val sessionReplay by lazy {
        SessionReplay(
            coordinator,
            BitmapDefaults(), diskStorage,
            BitmapCompressor(configurations),
            CoreServiceLocator.orderedExecutor,
            sessionReplayConfig,
            monitorState
        )
    }

    val core by lazy { SessionReplayCore() }

    /**
     * Returns the private lazy instance, which creates it on the first call.
     */
    fun getConfigurations(): SessionReplayConfigurations = configurations
}
