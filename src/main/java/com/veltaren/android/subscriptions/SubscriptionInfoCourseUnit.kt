/*
 * Holds a titled group of courses and flattens it into a Parcel: id, title and course count first,
 * then each course in list order, which the CREATOR reads back in the same order.
 */
package com.veltaren.android.subscriptions

import android.os.Parcel
import android.os.Parcelable

/**
 * A titled group of courses shown on the subscription info page.
 */
data class SubscriptionInfoCourseUnit(
    val id: Int,
    val title: String,
    val courses: List<SubscriptionCourseInfo>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        out.writeInt(id)
        out.writeString(title)
        // This count tells createFromParcel how many course records follow; zero means none are
        // read.
        out.writeInt(courses.size)
        courses.forEach { it.writeToParcel(out, flags) }
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionInfoCourseUnit> {
        override fun createFromParcel(parcel: Parcel): SubscriptionInfoCourseUnit {
            val id = parcel.readInt()
            val title = parcel.readString()!!
            val size = parcel.readInt()
            // Each course read must consume exactly what its own write produced.
            val courses = (0 until size).map { SubscriptionCourseInfo.CREATOR.createFromParcel(parcel) }
            return SubscriptionInfoCourseUnit(id, title, courses)
        }

        override fun newArray(size: Int) = arrayOfNulls<SubscriptionInfoCourseUnit>(size)
    }
}
