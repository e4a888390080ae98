/*
 * Gathers the session replay collaborators into one holder that is handed to
 * SessionReplayRecorder, which SessionReplayDi builds lazily. The recording manager, tracker and
 * network sync are built fresh for each holder. Every other property points at a SessionReplayDi
 * singleton or the core ordered executor, so all holders share the same store, disk storage and
 * configuration.
 */
package com.instabug.library.sessionreplay.di

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.sessionreplay.NetworkSync
import com.instabug.library.sessionreplay.RecordingManager
import com.instabug.library.sessionreplay.SessionRepository
import com.instabug.library.sessionreplay.SessionStorage
import com.instabug.library.sessionreplay.SessionTracker
import com.instabug.library.sessionreplay.SessionUploader

internal class SessionReplayComponents {
    /**
     * The same SessionDbStore singleton backs this manager, the network sync and sessionStorage
     * below.
     */
    val recordingManager = RecordingManager(SessionReplayDi.getConfigurations(), SessionReplayDi.dbStore)
    val tracker = SessionTracker()
    val networkSync =NetworkSync(
        SessionReplayDi.networkManager,
        SessionReplayDi.dbStore,
        SessionReplayDi.diskStorage,
        SessionReplayDi.getConfigurations()
    )
    val diskStorage = SessionReplayDi.diskStorage
    /**
     * The lazily built SessionConfigReader singleton, exposed only through its SessionRepository
     * type.
     */
    val sessionRepository: SessionRepository = SessionReplayDi.sessionReplayConfig
    val threadingExecutor = CoreServiceLocator.orderedExecutor
    val sessionStorage: SessionStorage = SessionReplayDi.dbStore
    val configurations = SessionReplayDi.getConfigurations()
    /**
     * The SessionReplayCore singleton, seen here only as a SessionUploader.
     */
    val sessionUploader: SessionUploader = SessionReplayDi.core
}
