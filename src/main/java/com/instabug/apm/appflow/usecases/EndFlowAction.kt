package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.handler.AppFlowStateHandler
import com.instabug.apm.logger.internal.InstabugApmLogger
import com.instabug.apm.model.TimedFlowValue
import com.instabug.apm.sanitization.SanitizedValueValidator
import com.instabug.apm.sanitization.Sanitizer

/**
 * Composes the end-flow pipeline:
 * enabled-checker -> validate and sanitize name -> duration predicate -> mark the flow ended.
 * The "flow not found" error is logged with the original name when the duration predicate
 * drops the call and when the handler reports the flow as not ended.
 */
internal class EndFlowAction(
    private val appFlowHandler: AppFlowStateHandler,
    private val logger: InstabugApmLogger,
    private val enabledValidator: SanitizedValueValidator<Unit>,
    private val sanitizedValueValidator: SanitizedValueValidator<String?>,
    private val sanitizer: Sanitizer<String?>,
    private val durationPredicate: AppFlowUseCase<Long?, Boolean?>,
) : AppFlowUseCase<TimedFlowValue<String?>, Unit> {

    /**
     * A null name logs nothing; %R is replaced with the name exactly as given.
     */
    fun logMissingFlow(name: String?) {
        name
            ?.let {
                logger.logError(
                    ("Can’t end flow, No flow existing with name %R, " +
                            "please start the flow by calling startFlow first.").replace("%R", it)
                )
            }
    }

    override fun invoke(param: TimedFlowValue<String?>) {
        // Each step returns null to stop the chain; a null sanitized name ends the call silently,
        // without the missing-flow log.
        enabledValidator.isValid(Unit)
            .takeIf { it }
            ?.takeIf { sanitizedValueValidator.isValid(param.value) }
            ?.run { TimedFlowValue(sanitizer.sanitize(param.value), param.metric) }
            ?.takeIf { it.value != null }
            ?.run { TimedFlowValue(value!!, metric) }
            ?.apply {
                // The unsanitized name is logged so the message shows what the caller passed.
                val originalName = param.value

                // A null predicate result counts as keep, not drop.
                val shouldDrop = durationPredicate.invoke(metric.duration) == true
                if (shouldDrop) {
                    logMissingFlow(name = originalName)
                    return
                }

                val success = appFlowHandler.markFlowEnded(
                    endTime = metric.endTime,
                    flowId = value
                )

                // A null result from markFlowEnded logs nothing; only an explicit false does.
                if (success == false) logMissingFlow(name = originalName)
            }
    }
}
