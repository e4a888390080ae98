/*
 * Keeps three lists of question ids, for correct, wrong and skipped answers, and parcels each list
 * as its size followed by its longs. Reading mirrors that layout one list at a time, so the order
 * correct, wrong, skipped must stay the same on both sides.
 */
package com.veltaren.android.coursetaking.quiztaking.domain.model

import android.os.Parcel
import android.os.Parcelable

data class QuizProgressSummary(
    val correct: List<Long> = emptyList(), // array of question's id
    val wrong: List<Long> = emptyList(), // array of question's id
    val skipped: List<Long> = emptyList() // array of question's id
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // Example: correct [5, 9] writes 2, 5, 9, and an empty list writes only 0.
            with(correct) {
                writeInt(size)
                forEach { writeLong(it) }
            }
            with(wrong) {
                writeInt(size)
                forEach { writeLong(it) }
            }
            with(skipped) {
                writeInt(size)
                forEach { writeLong(it) }
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizProgressSummary> {

            override fun createFromParcel(input: Parcel): QuizProgressSummary {

                var correct: MutableList<Long> = mutableListOf()
                // Each readInt gives the count of longs that follow, so the loop consumes exactly
                // that list's entries and leaves the parcel at the next list's size.
                repeat(input.readInt()){
                    correct.add(input.readLong())
                }
                var wrong: MutableList<Long> = mutableListOf()
                repeat(input.readInt()){
                    wrong.add(input.readLong())
                }
                var skipped: MutableList<Long> = mutableListOf()
                repeat(input.readInt()){
                    skipped.add(input.readLong())
                }
                return QuizProgressSummary(
                    correct = correct,
                    wrong = wrong,
                    skipped = skipped
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<QuizProgressSummary>(size)
        }
    }
}
