/*
 * Stores a content length as whole hours plus minutes, parceled as two ints.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class PathContentLength(
    val hours: Int,
    val minutes: Int,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Hours must be written before minutes to match createFromParcel's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hours)
        parcel.writeInt(minutes)
    }
    /**
     * Named CREATOR, this companion becomes the static field Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<PathContentLength> {
        override fun createFromParcel(parcel: Parcel) = PathContentLength(
            hours = parcel.readInt(),
            minutes = parcel.readInt()
        )

        override fun newArray(size: Int): Array<PathContentLength?> = arrayOfNulls(size)
    }
}
