/*
 * Pairs a lecture number with an optional title and parcels them as an int followed by a string;
 * createFromParcel reads them back in the same order, and a null title is restored as null.
 */
package com.veltaren.android.coursetaking.quiztaking.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QuizLecture(
    val lectureNum: Int,
    val title: String?
) : Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(lectureNum)
            writeString(title)
        }
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizLecture> {
            override fun createFromParcel(input: Parcel) = QuizLecture(
                lectureNum = input.readInt(),
                title = input.readString()
            )

            override fun newArray(size: Int)= arrayOfNulls<QuizLecture>(size)
        }
    }
}
