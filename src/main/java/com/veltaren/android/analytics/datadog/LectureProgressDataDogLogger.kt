package com.veltaren.android.analytics.datadog

import javax.inject.Inject

/**
 * Logs the uploads of lecture progress; callers use the base log methods.
 */
class LectureProgressDataDogLogger @Inject constructor() : AbstractDatadogLogger(serviceName = "android.lecture.progress")
