/*
 * Carries an FAQ entry of heading, description and tracking id as three strings through an Android
 * Parcel.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class Faq(val heading: String, val description: String, val trackingId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(description)
        parcel.writeString(trackingId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Faq> {
        override fun createFromParcel(parcel: Parcel): Faq {
            // Reads the three strings in the order writeToParcel wrote them; each !! throws
            // NullPointerException if a null string is read.
            return Faq(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Faq?> {
            return arrayOfNulls(size)
        }
    }
}
