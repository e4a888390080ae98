/*
 * Parcelable snapshot of per-lecture download progress keyed by lecture id. writeToParcel and
 * Creator.createFromParcel must stay mirror images: a size, then for each entry the key followed
 * by the inline Progress fields.
 */
package com.veltaren.android.coursetakingnew.curriculum

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.data.model.LectureCompositeId

data class DownloadProgressState(
        val progress: Map<LectureCompositeId, Progress> = emptyMap()) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(progress.size)

            progress.forEach { (key, value) ->
                writeParcelable(key, flags)
                // Written inline without a type marker, so the reader must call Progress.CREATOR
                // directly.
                value.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<DownloadProgressState> {
        override fun createFromParcel(parcel: Parcel): DownloadProgressState {
            val size = parcel.readInt()
            return DownloadProgressState(
                    LinkedHashMap<LectureCompositeId, Progress>(size).apply {
                        repeat(size) {
                            val key = parcel.readParcelable<LectureCompositeId>(
                                    DownloadProgressState::class.java.classLoader)
                            val value = Progress.CREATOR.createFromParcel(parcel)
                            // A null key read back throws here instead of being stored.
                            put(key!!, value)
                        }
                    })
        }

        override fun newArray(size: Int) = arrayOfNulls<DownloadProgressState>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadProgressState> = Creator()
    }
}
