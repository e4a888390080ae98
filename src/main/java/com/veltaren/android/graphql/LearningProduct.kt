/*
 * Holds a product id, type and optional title that Jackson can map and that round-trips through a
 * Parcel.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect

@JsonAutoDetect
data class LearningProduct(
    var id: String?,
    var type: String?,
    val title: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<LearningProduct> {
        /**
         * All three fields are nullable, so nulls read back as null; a title left at its default
         * null is written and read like any other value.
         */
        override fun createFromParcel(parcel: Parcel) = LearningProduct(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<LearningProduct?> = arrayOfNulls(size)
    }
}
