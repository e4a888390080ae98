/*
 * Represents one quiz question, made Parcelable by hand so it can travel in a Bundle or Intent.
 * writeToParcel and createFromParcel must agree field by field: id, type, score, prompt, correct
 * response, then a count followed by each related lecture. The nested QuizPrompt and QuizLecture
 * write themselves inline into the same parcel and are read back at the same point. Adding or
 * reordering a field therefore needs both sides changed.
 */
package com.veltaren.android.coursetaking.quiztaking.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QuizAssessment(
    val id: Long,
    val type: String,
    val score: Int,
    val prompt: QuizPrompt,
    val correctResponse: String,
    val relatedLectures: List<QuizLecture>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeInt(score)
        prompt.writeToParcel(parcel, flag)
        parcel.writeString(correctResponse)
        parcel.writeInt(relatedLectures.size)
        for (lecture in relatedLectures) {
            lecture.writeToParcel(parcel, flag)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuizAssessment> {
        override fun createFromParcel(parcel: Parcel): QuizAssessment = with(parcel) {
            val id = readLong()
            // The !! throws if a null string is read, which happens when the read order no longer
            // matches the write order.
            val type = readString()!!
            val score = readInt()
            val prompt = QuizPrompt.CREATOR.createFromParcel(parcel)
            val correctResponse = readString()!!
            // This size prefix says how many lectures follow. A value of zero gives an empty list.
            val relatedLecturesSize = readInt()
            val relatedLectures = ArrayList<QuizLecture>(relatedLecturesSize)
            for (i in 0 until relatedLecturesSize) {
                relatedLectures.add(QuizLecture.CREATOR.createFromParcel(parcel))
            }
            QuizAssessment(id, type, score, prompt, correctResponse, relatedLectures)
        }

        override fun newArray(size: Int): Array<QuizAssessment?> {
            return arrayOfNulls(size)
        }
    }
}
