/*
 * Holds one learning reminder that Jackson maps from the JSON keys named on each property, and
 * lets it be passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in exactly the same order. The nullable
 * learningProduct and reminderMinutesBefore are each preceded by an int flag, 0 for null and 1 for
 * present.
 */
package com.veltaren.android.graphql

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@JsonAutoDetect
data class LearningReminder(
    @JsonProperty("id") val id: Long,
    @JsonProperty("title") val title: String,
    @JsonProperty("learningProduct") val learningProduct: LearningProduct?,
    @JsonProperty("startDate") val startDate: String,
    @JsonProperty("endDate") val endDate: String,
    @JsonProperty("durationInMinutes") val durationInMinutes: Int,
    @JsonProperty("calendarType") val calendarType: String?,
    @JsonProperty("recurrencePattern") val recurrencePattern: String?,
    @JsonProperty("reminderMethod") val reminderMethod: String?,
    @JsonProperty("reminderMinutesBefore") val reminderMinutesBefore: Int?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LearningReminder> = object : Parcelable.Creator<LearningReminder> {
            // Reads fields in the order writeToParcel writes them; title, startDate and endDate
            // are forced non-null with !!, so a parcel holding null in those slots throws.
            override fun createFromParcel(inParcel: Parcel): LearningReminder {
                return LearningReminder(
                    inParcel.readLong(),
                    inParcel.readString()!!,
                    if (inParcel.readInt() == 0) null else LearningProduct.CREATOR.createFromParcel(inParcel),
                    inParcel.readString()!!,
                    inParcel.readString()!!,
                    inParcel.readInt(),
                    inParcel.readString(),
                    inParcel.readString(),
                    inParcel.readString(),
                    if (inParcel.readInt() == 0) null else inParcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<LearningReminder?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        outParcel.writeLong(this.id)
        outParcel.writeString(this.title)
        // The flag tells the reader whether product fields follow; without it every later read
        // would be shifted.
        if (this.learningProduct == null) {
            outParcel.writeInt(0)
        } else {
            outParcel.writeInt(1)
            this.learningProduct.writeToParcel(outParcel, flags)
        }
        outParcel.writeString(this.startDate)
        outParcel.writeString(this.endDate)
        outParcel.writeInt(this.durationInMinutes)
        // writeString accepts null and readString returns it, so these three nullable strings need
        // no flag.
        outParcel.writeString(this.calendarType)
        outParcel.writeString(this.recurrencePattern)
        outParcel.writeString(this.reminderMethod)
        if (this.reminderMinutesBefore == null) {
            outParcel.writeInt(0)
        } else {
            outParcel.writeInt(1)
            outParcel.writeInt(this.reminderMinutesBefore)
        }
    }
}
