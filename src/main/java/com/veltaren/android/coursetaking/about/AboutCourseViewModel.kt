/*
 * Loads one course by id and turns it into display fields: a headline, a description and a list of
 * parcelable instructor rows. fetchPage looks the course up on the IO dispatcher as a Maybe, and
 * processResult copies the result into the fields and fires contentChanged, which the fragment
 * observes. The same fields are saved to and restored from a Bundle, so a recreated screen can
 * show them again. Paging is effectively disabled, because hasMoreResults always answers false.
 */
package com.veltaren.android.coursetaking.about

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import androidx.core.text.trimmedLength
import androidx.databinding.ObservableField
import com.veltaren.android.commonui.core.model.Page
import com.veltaren.android.commonui.core.recyclerview.ObservableRvList
import com.veltaren.android.commonui.core.recyclerview.RvViewModel
import com.veltaren.android.core.coroutines.CoroutineDispatchers
import com.veltaren.android.data.dao.CourseModel
import com.veltaren.android.data.extensions.getInstructors
import com.veltaren.android.data.model.Course
import io.reactivex.Maybe
import kotlinx.coroutines.rx2.rxMaybe

class AboutCourseViewModel(
    private val courseId: Long,
    private val courseModel: CourseModel
) : RvViewModel<Course>() {

    /**
     * Null when the course has no headline or its trimmed text is shorter than 10 characters.
     */
    var headline: String? = null
        private set
    var description: String? = null
        private set
    /**
     * Filled either from a loaded course or from restored state.
     */
    val instructors: ObservableRvList<InstructorRvModel> = ObservableRvList<InstructorRvModel>()
    /**
     * The value is always Unit; only notifyChange is used, as a bare "content changed" signal.
     */
    val contentChanged = ObservableField(Unit)

    /**
     * Counts as finished once any instructor is present, so a course with no instructors reports
     * that it is not on the last page.
     */
    override fun isLastPage(): Boolean = instructors.isNotEmpty()

    override fun hasMoreResults(result: Course): Boolean = false

    override fun fetchPage(page: Page): Maybe<Course> {
        return rxMaybe(CoroutineDispatchers.IO) {
            // The page argument is ignored, and every call repeats the same lookup.
            val course = courseModel.loadById(courseId)
            if (course == null) {
                // A missing course makes the Maybe fail with this exception rather than complete
                // empty.
                throw IllegalArgumentException()
            } else {
                // The returned list is discarded; onLoaded calls getInstructors again when
                // building rows.
                course.getInstructors() // Force load instructors
                course
            }
        }
    }

    override suspend fun processResult(result: Course, isRefresh: Boolean) {
        result.onLoaded()
    }

    private suspend fun Course.onLoaded() {
        // For example, "  Short  " has a trimmed length of 5 and becomes null, while longer text
        // is kept untrimmed.
        this@AboutCourseViewModel.headline = this.headline?.takeIf { it.trimmedLength() >= 10 }
        this@AboutCourseViewModel.description = this.description?.takeIf { it.trimmedLength() >= 10 }

        // The instructor's jobTitle becomes the row description, and image100x100 becomes the row
        // image.
        this@AboutCourseViewModel.instructors.setValues(this.getInstructors().map { instructor ->
            InstructorRvModel(instructor.id, instructor.title, instructor.jobTitle, instructor.image100x100)
        })

        // Fired only after all three fields are set, so the fragment reads a consistent set.
        contentChanged.notifyChange()
    }

    @CallSuper
    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)

        // The keys match saveState; a missing string key restores null.
        headline = savedInstanceState.getString("header")
        description = savedInstanceState.getString("description")
        val items = savedInstanceState.getParcelableListOrEmpty<InstructorRvModel>("instructors")
        instructors.setValues(items)
    }

    @CallSuper
    override fun saveState(outState: Bundle) {
        super.saveState(outState)

        outState.putString("header", headline)
        outState.putString("description", description)
        outState.putParcelableList("instructors", instructors)
    }

    companion object

    /**
     * Each instructor row is written in the order id, title, description, image, and CREATOR reads
     * it back in that same order. Changing one order without the other would silently swap fields.
     */
    class InstructorRvModel(
        val id: Long,
        val title: String?,
        val description: String?,
        val image: String?
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(title)
            dest.writeString(description)
            dest.writeString(image)
        }

        /**
         * Two rows are equal when all four fields match. hashCode folds the same fields with a
         * multiplier of 31, so equal rows get equal hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is InstructorRvModel) {
                return false
            }

            return id == other.id
                    && title == other.title
                    && description == other.description
                    && image == other.image
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "InstructorRvModel(id=$id, title=$title, description=$description, image=$image)"
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<InstructorRvModel> {
                override fun createFromParcel(source: Parcel): InstructorRvModel {
                    // Reads the values in exactly the order writeToParcel wrote them.
                    return InstructorRvModel(source.readLong(), source.readString(), source.readString(), source.readString())
                }

                override fun newArray(size: Int): Array<InstructorRvModel?> = arrayOfNulls(size)
            }
        }
    }
}
