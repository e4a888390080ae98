/*
 * Click handler for a lecture preview card. It plays the lecture only when the lecture is playable
 * under the given connectivity state.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.nowplaying

import androidx.compose.runtime.State
import com.veltaren.android.commonui.util.Connectivity
import com.veltaren.android.coursetakingnew.curriculum.isLecturePlayable
import com.veltaren.android.data.model.Lecture

class LecturePreviewCardOnClick(
    private val lecture: Lecture,
    private val connectivityState: State<Connectivity>,
    private val playLecture: (Lecture) -> Unit
) : () -> Unit {
    override fun invoke() {
        // When this check fails, the click does nothing.
        if (lecture.isLecturePlayable(connectivityState)) {
            playLecture(lecture)
        }
    }
}
