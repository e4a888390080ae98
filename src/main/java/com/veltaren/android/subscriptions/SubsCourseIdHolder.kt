/*
 * Parcelable holder for one course id and an optional second id.
 */
package com.veltaren.android.subscriptions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class SubsCourseIdHolder(
    val courseId: Long,
    val secondCourseId: Long? = null
) : Parcelable
