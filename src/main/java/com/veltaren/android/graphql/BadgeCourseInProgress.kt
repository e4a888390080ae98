/*
 * Packs a badge course's progress into a Parcel and rebuilds it, writing four strings and then the
 * percentage as an int in that fixed order.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

// A course in the context of badges, showing course progress
data class BadgeCourseInProgress(
    val id: String,
    val title: String,
    val imageUrl: String,
    val instructors: String,
    val completionPercentage: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(id)
        writeString(title)
        writeString(imageUrl)
        writeString(instructors)
        writeInt(completionPercentage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BadgeCourseInProgress> {
        /**
         * Reads in the order writeToParcel wrote. Each string is unwrapped with !!, so a null in
         * the parcel throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): BadgeCourseInProgress = with(parcel) {
            BadgeCourseInProgress(
                readString()!!,
                readString()!!,
                readString()!!,
                readString()!!,
                readInt()
            )
        }

        override fun newArray(size: Int): Array<BadgeCourseInProgress?> = arrayOfNulls(size)
    }
}
