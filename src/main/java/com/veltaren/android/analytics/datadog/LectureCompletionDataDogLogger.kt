package com.veltaren.android.analytics.datadog

import javax.inject.Inject

/**
 * Logs the marking of lectures as complete; callers use the base log methods.
 */
class LectureCompletionDataDogLogger @Inject constructor() : AbstractDatadogLogger(serviceName = "android.lecture.completion")
