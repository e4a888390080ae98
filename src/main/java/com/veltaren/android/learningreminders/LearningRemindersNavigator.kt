package com.veltaren.android.learningreminders

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * What the reminders screen opens: the system notification settings (through [context]) and the
 * frequency screen (through the hosting activity, when it is the reminders screen).
 */
class LearningRemindersNavigator(private val activity: FragmentActivity) {
    val context: Context
        get() = activity

    val frequencyListener: LearningRemindersListener?
        get() = activity as? LearningRemindersListener
}
