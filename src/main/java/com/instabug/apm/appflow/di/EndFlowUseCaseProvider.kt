/*
 * Supplies the endFlow use case on demand for AppFlowManager and caches it weakly in
 * AppFlowServiceLocator.endFlowUseCase. invoke double-checks that cache under the ServiceLocator
 * class lock. It then builds an EndFlowAction from the flow handler, an ApiCallValidator tagged
 * endFlow and the shared flow state use case.
 */
package com.instabug.apm.appflow.di

import com.instabug.apm.appflow.usecases.AppFlowUseCase
import com.instabug.apm.appflow.usecases.EndFlowAction
import com.instabug.apm.appflow.validate.ApiCallValidator
import com.instabug.apm.appflow.validate.FlowNameSanitizer
import com.instabug.apm.appflow.validate.FlowNameValidator
import com.instabug.apm.di.Provider
import com.instabug.apm.di.ServiceLocator
import java.lang.ref.WeakReference

internal class EndFlowUseCaseProvider(
) : Provider<AppFlowUseCase?> {
    override fun invoke(): AppFlowUseCase? {
        return AppFlowServiceLocator.endFlowUseCase?.get() ?: synchronized(ServiceLocator::class.java) {
            AppFlowServiceLocator.endFlowUseCase?.get() ?: run {
                // Both early returns exit invoke with null before anything is cached, so a later
                // call retries once the handler and configuration can be built.
                val handler = AppFlowServiceLocator.getFlowHandler() ?: return null
                val apiCallValidator = AppFlowServiceLocator.getAppFlowConfiguration()?.let { config ->
                    ApiCallValidator(
                        "endFlow",
                        ServiceLocator.getApmConfigurationProvider(),
                        config,
                        ServiceLocator.getApmLogger()
                    )
                } ?: return null
                // getFlowUseCase hands back the same cached AppFlowStateUseCase that the start and
                // set-attribute actions receive.
                EndFlowAction(
                    handler,
                    ServiceLocator.getApmLogger(),
                    apiCallValidator,
                    FlowNameValidator(ServiceLocator.getApmLogger()),
                    FlowNameSanitizer(ServiceLocator.getApmLogger()),
                    AppFlowServiceLocator.getFlowUseCase(handler)
                ).also {
                    AppFlowServiceLocator.endFlowUseCase = WeakReference(it)
                }
            }
        }
    }
}
