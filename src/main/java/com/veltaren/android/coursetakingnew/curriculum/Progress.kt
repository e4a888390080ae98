/*
 * Parcelable download progress for one lecture: a completion value and a DownloadState, written as
 * a float then the enum's name and read back in that order.
 */
package com.veltaren.android.coursetakingnew.curriculum

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.data.model.DownloadState

data class Progress(val percentComplete: Float = 0f,
                    val downloadState: DownloadState = DownloadState.NONE) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeFloat(percentComplete)
            writeString(downloadState.name)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Progress> {
        /**
         * valueOf throws if the stored name matches no DownloadState constant, and a null string
         * fails at the !! check.
         */
        override fun createFromParcel(parcel: Parcel) = Progress(parcel.readFloat(),
                DownloadState.valueOf(parcel.readString()!!))

        override fun newArray(size: Int) = arrayOfNulls<Progress>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Progress> = Creator()
    }
}
