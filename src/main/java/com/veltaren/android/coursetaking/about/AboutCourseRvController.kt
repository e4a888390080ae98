/*
 * Builds the about-course rows from three fields that the fragment assigns before calling
 * requestModelBuild. The rows are an optional header, an optional HTML description, and, when
 * instructors exist, a titled section followed by one row per instructor. A null header or
 * description, or an empty instructor list, simply leaves those rows out.
 */
package com.veltaren.android.coursetaking.about

import android.content.Context
import com.veltaren.android.commonui.core.recyclerview.RvController
import com.veltaren.android.core.extensions.EMPTY_PERSISTENT_LIST
import com.veltaren.android.coursetaking.about.AboutCourseViewModel.InstructorRvModel
import com.veltaren.android.legacy.aboutCourseInstructor
import com.veltaren.android.legacy.headerMedium
import com.veltaren.android.legacy.html
import com.veltaren.android.ufg.R
import kotlinx.collections.immutable.ImmutableList

class AboutCourseRvController(private val context: Context) : RvController() {

    /**
     * Null omits the header row. The view model already turns short text into null.
     */
    var header: String? = null
    var description: String? = null
    var instructors: ImmutableList<InstructorRvModel> = EMPTY_PERSISTENT_LIST

    override fun buildModels() {
        super.buildModels()
        header?.run {
            headerMedium {
                id("header")
                // this@run is the non-null header string, not the builder.
                title(this@run)
                // Allows the headline to wrap fully instead of being cut off.
                setUnlimitedLines()
            }
        }

        description?.run {
            html {
                id("description")
                html(this@run)
            }
        }

        if (instructors.isNotEmpty()) {
            headerMedium {
                id("instructors")
                // The plural resource picks its form from the count, so one instructor and three
                // instructors can get different wording.
                title(context.resources.getQuantityString(R.plurals.instructors, instructors.size))
            }

            // Rows appear in the same order as the list the view model built.
            instructors.forEach { instructor ->
                aboutCourseInstructor {
                    setItemId(instructor.id)
                    image(instructor.image)
                    title(instructor.title)
                    description(instructor.description)
                }
            }
        }
    }
}
