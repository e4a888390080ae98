/*
 * Creates a new ScreenLoadingEndValidator on each invoke from the ServiceLocator configuration and
 * logger, returned as Any for the caller to cast.
 */
package com.instabug.apm.screenloading.di

import com.instabug.apm.di.Provider
import com.instabug.apm.di.ServiceLocator
import com.instabug.apm.screenloading.validator.ScreenLoadingEndValidator

class ScreenLoadingValidatorFactory : Provider<Any> {

    override fun invoke(): Any {
        val configuration = ServiceLocator.getApmConfigurationProvider()
        val logger = ServiceLocator.getInstabugApmLogger()
        return ScreenLoadingEndValidator(configuration, logger)
    }

}
