/*
 * Carries download progress (a float and two flags) as a Parcelable value, and CREATOR rebuilds it
 * from a Parcel in the same field order that writeToParcel uses.
 */
package com.veltaren.android.coursetakingnew.overview.download

import android.os.Parcel
import android.os.Parcelable

data class DownloadState(val percentLecturesDownloaded: Float = 0.0f, val allLecturesDownloaded: Boolean = false, val isDownloadActive: Boolean = false) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeFloat(percentLecturesDownloaded)
            // Each flag is written as 1 or 0, and createFromParcel reads any nonzero int back as
            // true.
            writeInt(if (allLecturesDownloaded) 1 else 0)
            writeInt(if (isDownloadActive) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<DownloadState> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads run in write order: float,
         * allLecturesDownloaded, isDownloadActive.
         */
        override fun createFromParcel(source: Parcel) = DownloadState(source.readFloat(), source.readInt() != 0, source.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<DownloadState>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DownloadState> = Creator()
    }
}
