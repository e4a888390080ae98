package com.veltaren.android.mycourses

import com.veltaren.android.core.util.SecurePreferences
import javax.inject.Inject

/**
 * The prompts shown at most once a session; [preferences] holds which were seen this session
 * (the splash resets them at each start).
 */
class SessionPrompts @Inject constructor(val preferences: SecurePreferences) {

    enum class PromptType {
        SUBSCRIPTION_NOTICE,
        LEARNING_REMINDER
    }
}
