/*
 * Records app launch data. On construction it sets the shared launch-data repository's foreground
 * flag, and LifecycleRunnable reads that same repository through appLaunchDataRepository.
 * storeAppLaunch persists one traced launch: it inserts a row into app_launch plus one
 * app_launch_attributes row per attribute, then bumps the session's launch count. It then runs two
 * trims on rows with that launch name: one per session against a configured per-session limit, and
 * one across all sessions against a store limit read from preferences. Every call ends by clearing
 * the repository's appSession.
 */
package com.instabug.apm.lifecycle

import android.content.ContentValues
import com.instabug.apm.cache.model.CacheEntry
import com.instabug.apm.di.EnabledProvider
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.handler.applaunch.AppLaunchesHandlerImpl
import com.instabug.library.diagnostics.nonfatals.NonFatalReporter

/**
 * `AppLaunchRecorder` keeps the application's launch data and stores the traced app launches.
 *
 * @param appStateProvider Provides the app state; its negation is stored in the app launch data repository.
 * @param isAppPausedOnTheFirstActivityStart Indicates if the app is paused on the first activity start.
 * @param lifecycleObserver An `AppLifecycleMetrics` instance used to monitor app lifecycle events.
 */
class AppLaunchRecorder(
    appStateProvider: EnabledProvider,
    val isAppPausedOnTheFirstActivityStart: Boolean,
    lifecycleObserver: AppLifecycleMetrics,
) {
    companion object {
        /**
         * In mode 0, LifecycleRunnable compares its flag with this value to decide whether to
         * close the app-creation stage and open the activity-creation stage.
         */
        const val DEFAULT_VALUE = 0
    }

    val handler: LifecycleObserver = lifecycleObserver

    val appLaunchDataRepository: AppLaunchDataRepository = ServiceLocator.getAppLaunchDataRepository()

    private val appLifecycleMetrics by lazy { ServiceLocator.getAppLaunchMetrics() }

    private val sessionRepository by lazy { ServiceLocator.getSessionRepository() }

    init {
        // The stored flag is the negation of the provider's value, so a provider returning true
        // stores false.
        appLaunchDataRepository.isAppInForeground = !appStateProvider.invoke()
    }

    /**
     * Stores the traced app launch, updates the session accordingly
     * and trims the stored app launches to their limits.
     * */
    fun storeAppLaunch(
        sessionId: String,
        appLaunch: CacheEntry,
    ) {

        // The cast throws ClassCastException if the locator returns any other handler
        // implementation.
        val appLaunchesHandler = ServiceLocator.getAppLaunchesHandler() as AppLaunchesHandlerImpl
        val cacheHandler = appLaunchesHandler.cacheHandler
        val appLaunchId: Long
        val databaseManager = cacheHandler.databaseManager
        // Without a database manager nothing is inserted and the id stays -1. That skips the
        // session count and both trims, but appSession is still cleared.
        if (databaseManager != null) {
            cacheHandler.logger.logVerbose("inserting app launch")
            val database = databaseManager.openDatabase()
            val values = ContentValues()
            values.put("session_id", sessionId)
            val name = appLaunch.name
            // A null name or screen name is left out of the row rather than written as a value.
            if (name != null) {
                values.put("name", name)
            }
            val screenName = appLaunch.screenName
            if (screenName != null) {
                values.put("screen_name", screenName)
            }
            values.put("start_time", appLaunch.startTime)
            values.put("duration", appLaunch.duration)
            // The returned id links each attribute row to this launch and is checked against -1
            // below.
            appLaunchId = database.insert("app_launch", values)
            val attributes = appLaunch.attributes
            if (attributes != null) {
                for ((key, value) in attributes) {
                    val attributeValues = ContentValues()
                    attributeValues.put("app_launch_id", appLaunchId)
                    attributeValues.put("attribute_key", key)
                    attributeValues.put("attribute_value", value)
                    database.insert("app_launch_attributes", attributeValues)
                }
            }
            database.close()
            cacheHandler.logger.logVerbose("inserting app launch done with id $appLaunchId")
        } else {
            appLaunchId = -1L
        }

        val sessionCacheHandler = appLaunchesHandler.sessionCacheHandler
        // The count is only incremented after the insert path has run.
        if (sessionCacheHandler != null && appLaunchId != -1L) {
            sessionCacheHandler.incrementAppLaunchesCount(sessionId)
        }

        val launchType = appLaunch.name
        // A launch with a null name is stored but never trimmed.
        if (appLaunchId != -1L && launchType != null) {
            val launchesCacheHandler = appLaunchesHandler.cacheHandler
            val configurationProvider = appLaunchesHandler.configurationProvider
            val sessionHandler = appLaunchesHandler.sessionCacheHandler

            // Trims the app launches of this type kept for the session
            if (sessionHandler != null) {
                val limitPerSession = configurationProvider.getAppLaunchesLimitPerSession(launchType)
                val manager = launchesCacheHandler.databaseManager
                val trimmedCount: Int = if (manager != null) {
                    // The arguments follow the placeholders in order: the outer session and name,
                    // the inner session and name, then LIMIT. For example, with a limit of 3 and
                    // rows 1 to 5 of this session and name, rows 3 to 5 are kept and rows 1 and 2
                    // are deleted.
                    val whereArgs = arrayOf(sessionId, launchType, sessionId, launchType, limitPerSession.toString())
                    try {
                        val database = manager.openDatabase()
                        try {
                            database
                                .delete(
                                    "app_launch",
                                    "session_id = ? AND name = ? AND app_launch_id NOT IN (SELECT app_launch_id FROM app_launch where session_id = ? AND name = ? ORDER BY app_launch_id DESC LIMIT ?)",
                                    whereArgs
                                )
                        } finally {
                            database.close()
                        }
                    } catch (e: Exception) {
                        val message = "Error while trimming app launches: " + e.message
                        launchesCacheHandler.logger.logError(message, e)
                        NonFatalReporter.reportNonFatal("Error while trimming app launches: " + e.message, 0, e)
                        -1
                    }
                } else {
                    -1
                }
                // Both errors and a missing manager yield -1, so the session is only told about
                // trims that actually deleted rows.
                if (trimmedCount > 0) {
                    sessionHandler.onAppLaunchesTrimmed(trimmedCount, sessionId)
                }
            }

            val preferences = configurationProvider.preferences
            // Any name other than hot, cold or warm gets a limit of 0. A missing preferences
            // object falls back to 1000.
            val storeLimit: Long = when (launchType) {
                "hot" -> preferences?.getLong("HOT_LAUNCHES_STORE_LIMIT", 1000L) ?: 1000L
                "cold" -> preferences?.getLong("COLD_LAUNCHES_STORE_LIMIT", 1000L) ?: 1000L
                "warm" -> preferences?.getLong("WARM_APP_LAUNCHES_STORE_LIMIT", 1000L) ?: 1000L
                else -> 0L
            }

            // Trims the app launches of this type beyond the store limit
            val manager = launchesCacheHandler.databaseManager
            if (manager != null) {
                // In SQLite, LIMIT -1 means no upper bound, and OFFSET skips the newest storeLimit
                // rows, so every older row of that name is deleted. With a limit of 1000 and 1003
                // cold rows, the three oldest go. With a limit of 0, every row of that name goes.
                val whereArgs = arrayOf(launchType, "-1", storeLimit.toString())
                // Unlike the per-session trim, openDatabase sits outside the try here, so a
                // failure to open propagates to the caller.
                val database = manager.openDatabase()
                try {
                    database.delete(
                        "app_launch",
                        "app_launch_id IN (SELECT app_launch_id FROM app_launch WHERE name = ? ORDER BY app_launch_id DESC LIMIT ? OFFSET ?)",
                        whereArgs
                    )
                } catch (e: Exception) {
                    val message = "Error while trimming app launches: " + e.message
                    launchesCacheHandler.logger.logError(message, e)
                    NonFatalReporter.reportNonFatal("Error while trimming app launches: " + e.message, 0, e)
                } finally {
                    database.close()
                }
            }
        }
        // appSession is cleared on every path, even when nothing was stored.
        appLaunchDataRepository.appSession = null
    }
}
