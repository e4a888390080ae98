/*
 * Wraps a capturing proxy and forwards every ReproStepsCapturer call to it through class
 * delegation, keeping that same object as captor alongside the manual screenshot configuration
 * provider.
 */
package com.instabug.library.visualusersteps.manual

import com.instabug.library.util.CoolDownThrottle
import com.instabug.library.visualusersteps.ReproStepsCapturer
import com.instabug.library.visualusersteps.ReproStepsCapturingProxy
import com.instabug.library.visualusersteps.manual.configuration.ManualScreenshotConfigProvider

class ManualStepsCaptor(
    originalCaptor: ReproStepsCapturingProxy,
    private val configuration: ManualScreenshotConfigProvider,
    throttle: CoolDownThrottle
) : ReproStepsCapturer by originalCaptor {
    private val captor: ReproStepsCapturer = originalCaptor
}
