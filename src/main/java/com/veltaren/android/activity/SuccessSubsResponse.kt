/*
 * Holds a subscription result read by Jackson from productType and hasFreeTrial, and made
 * Parcelable so it can travel as an Intent extra.
 */
package com.veltaren.android.activity

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class SuccessSubsResponse(
    @JsonProperty("productType") val productType: String,
    @JsonProperty("hasFreeTrial") val hasFreeTrial: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productType)
        // The boolean is stored as 1 or 0 and read back as nonzero, and createFromParcel must read
        // fields in the same order they are written here.
        parcel.writeInt(if (hasFreeTrial) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SuccessSubsResponse> {
        override fun createFromParcel(parcel: Parcel): SuccessSubsResponse =
            SuccessSubsResponse(parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<SuccessSubsResponse?> =
            arrayOfNulls(size)
    }
}
