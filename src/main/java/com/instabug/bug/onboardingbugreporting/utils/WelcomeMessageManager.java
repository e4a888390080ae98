package com.instabug.bug.onboardingbugreporting.utils;

import android.content.ActivityNotFoundException;

import com.instabug.bug.invocation.InvocationManager;
import com.instabug.library.Instabug;
import com.instabug.library.PresentationManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventBus;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.util.InstabugSDKLogger;

/**
 * Shows the onboarding welcome message right away when possible, or subscribes to core events
 * to show it later.
 */
public final class WelcomeMessageManager implements WelcomeMessageHandler {

    /**
     * Set when a subscriber is registered; while it is non-null, showWelcomeMessage adds no
     * further subscriber.
     */
    public IBGDisposable welcomeSubscription;

    /**
     * Shows the welcome message for the given state, or logs why it cannot be shown.
     *
     * @param state The target welcome state to handle
     */
    public final void showWelcomeMessage(final int state) {
        String reason;
        if (!Instabug.h()) {
            reason = "Cannot show intro message while SDK is Disabled";
        } else if (state == 2) {
            // 2 is the disabled welcome message state
            reason = "Cannot show onboarding message while WelcomeMessageState is DISABLED";
        } else {
            InstabugInvocationEvent[] events = InvocationManager.getInstance().getInvocationEvents();
            // An event list that is null, empty or just [NONE] gets no popup and no subscriber;
            // all three fall through to the NONE log.
            if (events != null && events.length != 0) {
                InstabugInvocationEvent[] currentEvents = InvocationManager.getInstance().getInvocationEvents();
                if (currentEvents != null
                        && !(currentEvents.length == 1 && currentEvents[0] == InstabugInvocationEvent.NONE)) {
                    OnboardingSessionSubscriber subscriber;
                    // The subscriber with 0 as third argument is registered only when no
                    // subscription exists yet.
                    if (!InstabugCore.u() && welcomeSubscription == null) {
                        subscriber = new OnboardingSessionSubscriber(this, state, 0);
                    } else {
                        if (InstabugCore.A()) {
                            // Ready to show the popup directly.
                            final PresentationManager presentationManager = PresentationManager.a();
                            if (presentationManager != null) {
                                // If the manager comes back null, the message is dropped with no
                                // log entry.
                                presentationManager.b(new ShowWelcomeMessageTask(state, this));
                            }
                            return;
                        }

                        // Validate that we're not already subscribed to the event
                        if (welcomeSubscription != null) return;

                        // Reached only when no subscription exists, so each call path registers at
                        // most one subscriber.
                        subscriber = new OnboardingSessionSubscriber(this, state, 1);
                    }
                    // The handle is kept so later calls see an active subscription and do not
                    // subscribe again.
                    welcomeSubscription = IBGCoreEventBus.b.b(subscriber);
                    return;
                }
            }
            reason = "Cannot show onboarding message while invocation event is NONE";
        }

        // Only failure paths reach this log; every branch that shows or subscribes returns
        // earlier.
        InstabugSDKLogger.e("IBG-BR", reason);
    }

    /**
     * Logs a non-fatal error indicating that the welcome screen could not be displayed, along with
     * the welcome message state that caused the failure.
     *
     * @param state The value of the welcome message state that caused the failure.
     */
    public static void logShowFailure(int state, WelcomeMessageManager manager) {
        String prefix = "Failed to show welcome message with state: " + state + "\ndue to error at: ";
        // The exception is built, not thrown, so the report carries its message and stack; a null
        // message becomes empty text.
        Throwable error = new ActivityNotFoundException("OnboardingActivity");
        String errorMessage = error.getMessage();
        com.instabug.library.diagnostics.nonfatals.c.c(
                prefix + '\n' + (errorMessage == null ? "" : errorMessage), 0, error);
    }
}
