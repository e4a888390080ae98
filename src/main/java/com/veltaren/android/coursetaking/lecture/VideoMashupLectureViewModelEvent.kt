/*
 * Declares the event that the mashup view model emits so the fragment shows a given slide.
 */
package com.veltaren.android.coursetaking.lecture

import com.veltaren.android.data.model.Lecture

sealed class VideoMashupLectureViewModelEvent {
    data class UpdatePresentationSlides(val lecture: Lecture?, val position: Int) : CourseTakingViewModelEvent()
}
