/*
 * Parcelable record of one badge upload: the optional assertion, its state, the file name and the
 * url. writeToParcel and CREATOR must handle the fields in the same order, since a Parcel is read
 * back sequentially.
 */
package com.veltaren.android.badging

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.graphql.BadgeAssertion

public data class Upload constructor(
    val badgeAssertion: BadgeAssertion? = null,
    val uploadState: UploadState = UploadState.NONE,
    val fileName: String? = "",
    val url: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(badgeAssertion, flags)
        // The enum is written by name and restored with valueOf, which throws
        // IllegalArgumentException for a name not in UploadState.
        out.writeString(uploadState.name)
        out.writeString(fileName)
        out.writeString(url)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Upload>  = object : Parcelable.Creator<Upload> {
            override fun createFromParcel(parcel: Parcel): Upload {
                return Upload(
                    badgeAssertion = parcel.readParcelable(Upload::class.java.classLoader),
                    uploadState = UploadState.valueOf(parcel.readString()!!),
                    fileName = parcel.readString(),
                    url = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Upload?> = arrayOfNulls(size)
        }
    }
}
