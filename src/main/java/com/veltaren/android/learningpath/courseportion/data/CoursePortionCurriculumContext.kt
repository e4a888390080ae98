/*
 * Curriculum context identified by a course portion id, with type "coursePortion". It is
 * Parcelable: writeToParcel stores only the id and the Parcel constructor reads it back, so both
 * must change together. It also builds the Intent that reopens CoursePortionTakingActivity for a
 * lecture, carrying the portion id alongside the course and lecture extras.
 */
package com.veltaren.android.learningpath.courseportion.data

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.veltaren.android.dao.model.BaseCurriculumContext
import com.veltaren.android.data.extensions.getCourseSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.learningpath.courseportion.activity.CoursePortionTakingActivity

class CoursePortionCurriculumContext(val coursePortionId: Long) : BaseCurriculumContext() {
    override val id: Long
        get() = coursePortionId
    override val type: String
        get() = "coursePortion"

    constructor(parcel: Parcel) : this(
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(coursePortionId)
    }

    /**
     * 0 means the parcel carries no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun generateMediaNotificationIntent(
        context: Context,
        lecture: Lecture
    ): Intent {
        // A null course or title becomes an empty string through orEmpty, so the courseTitle extra
        // is never null.
        return Intent(
            context,
            CoursePortionTakingActivity::class.java
        )
            .putExtra("source", "background")
            .putExtra("courseId", lecture.courseId)
            .putExtra(
                "courseTitle",
                lecture.getCourseSync()?.title
                    .orEmpty()
            )
            .putExtra("lectureId", lecture.uniqueId as Parcelable)
            .putExtra("coursePortionId", coursePortionId)
    }

    /**
     * Both createFromParcel variants ignore the ClassLoader and build through the same Parcel
     * constructor.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursePortionCurriculumContext> =
            object : Parcelable.ClassLoaderCreator<CoursePortionCurriculumContext> {
                override fun createFromParcel(source: Parcel): CoursePortionCurriculumContext {
                    return CoursePortionCurriculumContext(source)
                }

                override fun newArray(size: Int): Array<CoursePortionCurriculumContext?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel, loader: ClassLoader): CoursePortionCurriculumContext {
                    return CoursePortionCurriculumContext(source)
                }
            }
    }
}
