package com.veltaren.android.analytics.datadog

/**
 * Logs the uploads of lecture progress; callers use the base log methods.
 */
class LectureProgressDataDogLogger : AbstractDatadogLogger(serviceName = "android.lecture.progress")
