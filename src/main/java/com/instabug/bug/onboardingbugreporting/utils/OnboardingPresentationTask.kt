/*
 * Runs one step of showing the onboarding welcome message, chosen by taskNumber. Step 0 acts only
 * when the foreground is not busy: it posts step 1 to the main thread and disposes and clears the
 * welcome subscription. Any other number hands a ShowWelcomeMessageTask to PresentationManager.
 * When the foreground is busy, step 0 does nothing and the subscription stays active.
 */
package com.instabug.bug.onboardingbugreporting.utils

import com.instabug.library.PresentationManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.util.threading.PoolProvider

class OnboardingPresentationTask(
    val welcomeMessageManager: WelcomeMessageManager,
    val sessionCounter: Int,
    val taskNumber: Int
) :
    Runnable {
    override fun run() {
        when (taskNumber) {
            0 -> if (!InstabugCore.isForegroundBusy()) {
                PoolProvider.postMainThreadTask(
                    OnboardingPresentationTask(
                        welcomeMessageManager,
                        sessionCounter,
                        taskNumber = 1
                    )
                )
                welcomeMessageManager.welcomeSubscription?.dispose()
                welcomeMessageManager.welcomeSubscription = null
            }
            else -> PresentationManager.getInstance()?.show(
                WelcomeMessageManager.ShowWelcomeMessageTask(sessionCounter, welcomeMessageManager)
            )
        }
    }
}
