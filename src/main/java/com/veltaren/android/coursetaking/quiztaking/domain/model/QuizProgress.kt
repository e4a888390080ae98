/*
 * Holds a user's result on a quiz: the question ids sorted into correct, wrong and skipped, the
 * counts, whether the quiz was passed and a list of QuestionType values. Parcelling writes the
 * nested QuizProgressSummary inline first, then the counts, the pass flag and the results, and
 * createFromParcel reads them back in that same order.
 */
package com.veltaren.android.coursetaking.quiztaking.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.coursetaking.quiztaking.presentation.quizcompletion.QuestionType

data class QuizProgress(
    val quizProgressSummary: QuizProgressSummary = QuizProgressSummary(), // ids of the questions answered right, answered wrong and skipped
    val numCorrectAnswers: Int,
    val numWrongAnswers: Int,
    val numSkippedAnswers: Int,
    val numAnswered: Int,
    val passed: Boolean, // to know if the user has passed the quiz
    var results: List<QuestionType> = emptyList()
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The summary writes its lists straight into this parcel instead of as a nested
            // Parcelable, so the reader must take it first with QuizProgressSummary's CREATOR.
            quizProgressSummary.writeToParcel(this, flags)
            writeInt(numCorrectAnswers)
            writeInt(numWrongAnswers)
            writeInt(numSkippedAnswers)
            writeInt(numAnswered)
            writeInt(if (passed) 1 else 0)
            // results are written as their size followed by the enum names
            writeInt(results.size)
            // For two results this writes 2 and then two enum names, and each name is turned back
            // into its constant by valueOf when read.
            results.forEach { writeString(it.name) }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizProgress> {

            override fun createFromParcel(input: Parcel): QuizProgress {
                val quizProgressSummary = QuizProgressSummary.CREATOR.createFromParcel(input)
                val numCorrectAnswers = input.readInt()
                val numWrongAnswers = input.readInt()
                val numSkippedAnswers = input.readInt()
                val numAnswered = input.readInt()
                // The pass flag is read as an int here and becomes a Boolean below, where any
                // nonzero value means passed.
                val boolean = input.readInt()
                val size = input.readInt()
                val results = mutableListOf<QuestionType>()
                repeat(size) {
                    results += QuestionType.valueOf(input.readString()!!)
                }
                return QuizProgress(
                    quizProgressSummary = quizProgressSummary,
                    numCorrectAnswers = numCorrectAnswers,
                    numWrongAnswers = numWrongAnswers,
                    numSkippedAnswers = numSkippedAnswers,
                    numAnswered = numAnswered,
                    passed = boolean != 0,
                    results = results
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<QuizProgress>(size)
        }
    }
}
