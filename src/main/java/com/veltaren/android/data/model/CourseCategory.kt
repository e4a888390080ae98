/*
 * Holds a course category that Jackson maps from JSON and that Android passes between components
 * as a Parcelable. writeToParcel and Creator.createFromParcel must handle the same seven values in
 * the same order. contextOverride, serveTrackingId and customValues are not parceled, so they come
 * back at their defaults. updateNotNull merges a second copy with the same id into this one.
 */
package com.veltaren.android.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.veltaren.android.data.model.core.SimpleEntity
import com.veltaren.android.data.util.NameValuePair

@JsonAutoDetect
class CourseCategory(override var id: Long,
          var title: String = "",
          var channelId: Long = -1,
          var sortOrder: Long = -1,
          @JsonIgnore var titleCleaned: String? = null,
          @JsonIgnore var iconClass: String? = null,
          @JsonIgnore var iconCode: String? = null): SimpleEntity<CourseCategory>, Parcelable {

    var contextOverride: String? = null

    /**
     * Read from the JSON key "tracking_id" instead of from the property name.
     */
    @JsonProperty("tracking_id")
    var serveTrackingId: String? = null

    var customValues: List<NameValuePair> = listOf()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeLong(channelId)
        parcel.writeLong(sortOrder)
        parcel.writeString(titleCleaned)
        parcel.writeString(iconClass)
        parcel.writeString(iconCode)
    }

    /**
     * Title is copied even when blank, channelId and sortOrder only when they are not the -1
     * default, and titleCleaned only when non-null. The icon fields are never merged.
     */
    override fun updateNotNull(other: CourseCategory) {
        if (this === other) return
        if (id == other.id) {
            title = other.title
            if (other.channelId != -1L) channelId = other.channelId
            if (other.sortOrder != -1L) sortOrder = other.sortOrder
            other.titleCleaned?.let { titleCleaned = it }
        }
    }

    class Creator : Parcelable.Creator<CourseCategory> {
        override fun createFromParcel(parcel: Parcel): CourseCategory {
            return CourseCategory(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<CourseCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CourseCategory> = Creator()
    }

}
