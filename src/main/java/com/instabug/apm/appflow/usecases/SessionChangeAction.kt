/*
 * Maps the current and stopped sessions to their ids and hands both to the handler. It then
 * invokes the ready callback only if the checker reports ready at that moment. It never waits for
 * readiness or retries later.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.configuration.AppFlowConfigProvider
import com.instabug.apm.appflow.handler.AppFlowStateHandler
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessListener
import com.instabug.apm.v3_session_data_readiness.SessionReadyCallback
import com.instabug.library.model.common.Session

/**
 * Handles a session change while the feature is enabled, then runs the readiness callback
 * once the session data is ready.
 */
internal class SessionChangeAction(
    private val appFlowHandler: AppFlowStateHandler,
    private val configuration: AppFlowConfigProvider,
    private val sessionReadinessChecker: SessionDataReadinessListener?,
    private val sessionReadyCallback: SessionReadyCallback?,
) : AppFlowUseCase<Pair<Session, Session?>, Unit> {

    @Suppress("NullableToStringCall")
    override fun invoke(param: Pair<Session, Session?>) {
        // The whole chain is skipped when the feature is disabled, and a null stopped session
        // becomes a null old id.
        param
            .takeIf { configuration.isFeatureEnabled() }
            ?.let { (session, stoppedSession) ->
                Pair(session.id, stoppedSession?.id)
            }
            ?.let { (currentSessionId, oldSessionId) ->
                appFlowHandler.getFlowDuration(currentSessionId)
                // oldSessionId is null whenever no stopped session was passed.
                appFlowHandler.isFlowEventTracked(currentSessionId, oldSessionId)
                // A null callback, a null checker or a checker that is not ready skips the invoke.
                sessionReadyCallback
                    ?.takeIf { sessionReadinessChecker?.isReady() == true }
                    ?.run { invoke() }
            }
    }
}
