/*
 * Exposes the handler's clear operation as a use case whose Unit parameter carries no data.
 */
package com.instabug.apm.appflow.usecases

import com.instabug.apm.appflow.handler.AppFlowStateHandler

/**
 * Clears the handler's flows unconditionally.
 */
internal class ClearFlowsAction(
    private val appFlowHandler: AppFlowStateHandler,
) : AppFlowUseCase<Unit, Unit> {

    override fun invoke(param: Unit) {
        appFlowHandler.clear()
    }
}
