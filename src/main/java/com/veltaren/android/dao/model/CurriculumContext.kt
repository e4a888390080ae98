package com.veltaren.android.dao.model

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.veltaren.android.data.model.Lecture

/**
 * What a curriculum was loaded for (a course, a course portion ...): its [type] and [id], and the
 * screen that the media notification of one of its lectures opens.
 */
interface CurriculumContext : Parcelable {
    val id: Long
    val type: String

    fun generateMediaNotificationIntent(context: Context, lecture: Lecture): Intent
}
