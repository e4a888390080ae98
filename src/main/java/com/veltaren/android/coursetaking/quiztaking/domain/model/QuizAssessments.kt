/*
 * Holds a set of quiz questions along with the server's count, made Parcelable by hand. The parcel
 * holds count, then results.size, then each assessment in order. The count and the list size are
 * written separately, so the list is rebuilt from its own size and not from count.
 */
package com.veltaren.android.coursetaking.quiztaking.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QuizAssessments(
    val count: Int,
    val results: List<QuizAssessment>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        parcel.writeInt(count)
        parcel.writeInt(results.size)
        for (assessment in results) {
            assessment.writeToParcel(parcel, flag)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuizAssessments> {
        override fun createFromParcel(parcel: Parcel): QuizAssessments = with(parcel) {
            val count = readInt()
            // The loop is sized by this prefix, not by count. For example, count 300 with 250
            // results reads back 250 assessments.
            val assessmentSize = readInt()
            val results = ArrayList<QuizAssessment>(assessmentSize)
            for (i in 0 until assessmentSize) {
                results.add(QuizAssessment.CREATOR.createFromParcel(parcel))
            }
            QuizAssessments(count, results)
        }

        override fun newArray(size: Int): Array<QuizAssessments?> {
            return arrayOfNulls(size)
        }
    }
}
