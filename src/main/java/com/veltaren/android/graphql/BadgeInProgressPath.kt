/*
 * Parcels a learning path summary as three strings followed by the item count, in an order
 * createFromParcel must read back identically.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class BadgeInProgressPath(
    val id: String,
    val learningPathTitle: String,
    val description: String,
    val itemCount: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(id)
        writeString(learningPathTitle)
        writeString(description)
        writeInt(itemCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BadgeInProgressPath> {
        override fun createFromParcel(parcel: Parcel): BadgeInProgressPath = with(parcel) {
            // A null string in the parcel makes the !! unwrap throw NullPointerException, so the
            // writer must supply all three.
            BadgeInProgressPath(
                readString()!!,
                readString()!!,
                readString()!!,
                readInt()
            )
        }

        override fun newArray(size: Int): Array<BadgeInProgressPath?> = arrayOfNulls(size)
    }
}
