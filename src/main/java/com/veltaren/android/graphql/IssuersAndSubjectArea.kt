/*
 * Pairs an id with a display name and moves the pair through a Parcel as two strings.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class IssuersAndSubjectArea(val id: String, val name: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IssuersAndSubjectArea> {
        override fun createFromParcel(parcel: Parcel): IssuersAndSubjectArea =
            IssuersAndSubjectArea(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<IssuersAndSubjectArea?> = arrayOfNulls(size)
    }
}
