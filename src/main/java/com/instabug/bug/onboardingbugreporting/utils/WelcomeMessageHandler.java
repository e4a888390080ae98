package com.instabug.bug.onboardingbugreporting.utils;

/**
 * Marker for components that show the onboarding welcome message.
 */
public interface WelcomeMessageHandler {
}
