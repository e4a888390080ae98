package com.veltaren.android.analytics.performance

internal object CourseCurriculumLoadTracer : AbstractTracer() {
    override fun getTraceName() = "Course Curriculum Load"
    /**
     * Both times start at -1, and stopTrace does not reset them.
     */
    var startTime: Long = -1L
    var endTime: Long = -1L
    /** Start of the progress fetch, -1 when none runs. */
    var progressFetchStartTime: Long = -1L

}
