/*
 * Carries one badge award record between Android components by flattening it into a Parcel and
 * rebuilding it. The writer and the CREATOR handle fields in the same fixed order, so the two must
 * change together. The optional badge class travels behind an int flag.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable

data class BadgeAssertion(
    val id: String? = null,
    val issuedOn: String? = null,
    val expires: String? = null,
    val externalUrl: String? = null,
    val userName: String? = null,
    val badgeClass: BadgeClass? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(id)
        writeString(issuedOn)
        writeString(expires)
        writeString(externalUrl)
        writeString(userName)
        // Flag 1 means a BadgeClass body follows and 0 means none, which createFromParcel checks
        // before reading the body.
        badgeClass?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: run {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<BadgeAssertion> {
        override fun createFromParcel(parcel: Parcel): BadgeAssertion = BadgeAssertion(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else BadgeClass.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<BadgeAssertion>(size)
    }
}
