/*
 * Bundles in-progress badge courses with an optional learning path and parcels them. It writes a
 * course count followed by each course, then a 1/0 flag and, if the flag is 1, the path.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class BadgeInProgressData(
    val badgeCourses: List<BadgeCourseInProgress> = emptyList(),
    val badgePath: BadgeInProgressPath? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        // The size precedes the elements so createFromParcel can build a list of exactly that
        // length before it reads the path flag.
        writeInt(badgeCourses.size)
        badgeCourses.forEach { it.writeToParcel(this, flags) }
        badgePath?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BadgeInProgressData> {
        override fun createFromParcel(parcel: Parcel): BadgeInProgressData = with(parcel) {
            BadgeInProgressData(
                MutableList(parcel.readInt()) { BadgeCourseInProgress.createFromParcel(parcel) },
                if (readInt() == 0) null else BadgeInProgressPath.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<BadgeInProgressData?> = arrayOfNulls(size)
    }
}
