/*
 * Identifies a course curriculum by its course id and carries it between Android components
 * through a Parcel, writing and reading nothing but that id. It also builds the Intent opened from
 * a media notification for a lecture, picking one of two activities and their extras by whether
 * NewCourseTakingExperiment is enabled.
 */
package com.veltaren.android.coursetaking.curriculum

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.veltaren.android.coursetaking.CourseTakingActivity
import com.veltaren.android.coursetakingnew.NewCourseTakingActivity
import com.veltaren.android.dao.model.BaseCurriculumContext
import com.veltaren.android.data.extensions.getCourseSync
import com.veltaren.android.data.model.Lecture
import com.veltaren.android.data.model.lecture.LectureUniqueId
import com.veltaren.android.dynamic.experiments.NewCourseTakingExperiment

/**
 * A curriculum context that represents the course taking experience.
 */
class CourseCurriculumContext : BaseCurriculumContext {

    override val type = "course"

    val courseId: Long

    constructor(courseId: Long) {
        this.courseId = courseId
    }

    /**
     * The id the base type exposes is the course id itself.
     */
    override val id get() = courseId

    /**
     * Reads exactly one long, so it must stay in step with writeToParcel; adding a field means
     * changing both in the same order.
     */
    constructor(parcel: Parcel) : this(parcel.readLong())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(courseId)
    }

    override fun generateMediaNotificationIntent(context: Context, lecture: Lecture): Intent {
        val intent: Intent
        if (NewCourseTakingExperiment.isEnabled()) {
            // A lecture with a valid unique id gets isBackground true, while one whose id equals
            // LectureUniqueId.INVALID gets false.
            val isBackground = lecture.uniqueId != LectureUniqueId.INVALID
            intent = NewCourseTakingActivity.createIntent(lecture.courseId, context, "background", isBackground)
            intent.putExtra("courseId", lecture.courseId)
        } else {
            intent = Intent(context, CourseTakingActivity::class.java)
            intent.putExtra("source", "background")
            intent.putExtra("courseId", lecture.courseId)
            // If no course comes back, the title extra falls back to an empty string rather than
            // being left out.
            val course = lecture.getCourseSync()
            val title = course?.title ?: ""
            intent.putExtra("courseTitle", title)
            // The cast makes putExtra use its Parcelable overload for the lecture id.
            intent.putExtra("lectureId", lecture.uniqueId as Parcelable)
        }

        return intent
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CourseCurriculumContext> = object : Parcelable.ClassLoaderCreator<CourseCurriculumContext> {

            override fun createFromParcel(source: Parcel): CourseCurriculumContext {
                return CourseCurriculumContext(source)
            }

            // The class loader is ignored, so both overloads build the context the same way from
            // the parcel.
            override fun createFromParcel(source: Parcel, loader: ClassLoader): CourseCurriculumContext? {
                return CourseCurriculumContext(source)
            }

            override fun newArray(size: Int): Array<CourseCurriculumContext?> {
                return arrayOfNulls(size)
            }
        }
    }
}
