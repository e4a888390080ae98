/*
 * Supplies the startFlow use case on demand for AppFlowManager and caches it weakly in
 * AppFlowServiceLocator.startFlowUseCase. invoke double-checks that cache under the ServiceLocator
 * class lock. It then builds a StartFlowAction from the flow handler, an ApiCallValidator tagged
 * startFlow and the shared flow state use case.
 */
package com.instabug.apm.appflow.di

import com.instabug.apm.appflow.usecases.AppFlowUseCase
import com.instabug.apm.appflow.usecases.StartFlowAction
import com.instabug.apm.appflow.validate.ApiCallValidator
import com.instabug.apm.appflow.validate.FlowNameSanitizer
import com.instabug.apm.appflow.validate.FlowNameValidator
import com.instabug.apm.di.Provider
import com.instabug.apm.di.ServiceLocator
import java.lang.ref.WeakReference

internal class StartFlowUseCaseProvider(
) : Provider<AppFlowUseCase?> {
    override fun invoke(): AppFlowUseCase? {
        return AppFlowServiceLocator.startFlowUseCase?.get() ?: synchronized(ServiceLocator::class.java) {
            AppFlowServiceLocator.startFlowUseCase?.get() ?: run {
                // Both early returns exit invoke with null before anything is cached, so a later
                // call retries once the handler and configuration can be built.
                val handler = AppFlowServiceLocator.getFlowHandler() ?: return null
                val apiCallValidator = AppFlowServiceLocator.getAppFlowConfiguration()?.let { config ->
                    ApiCallValidator(
                        "startFlow",
                        ServiceLocator.getApmConfigurationProvider(),
                        config,
                        ServiceLocator.getApmLogger()
                    )
                } ?: return null
                // Unlike EndFlowAction, this action also receives its own new
                // AppStateEventProvider alongside the shared AppFlowStateUseCase from
                // getFlowUseCase.
                StartFlowAction(
                    handler,
                    ServiceLocator.getApmLogger(),
                    apiCallValidator,
                    FlowNameValidator(ServiceLocator.getApmLogger()),
                    FlowNameSanitizer(ServiceLocator.getApmLogger()),
                    AppStateEventProvider(),
                    AppFlowServiceLocator.getFlowUseCase(handler)
                ).also {
                    AppFlowServiceLocator.startFlowUseCase = WeakReference(it)
                }
            }
        }
    }
}
