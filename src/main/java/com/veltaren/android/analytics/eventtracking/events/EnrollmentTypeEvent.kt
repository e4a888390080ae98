package com.veltaren.android.analytics.eventtracking.events

/**
 * How a course is enrolled in; [value] is the string the enrollment events send.
 */
enum class EnrollmentTypeEvent(val value: String) {
    FREE("free"),
    PAID("paid"),
    UDEMY_PRO("pro"),
    CONSUMER_SUB("consumer_subs"),
}
