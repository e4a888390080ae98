/*
 * Wraps the handler's flush call as a use case with no input and no gating.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.handler.AppFlowStateHandler

internal class ResetHandlerAction(
    private val appFlowHandler: AppFlowStateHandler,
) : AppFlowUseCase<Unit, Unit> {

    override fun invoke(param: Unit) {
        appFlowHandler.flush()
    }
}
