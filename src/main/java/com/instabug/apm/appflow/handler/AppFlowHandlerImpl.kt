/*
 * Gates app-flow storage work behind the configured feature switch and forwards it to the
 * AppFlowStore, scoping most queries to the current app launch id. Session data comes from the
 * SessionHandler, and several methods cast it to SessionHandlerImpl, so they require that exact
 * implementation. The last method combines store calls with SessionCache updates to trim a
 * session's flows and events against the configured limits.
 */
package com.instabug.apm.appflow.handler

import com.instabug.apm.appflow.configuration.AppFlowConfigProvider
import com.instabug.apm.appflow.model.AppFlowEvent
import com.instabug.apm.appflow.model.AppFlowSnapshot
import com.instabug.apm.cache.handler.session.SessionCache
import com.instabug.apm.handler.session.SessionHandler
import com.instabug.apm.handler.session.SessionHandlerImpl
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.library.AppLaunchIDProvider

/**
 * All operations that go through letIf depend on configuration.isFeatureEnabled;
 * getFlowEvents and clear skip that check.
 */
internal class AppFlowHandlerImpl(
    private val provider: AppFlowStore,
    private val cacheSessionHandler: SessionCache,
    private val sessionHandler: SessionHandler,
    private val configuration: AppFlowConfigProvider,
    private val logger: InstabugApmLogger,
    appLaunchIdProvider: AppLaunchIDProvider
) : AppFlowStateHandler {

    /**
     * Read once on first access and then cached, so every store call from this instance uses the
     * same launch id even if the provider's value later changes.
     */
    val appLaunchId: String by lazy { appLaunchIdProvider.appLaunchID }

    /**
     * True only when the store holds at least one flow for this launch; a count of zero gives
     * false.
     */
    override val isFeatureEnabled: Boolean?
        get() = configuration.isFeatureEnabled.letIf {
            provider.countFlows(appLaunchId) > 0
        }

    override fun isFlowTracked(name: String): Boolean? =
        configuration.isFeatureEnabled.letIf {
            provider.countFlowEvents(name, appLaunchId) > 0
        }

    override fun saveFlow(tStart: Long, tEnd: Long, name: String, isBackground: Boolean): Boolean? =
        configuration.isFeatureEnabled.letIf {
            // The previous session supplies sessionId and the current session's coreId becomes
            // parentSessionId; either ends up null when its session is absent.
            val previousSessionInfo = (sessionHandler as SessionHandlerImpl).getPreviousSessionInfo()
            val mCurrentSession = (sessionHandler).currentSession
            val flowModel = AppFlowSnapshot(
                name = name,
                appLaunchId = appLaunchId,
                sessionId = previousSessionInfo?.uuid,
                parentSessionId = mCurrentSession?.coreId,
                startTime = tStart,
                endTime = tEnd,
                completed = isBackground
            )
            // Any returned row id other than -1 counts as a successful save.
            provider.insertFlowRecord(flowModel) != -1L
        }

    override fun markFlowEnded(endTime: Long, name: String): Boolean? =
        configuration.isFeatureEnabled.letIf {
            // True only if at least one record before endTime was deleted.
            provider.deleteFlowsBefore(endTime, name, appLaunchId) > 0
        }

    override fun setFlowEnabled(countEvent: Int, isCrash: Boolean?): Boolean? =
        configuration.isFeatureEnabled.letIf {
            provider.updateFlowEnabled(
                countEvent,
                isCrash,
                appLaunchId
            ) > 0
        }

    override fun getFlowDuration(flowName: String?): Int? =
        configuration.isFeatureEnabled.letIf {
            ((sessionHandler as SessionHandlerImpl).currentSession)?.coreId?.let {
               // Runs only when a current session with a coreId exists; the method's Int result
               // comes from the updateFlow call below in either case.
               provider.removeFlow(it, appLaunchId)
            }
            provider.updateFlow(flowName, appLaunchId)
        }

    override fun getFlowCount(parentUuid: String?): Int? =
        configuration.isFeatureEnabled.letIf {
            provider.removeFlowEvent(parentUuid, appLaunchId)
        }

    override fun getFlowEvents(sessionId: String): List<AppFlowEvent> =
        provider.getFlowsByName(sessionId)

    override fun flush() {
        // Unlike the letIf-based methods, this checks the switch directly and discards the count
        // returned by the store.
        if (configuration.isFeatureEnabled) {
            provider.getFlowCount(appLaunchId)
        }
    }

    override fun updateFlowEvent(tag: String?, key: String?, value: String?): Boolean? =
        configuration.isFeatureEnabled.letIf {
            // A -1 from the insert means failure, and any other id means success.
            provider.insertFlow(tag, key, value, appLaunchId) != -1L
        }

    override fun deleteFlowEvent(key: String?, tag: String?) : Boolean? =
        configuration.isFeatureEnabled.letIf {
            provider.insertFlowEvent(key, tag, appLaunchId) > 0
        }

    override fun filterFlows(sessionIds: List<String>): List<String>? =
        configuration.isFeatureEnabled.letIf {
            provider.getFlowsWithIds(appLaunchId, sessionIds)
        }

    override fun clear() {
        provider.clear()
    }

    override fun markFlowEvent(key: String?, value: String?, updatedId: String?) : Boolean? =
        configuration.isFeatureEnabled.letIf {
            provider.updateFlowEvent(key, value, updatedId, appLaunchId) > 0
        }


    override fun isFlowWithinWindow(endTime: Long, duration: Long) : Boolean? {
        // Stays null unless the letIf block runs, so null here means the block was skipped.
        var result : Boolean? = null
        configuration.isFeatureEnabled.letIf {
            // For example, with a threshold of 5, duration 20 and endTime 10 give 10 > 5, so this
            // launch's flows are deleted and the result is true.
            if (duration - endTime > configuration.idlingTimeThreshold) {
                provider.deleteFlow(appLaunchId)
                result = true
            } else {
                result = false
            }

        }
        return result
    }

    override fun isFlowEventTracked(flowName: String?, latestSessionID : String?): Boolean? {
        var result: Boolean? = null // Initialize result to null
        configuration.isFeatureEnabled.letIf {
            // latestSessionID wins; otherwise flowName is looked up as a session id in the session
            // cache and that session's uuid is used.
            val sessionId =
                latestSessionID ?: (sessionHandler as SessionHandlerImpl).sessionCacheHandler.getSessionById(flowName)?.uuid
            if(sessionId != null) {
                // Trims the session's flows to the request limit and records how many were dropped
                val status = provider.getFlowStatus(sessionId)
                // The status is read before trimming and stored on the session through
                // updateAppVersion.
                cacheSessionHandler.updateAppVersion(status, sessionId)
                val requestLimit = configuration.requestLimit
                val flowDurationRequest = provider.updateFlowStatus(requestLimit, sessionId)
                // Only a positive dropped count is written to the session and logged; zero leaves
                // the cache untouched.
                if(flowDurationRequest > 0){
                    cacheSessionHandler.updateDurationByUuid(flowDurationRequest, sessionId)
                    logger.logDebug("Flows dropped count: %R".replace("%R",flowDurationRequest.toString()))
                }
                val eventLimit = configuration.eventLimit
                // The event limit passes through the constraints applier first, and the update is
                // keyed by flowName, not by the resolved session id.
                provider.updateEventStatus(configuration.limitConstraintsApplier.applyConstraints(eventLimit), flowName)
                result = true
            } else {
                // False means no session id could be resolved; null remains only when the block
                // never ran.
                result = false
            }
        }
        return result
    }
}
