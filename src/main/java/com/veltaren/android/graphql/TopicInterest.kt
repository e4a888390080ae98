/*
 * Sends a topic interest's id, name and url through an Android Parcel as three strings, with the
 * same layout as Topic, and CREATOR reads them back in writing order.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class TopicInterest (val id: String,
                          val name: String,
                          val url: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(url)
    }
    companion object CREATOR : Parcelable.Creator<TopicInterest> {
        /**
         * Any null string read back makes requireNotNull throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) =
                TopicInterest(
                        requireNotNull(parcel.readString()),
                        requireNotNull(parcel.readString()),
                        requireNotNull(parcel.readString()))
        override fun newArray(size: Int) = arrayOfNulls<TopicInterest>(size)
    }
}
