/*
 * Holds summary details of a course for passing between Android components through a Parcel.
 * Fields are written and read back in one fixed order, with trackingId last as the only nullable
 * value.
 */
package com.veltaren.android.subscriptions

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionCourseInfo(val courseId: Long,
                                  val title: String,
                                  val rating: Float,
                                  val numOfReviews: Int,
                                  val instructors: List<String>,
                                  val trackingId: String? = null) : Parcelable {


    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * would assign values to the wrong fields. A null title or instructor list throws here.
     */
    constructor(source: Parcel) : this(
            source.readLong(),
            source.readString()!!,
            source.readFloat(),
            source.readInt(),
            source.createStringArrayList()!!,
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(courseId)
        writeString(title)
        writeFloat(rating)
        writeInt(numOfReviews)
        writeStringList(instructors)
        writeString(trackingId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<com.veltaren.android.subscriptions.SubscriptionCourseInfo> = object : Parcelable.Creator<com.veltaren.android.subscriptions.SubscriptionCourseInfo> {
            override fun createFromParcel(source: Parcel): com.veltaren.android.subscriptions.SubscriptionCourseInfo =
                    com.veltaren.android.subscriptions.SubscriptionCourseInfo(source)

            override fun newArray(size: Int): Array<com.veltaren.android.subscriptions.SubscriptionCourseInfo?> = arrayOfNulls(size)
        }
    }

}
