/*
 * Holds a display copy of an instructor that can pass through Android Parcels, built either
 * directly or from the data-layer Instructor. writeToParcel writes the nine fields in declaration
 * order and CREATOR.createFromParcel reads them back in exactly that order, so the two must change
 * together.
 */
package com.veltaren.android.coursetakingnew.instructor

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.data.model.Instructor

data class InstructorModel(
    val id: Long,
    val title: String,
    val jobTitle: String,
    val url: String,
    val imageUrl: String?,
    val rating: Float = 0f,
    val numReviews: Int = 0,
    val numStudents: Int = 0,
    val numCourses: Int = 0
) : Parcelable {
    /**
     * A missing jobTitle or url becomes an empty string, and the image falls back from the 200x200
     * variant to the 100x100 one, staying null only when both are null.
     */
    constructor(instructor: Instructor) : this(
        instructor.id,
        instructor.title,
        instructor.jobTitle ?: "",
        instructor.url ?: "",
        instructor.image200x200 ?: instructor.image100x100,
        instructor.rating,
        instructor.numReviewsReceived,
        instructor.totalStudents,
        instructor.numTaughtCourses
    )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeLong(id)
        writeString(title)
        writeString(jobTitle)
        writeString(url)
        // imageUrl is the only nullable string, so createFromParcel reads this slot without the
        // non-null assertion used for the other three.
        writeString(imageUrl)
        writeFloat(rating)
        writeInt(numReviews)
        writeInt(numStudents)
        writeInt(numCourses)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InstructorModel> {
        override fun createFromParcel(parcel: Parcel): InstructorModel {
            return InstructorModel(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<InstructorModel?> {
            return arrayOfNulls(size)
        }
    }
}
