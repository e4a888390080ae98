/*
 * Validation and sanitizing only decide whether the chain goes on. Once a non-null sanitized name
 * exists, the flow is always saved. An existing flow with that name only adds an error log first.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.di.AppStateEventProvider
import com.instabug.apm.appflow.handler.AppFlowStateHandler
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.model.TimedFlowValue
import com.instabug.apm.sanitization.SanitizedValueValidator
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.core.eventbus.AppStateEvent

/**
 * Composes the start-flow pipeline as a single filter chain:
 * enabled-checker -> validate and sanitize name -> duration predicate -> collision check ->
 * foreground-state resolution -> save.
 */
internal class StartFlowAction(
    private val appFlowHandler: AppFlowStateHandler,
    private val logger: InstabugApmLogger,
    private val enabledValidator: SanitizedValueValidator<Unit>,
    private val valueValidator: SanitizedValueValidator<String?>,
    private val attributeSanitizer: Sanitizer<String?>,
    private val appStateEventSource: AppStateEventProvider,
    private val durationPredicate: AppFlowUseCase<Long?, Boolean?>,
) : AppFlowUseCase<TimedFlowValue<String?>, Unit> {
    override fun invoke(param: TimedFlowValue<String?>) {

        // A disabled feature, an invalid name or a null sanitized name ends the call with nothing
        // saved or logged.
        enabledValidator.isValid(Unit)
            .takeIf { it }
            ?.takeIf { valueValidator.isValid(param.value) }
            ?.run { TimedFlowValue(attributeSanitizer.sanitize(param.value), param.metric) }
            ?.takeIf { it.value != null }
            ?.run { TimedFlowValue(value!!, metric) }
            ?.apply {
                // The predicate's result is not used here; the flow is saved either way.
                durationPredicate.invoke(metric.duration)
                val name = value

                // Only an explicit true from isFlowTracked triggers the warning, while false or
                // null skip it.
                appFlowHandler.isFlowTracked(name)
                    ?.takeIf { it }
                    ?.takeIf { name != null }
                    ?.run {
                        // Logging does not stop the chain, so the same name is saved again below.
                        logger.logError(
                            ("A flow with name %R already started, " +
                                    "It will be abandoned and a new flow with " +
                                    "the same name will be started.").replace("%R", name)
                        )
                    }

                val startTime = metric.startTime
                val endTime = metric.endTime
                // A null from the provider counts as background, and a non-null event counts as
                // background only if it is a BackgroundAppStateEvent.
                val isBackground = appStateEventSource.invoke()?.let {
                    it is AppStateEvent.BackgroundAppStateEvent
                } ?: true

                // The metric's start and end times are passed through unchanged with the sanitized
                // name.
                appFlowHandler.saveFlow(
                    startTime = startTime,
                    endTime = endTime,
                    name = name,
                    isBackground = isBackground
                )
            }
    }
}
