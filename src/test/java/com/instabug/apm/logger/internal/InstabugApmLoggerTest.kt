package com.instabug.apm.logger.internal

import android.app.Application
import com.instabug.apm.configuration.ApmConfiguration
import com.instabug.apm.model.LogLevel
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InstabugApmLoggerTest {
    // A configuration whose log level and batch size are set apart; every other member answers false/0.
    private fun logger(logLevel: Int, batchSize: Int) = InstabugApmLogger(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ApmConfiguration::class.java)) { _, method, _ ->
            when (method.name) {
                "getLogLevel" -> logLevel
                "getBatchSize" -> batchSize
                else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else 0
            }
        } as ApmConfiguration
    )

    private fun printed(log: InstabugApmLogger): List<String> {
        ShadowLog.clear()
        log.logError("e")
        log.logWarning("w")
        log.logDebug("d")
        return ShadowLog.getLogsForTag("IBG-APM").map { it.msg }
    }

    @Test
    fun outputFollowsLogLevelNotBatchSize() {
        assertEquals(listOf("e", "w", "d"), printed(logger(LogLevel.DEBUG, batchSize = 0)))
        assertEquals(listOf("e"), printed(logger(LogLevel.ERROR, batchSize = 50)))
        assertEquals(emptyList<String>(), printed(logger(LogLevel.NONE, batchSize = 50)))
    }
}
