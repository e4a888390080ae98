/*
 * A play-lecture callback that ignores its lecture and does nothing.
 */
package com.veltaren.android.coursetakingnew.lectureviewing.nowplaying

import com.veltaren.android.data.model.Lecture

val LecturePreviewCardNoOp: (Lecture) -> Unit = {}
