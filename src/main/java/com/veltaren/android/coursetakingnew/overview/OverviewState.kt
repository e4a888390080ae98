/*
 * Holds a lecture overview's state as an immutable Parcelable value. @Parcelize builds the
 * parceling from the constructor properties, and their defaults make OverviewState() an empty,
 * non-loading state with LectureUniqueId.INVALID and VIDEO kind.
 */
package com.veltaren.android.coursetakingnew.overview

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.veltaren.android.data.model.lecture.LectureUniqueId

@Parcelize
data class OverviewState(
    val isLoading: Boolean = false,
    val remainingDurationSec: Int = 0,
    val lectureUniqueId: LectureUniqueId = LectureUniqueId.INVALID,
    val isPreview: Boolean = false,
    val lectureTitle: String = "",
    // Whether the user has started this lecture
    val isLectureStarted: Boolean = false,
    val contextInfo: String = "",
    val lectureKind: LectureKind = LectureKind.VIDEO,
) : Parcelable
