/*
 * Holds a question's text, its answer strings, optional feedbacks and an optional section,
 * parcelled as two string lists and two strings in the order that createFromParcel reads them.
 */
package com.veltaren.android.coursetaking.quiztaking.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QuizPrompt(
    val answers: List<String>,
    val feedbacks: List<String>? = null,
    val question: String = "",
    val section: String? = ""
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeStringList(answers)
            // writeStringList accepts null, and createStringArrayList returns null for it, so a
            // missing feedback list stays null after the round trip.
            writeStringList(feedbacks)
            writeString(question)
            writeString(section)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizPrompt> {

            override fun createFromParcel(input: Parcel) = QuizPrompt(
                answers = input.createStringArrayList()!!,
                feedbacks = input.createStringArrayList(),
                question = input.readString()!!,
                section = input.readString()
            )

            override fun newArray(size: Int)= arrayOfNulls<QuizPrompt>(size)
        }
    }
}
