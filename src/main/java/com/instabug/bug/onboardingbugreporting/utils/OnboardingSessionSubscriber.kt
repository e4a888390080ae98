/*
 * Listens to core SDK events and decides when to start the onboarding welcome message, in one of
 * two ways chosen by variant. Variant 0 acts on the first session-type event it receives. It shows
 * the message only if that event is a session start and the foreground is free, and it disposes
 * the welcome subscription in every case. Any other variant schedules OnboardingPresentationTask
 * step 0 one second after each ForegroundAvailable event. It never disposes the subscription
 * itself, leaving that to the task.
 */
package com.instabug.bug.onboardingbugreporting.utils

import com.instabug.library.PresentationManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.util.threading.PoolProvider

class OnboardingSessionSubscriber(
    val welcomeMessageManager: WelcomeMessageManager,
    val sessionCounter: Int,
    val variant: Int
) : Subscriber<IBGSdkCoreEvent> {

    override fun onEvent(event: IBGSdkCoreEvent) {
        when (variant) {
            // Waits for a session to start before showing the welcome message
            0 -> {
                // Events of any other type return here and keep the subscription alive.
                if (event.type != "session") return
                if (event is IBGSdkCoreEvent.Session.SessionStarted && !InstabugCore.isForegroundBusy())
                    PresentationManager.getInstance()?.show(
                        WelcomeMessageManager.ShowWelcomeMessageTask(sessionCounter, welcomeMessageManager)
                    )

                welcomeMessageManager.welcomeSubscription?.dispose()
                welcomeMessageManager.welcomeSubscription = null
            }
            // Waits for the foreground to become available, then retries after a second
            else -> {
                if (event is IBGSdkCoreEvent.ForegroundAvailable)
                    PoolProvider.postDelayedTask(
                        OnboardingPresentationTask(
                            welcomeMessageManager,
                            sessionCounter,
                            taskNumber = 0
                        ),
                        1000L
                    )
            }
        }
    }
}
