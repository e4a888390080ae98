/*
 * Describes a learning path by id, title, optional description and two counts, written to a Parcel
 * field by field.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class LearningPath(
    val id: String,
    val title: String,
    val description: String?,
    val itemCount: Int,
    val numberOfEnrollments: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeInt(itemCount)
        parcel.writeInt(numberOfEnrollments)
    }

    companion object CREATOR : Parcelable.Creator<LearningPath> {
        /**
         * Fields are read in write order; only description skips !!, so a null description
         * survives the round trip while a null id or title throws.
         */
        override fun createFromParcel(parcel: Parcel) = LearningPath(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<LearningPath?> = arrayOfNulls(size)
    }
}
