package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.configuration.AppFlowConfigProvider
import com.instabug.apm.appflow.handler.AppFlowStateHandler
import com.instabug.library.core.eventbus.AppStateEvent

/**
 * Reacts to app state changes while the feature is enabled: on a return from background,
 * the handler checks both event times and the flows state is updated unless it reports `true`.
 */
internal class AppStateChangeAction(
    private val appFlowHandler: AppFlowStateHandler,
    private val configuration: AppFlowConfigProvider,
) : AppFlowUseCase<Pair<AppStateEvent.ForegroundAppStateEvent, AppStateEvent.BackgroundAppStateEvent?>, Unit> {

    override fun invoke(param: Pair<AppStateEvent.ForegroundAppStateEvent, AppStateEvent.BackgroundAppStateEvent?>) {
        param
            .takeIf { configuration.isFeatureEnabled() }
            ?.let {
                val (currentState, prevState) = it
                // Without a previous background event there is nothing to compare, so
                // setFlowEnabled is skipped.
                prevState?.let { prev ->
                    Pair(currentState, prev)
                }
                    ?.let {
                        val (currentState, prevState) = it
                        // The background timestamp is passed first, the foreground one second.
                        appFlowHandler.isFlowWithinWindow(prevState.timeStampMillis, currentState.timeStampMillis)
                    }
                    ?.takeUnless { it == true }
                    ?.let { appFlowHandler.setFlowEnabled(0, null) }
                // Runs whenever the feature is enabled, even when no background event was given.
                appFlowHandler.isFeatureEnabled()
            }
    }

}
