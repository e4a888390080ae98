package com.veltaren.android.data.model

import android.os.Parcelable
import com.veltaren.android.data.model.lecture.LectureUniqueId
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Deprecated("")
@Parcelize
data class LectureCompositeId(
    val courseId: Long,
    val lectureId: LectureUniqueId
) : Parcelable, Serializable {
    /**
     * The string is built on first use and kept out of both the parcel and Java serialization. For
     * courseId 12 it is "12-" followed by lectureId.value.
     */
    @IgnoredOnParcel
    @delegate:Transient
    private val stringValue by lazy(LazyThreadSafetyMode.NONE) { "$courseId-${lectureId.value}" }

    @IgnoredOnParcel
    val isValid = courseId > 0 && lectureId.isValid()

    @IgnoredOnParcel
    val isNotValid = !isValid

    override fun toString() = stringValue

    @Suppress("unused")
    companion object {
        /**
         * The private constructor gives courseId -1, so isValid is false.
         */
        val INVALID = LectureCompositeId()
    }
    private constructor() : this(-1, LectureUniqueId.INVALID)
}
