/*
 * Sends a topic's id, name and url through an Android Parcel as three strings; CREATOR reads them
 * back in the order writeToParcel writes them.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class Topic(
    val id: String,
    val name: String,
    val url: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<Topic> {
        /**
         * A null string read back throws IllegalArgumentException instead of building a Topic.
         */
        override fun createFromParcel(parcel: Parcel) =
            Topic(
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString()),
                requireNotNull(parcel.readString())
            )

        override fun newArray(size: Int) = arrayOfNulls<Topic>(size)
    }
}
