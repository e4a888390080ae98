/*
 * Runs on a timer thread and hands each firing to the main thread, where the view model checks
 * which mashup slide to show.
 */
package com.veltaren.android.coursetaking.lecture

import com.veltaren.android.data.model.Lecture
import com.veltaren.android.helper.ThreadHelper
import java.util.TimerTask

class ScheduleTimerTask(private val viewModel: VideoMashupLectureViewModel, private val lecture: Lecture) : TimerTask() {
    override fun run() {
        ThreadHelper.runOnMainThread {
            viewModel.scheduleSlideUpdate(lecture)
        }
    }
}
