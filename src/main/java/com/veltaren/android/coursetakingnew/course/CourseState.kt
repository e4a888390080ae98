/*
 * Holds the state of a course screen as an immutable data class and converts it to and from an
 * Android Parcel. writeToParcel flattens the fields into the parcel in declaration order, and the
 * nested Creator rebuilds an instance by reading the same values back in that same order. The
 * companion's CREATOR field hands that Creator to the platform. The format is purely positional,
 * so adding, removing or reordering a field means changing writeToParcel and createFromParcel
 * together.
 */
package com.veltaren.android.coursetakingnew.course

import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.graphql.BadgeClass

data class CourseState(
    val isLoading: Boolean = false,
    val courseId: Long = -1,
    val courseTitle: String = "",
    val courseBackgroundUrl: String? = null,
    val courseInstructors: List<String> = emptyList(),
    val lectureCompletedCount: Int = 0,
    val firstIncompleteLectureIdForCertificate: Long = 0,
    val isFavorite: Boolean = false,
    val hasStartedCourse: Boolean = false,
    val qaEnabled: Boolean = false,
    val progress: Int = 0,
    val totalLectures: Int = 0,
    val completedLectures: Int = 0,
    val badgeClasses: List<BadgeClass> = emptyList(),
) : Parcelable {

    class Creator : Parcelable.Creator<CourseState> {
        /**
         * The non-null assertions on the title and instructor list hold because writeToParcel
         * writes the non-nullable courseTitle and courseInstructors; a parcel laid out differently
         * would throw here.
         */
        override fun createFromParcel(parcel: Parcel) = CourseState(
            isLoading = parcel.readInt() != 0,
            courseId = parcel.readLong(),
            courseTitle = parcel.readString()!!,
            courseBackgroundUrl = parcel.readString(),
            courseInstructors = parcel.createStringArrayList()!!,
            lectureCompletedCount = parcel.readInt(),
            firstIncompleteLectureIdForCertificate = parcel.readLong(),
            isFavorite = parcel.readInt() != 0,
            hasStartedCourse = parcel.readInt() != 0,
            qaEnabled = parcel.readInt() != 0,
            progress = parcel.readInt(),
            totalLectures = parcel.readInt(),
            completedLectures = parcel.readInt(),
            badgeClasses = arrayListOf<BadgeClass>().apply {
                // Reads the size prefix first, so an empty list, written as 0, runs the loop zero
                // times and yields an empty list.
                repeat(parcel.readInt()) {
                    add(parcel.readParcelable<BadgeClass>(CourseState::class.java.classLoader)!!)
                }
            },
        )

        override fun newArray(size: Int): Array<CourseState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseState> = Creator()
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and Creator reads any non-zero value back as true.
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeLong(courseId)
        dest.writeString(courseTitle)
        dest.writeString(courseBackgroundUrl)
        dest.writeStringList(courseInstructors)
        dest.writeInt(lectureCompletedCount)
        dest.writeLong(firstIncompleteLectureIdForCertificate)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(if (hasStartedCourse) 1 else 0)
        dest.writeInt(if (qaEnabled) 1 else 0)
        dest.writeInt(progress)
        dest.writeInt(totalLectures)
        dest.writeInt(completedLectures)
        // Size prefix followed by each badge, read back in the same order by Creator
        dest.writeInt(badgeClasses.size)
        badgeClasses.forEach {
            dest.writeParcelable(it, flags)
        }
    }
}
