/*
 * A parcelable summary of one course in the my-courses list, with title, image, instructors,
 * optional progress and download and watch counts. Equality and hashing use only the id.
 * writeToParcel and CREATOR must read and write fields in exactly the same order.
 */
package com.veltaren.android.mycourses

import android.os.Parcel
import android.os.Parcelable

class MyCourseModel(
    val id: Long,
    val title: String?,
    val image: String?,
    val instructors: String,
    val progress: Int?,
    val hasOfflineReadyContent: Boolean,
    val numDownloadedLectures: Int,
    val allLecturesDownloaded: Boolean,
    val numLecturesWatched: Int,
    val totalLectures: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two models with the same id are equal even if progress or download state differ, which
     * matters for sets and list diffing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as MyCourseModel

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * numLecturesWatched and totalLectures are not included in this text.
     */
    override fun toString(): String {
        return "MyCourseModel(id=$id, title=$title, image=$image, instructors='$instructors', progress=$progress, hasOfflineReadyContent=$hasOfflineReadyContent, numDownloadedLectures=$numDownloadedLectures, allLecturesDownloaded=$allLecturesDownloaded)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(title)
        out.writeString(image)
        out.writeString(instructors)
        // A nullable Int is stored as a flag and then the value. Null writes only 0, while a
        // progress of 40 writes 1 then 40.
        if (progress == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(progress)
        }
        // Booleans are written as 1 or 0 and read back as "not zero".
        out.writeInt(if (hasOfflineReadyContent) 1 else 0)
        out.writeInt(numDownloadedLectures)
        out.writeInt(if (allLecturesDownloaded) 1 else 0)
        out.writeInt(numLecturesWatched)
        out.writeInt(totalLectures)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MyCourseModel> = object : Parcelable.Creator<MyCourseModel> {
            override fun createFromParcel(parcel: Parcel): MyCourseModel {
                // Reads follow the write order field by field, so adding a field means changing
                // both sides. The !! on instructors holds because writeToParcel always writes a
                // non-null string there.
                return MyCourseModel(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<MyCourseModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
