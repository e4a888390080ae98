package com.veltaren.android.event

/**
 * Posted on the app's event bus when a lecture was opened: first as it is marked started on the
 * device, again once the server has the view.
 */
class LectureViewedEvent(val lectureId: Long)
