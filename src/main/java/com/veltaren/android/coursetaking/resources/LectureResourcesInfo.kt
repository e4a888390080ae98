/*
 * Parcelable holder for a lecture's id, position, title and resource count, so it can travel in a
 * Bundle.
 */
package com.veltaren.android.coursetaking.resources

import android.os.Parcelable
import com.veltaren.android.data.model.lecture.LectureUniqueId
import kotlinx.parcelize.Parcelize

@Parcelize
data class LectureResourcesInfo(
    val uniqueId: LectureUniqueId,
    val index: Int,
    val title: String,
    val numResources: Int
) : Parcelable
