/*
 * Opens OnboardingActivity on top of the activity that the SDK's tracking delegate reports as
 * current, passing the welcome state as the "welcome_state" intent extra. It returns early when
 * there is no current activity or that activity is finishing, and starts the activity only if the
 * package manager can resolve the intent; otherwise it records a non-fatal through
 * WelcomeMessageManager.logShowFailure. Any Throwable raised in the body is caught and logged with
 * the running thread's name rather than propagated.
 */
package com.instabug.bug.onboardingbugreporting.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.instabug.bug.onboardingbugreporting.OnboardingActivity;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.threading.DefensiveRunnableKt;

/**
 * Starts the {@link OnboardingActivity} on top of the current activity with the specified
 * welcome message state.
 */
public final class ShowWelcomeMessageTask implements Runnable {

    public final int welcomeState;
    public final WelcomeMessageManager manager;

    public ShowWelcomeMessageTask(int welcomeState, WelcomeMessageManager manager) {
        this.welcomeState = welcomeState;
        this.manager = manager;
    }

    @Override
    public void run() {
        try {
            final InstabugInternalTrackingDelegate internalTrackingDelegate =
                    InstabugInternalTrackingDelegate.getInstance();
            final Activity firstActivity = internalTrackingDelegate != null ?
                    internalTrackingDelegate.getCurrentActivity() : null;

            // Returns without logging anything, so only an unresolvable intent is recorded as a
            // show failure.
            if (firstActivity == null || firstActivity.isFinishing()) return;

            // Prepare and start the onboarding activity
            final Intent intent = new Intent(firstActivity, OnboardingActivity.class);
            intent.putExtra("welcome_state", welcomeState);

            // Only start the onboarding activity if the intent resolves
            final PackageManager packageManager = firstActivity.getPackageManager();
            final boolean resolvable;
            // Android 13 (TIRAMISU) added the ResolveInfoFlags overload and deprecated the
            // int-flags one; both branches pass no flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                resolvable = packageManager != null
                        && packageManager.resolveActivity(intent, PackageManager.ResolveInfoFlags.of(0)) != null;
            } else {
                resolvable = packageManager != null
                        && packageManager.resolveActivity(intent, 0) != null;
            }
            if (resolvable) {
                firstActivity.startActivity(intent);
            } else {
                // Records the failure together with the welcome state that could not be shown.
                WelcomeMessageManager.logShowFailure(welcomeState, manager);
            }
        } catch (Throwable throwable) {
            DefensiveRunnableKt.defensiveLog(throwable, "Error in Single Thread Executor(" + Thread.currentThread().getName() + ")");
            // An OutOfMemoryError is reported a second time through its own channel, after the
            // generic log.
            if (throwable instanceof OutOfMemoryError) {
                DefensiveRunnableKt.reportOOM((OutOfMemoryError) throwable);
            }
        }
    }
}
