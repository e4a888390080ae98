package com.instabug.library.ui.onboarding.utils;

import com.instabug.library.ui.onboarding.WelcomeMessage;

public abstract class WelcomeMessageStates {
    // The first state and any state beyond the third map to 0
    public static int getStateIndex(WelcomeMessage.State state) {
        // Relies on ordinal, so reordering the State enum changes the result; a null state throws
        // NullPointerException.
        switch (state.ordinal()) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }
}
