/*
 * Binds one row's item into a no-argument callback that plays its lecture, then closes the bottom
 * sheet, then opens the lecture viewer, in that order.
 */
package com.veltaren.android.coursetakingnew.curriculum

import com.veltaren.android.coursetakingnew.CourseTakingRouteNavigator
import com.veltaren.android.dao.model.CurriculumItem
import com.veltaren.android.data.model.Lecture

private class CurriculumRowPlayLecture(
    private val playLecture: (Lecture) -> Unit,
    private val item: CurriculumItem,
    private val routeNavigator: CourseTakingRouteNavigator,
    private val openLectureViewer: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        playLecture(item.lecture)
        routeNavigator.closeBottomSheet()
        openLectureViewer()
    }
}
