package com.veltaren.android.analytics.datadog

/**
 * Logs the marking of lectures as complete; callers use the base log methods.
 */
class LectureCompletionDataDogLogger : AbstractDatadogLogger(serviceName = "android.lecture.completion")
