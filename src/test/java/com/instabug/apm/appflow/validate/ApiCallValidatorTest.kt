package com.instabug.apm.appflow.validate

import android.app.Application
import com.instabug.apm.appflow.configuration.AppFlowConfigProvider
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.logger.internal.InstabugApmLogger
import java.lang.reflect.Proxy
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiCallValidatorTest {
    // A configuration whose APM switch and network-retry flag are set apart; every other member answers false/0.
    private fun configuration(apmEnabled: Boolean, networkRetryEnabled: Boolean): ApmConfiguration =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApmConfiguration::class.java)) { _, method, _ ->
            when (method.name) {
                "isApmEnabled" -> apmEnabled
                "isNetworkRetryEnabled" -> networkRetryEnabled
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else 0
            }
        } as ApmConfiguration

    private fun validate(configuration: ApmConfiguration): Boolean {
        val flowConfiguration = object : AppFlowConfigProvider {
            override fun isFeatureEnabled() = true
            override fun isAttributesEnabled() = true
        }
        return ApiCallValidator("startFlow", configuration, flowConfiguration, InstabugApmLogger(configuration))
            .validate(Unit)
    }

    @Test
    fun gateFollowsApmSwitchNotNetworkRetry() {
        assertTrue(validate(configuration(apmEnabled = true, networkRetryEnabled = false)))
        assertFalse(validate(configuration(apmEnabled = false, networkRetryEnabled = true)))
    }
}
