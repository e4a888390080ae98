package com.veltaren.android.analytics.eventtracking.eventsV2.learningreminder

import com.veltaren.eventtracking.nodes.ClientEvent

/**
 * A learning reminder was set up: its times (duration), days, frequency and, for the redesigned
 * reminders, what it links to and how it notifies.
 */
class LearningReminderCreated(
    val duration: List<String?>,
    val scheduledDays: List<String>,
    val frequency: String,
    val endDate: String? = null,
    val linkedObjectType: String? = null,
    val linkedObjectId: Long? = null,
    val timezone: String? = null,
    val notificationType: String? = null,
) : ClientEvent() {

    enum class Frequency(val value: String) {
        DAILY("daily"),
        WEEKLY("weekly"),
        MONTHLY("monthly"),
    }

    enum class ScheduledDay(val value: String) {
        MONDAY("monday"),
        TUESDAY("tuesday"),
        WEDNESDAY("wednesday"),
        THURSDAY("thursday"),
        FRIDAY("friday"),
        SATURDAY("saturday"),
        SUNDAY("sunday"),
    }

    enum class LinkedObjectType(val value: String) {
        COURSE("course"),
    }

    enum class NotificationType(val value: String) {
        PUSH("push"),
    }
}
